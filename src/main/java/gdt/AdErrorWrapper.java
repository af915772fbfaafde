package gdt;

import com.qq.e.comm.util.AdError;

/**
 * The SDK error as the mediation SDK reads it under 50006. A null error reads as code -1.
 */
public final class AdErrorWrapper {
    public final int code;
    public final String message;

    public AdErrorWrapper(AdError error) {
        this.code = error != null ? error.getErrorCode() : -1;
        this.message = error != null ? error.getErrorMsg() : "未知错误";
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
