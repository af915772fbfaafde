/*
 * Holds the error code and message passed to the activity's markLoadResult, plus the fixed
 * fallback values -9999 and load失败.
 */
package ads.nativeview;

public final class LoadError {
    public final int errorCode;
    public final String errorMessage;


    public final int fallbackCode;
    public final String fallbackMessage;

    public LoadError(int e, String msg) {
        fallbackCode = -9999;
        fallbackMessage = "load失败";
        errorCode = e;
        errorMessage = msg;
    }
}
