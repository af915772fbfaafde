/*
 * Holds an int result code plus a lazily created shared instance; getInstance uses double-checked
 * locking on the volatile field so concurrent callers get one default instance with code 0, and
 * the Throwable constructor sets code 207.
 */
package status;

public final class ResultCode {

    public static volatile ResultCode instance;
    public int code;

    public ResultCode() {
    }

    public ResultCode(int code) {
        this.code = code;
    }

    public ResultCode(Throwable cause) {
        this.code = 207;
        cause.getMessage();
    }

    public ResultCode(int code, int dummy) {
        this.code = code;
    }

    public static ResultCode getInstance() {
        if (instance == null) {
            synchronized (ResultCode.class) {
                if (instance == null) {
                    instance = new ResultCode();
                }
            }
        }
        return instance;
    }
}
