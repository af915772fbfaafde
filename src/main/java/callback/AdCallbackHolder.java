package callback;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.arch.core.util.Function;

import app.tools.feedback.BackgroundTask;

/**
 * Hands a KS loader's results to the mediation callback while `active`. BackgroundTask kind 3
 * clears it when the loader is destroyed, so a destroyed ad reports nothing more.
 */
public final class AdCallbackHolder {
    public final Function<SparseArray<Object>, Object> callback;
    public volatile boolean active = true;

    public AdCallbackHolder(Function<SparseArray<Object>, Object> callback) {
        this.callback = callback;
    }

    public void report(int code, int key, Object value) {
        if (active && callback != null) {
            SparseArray<Object> sa = new SparseArray<>();
            sa.put(-99999987, code);
            sa.put(-99999985, null);
            sa.put(key, value);
            callback.apply(sa);
        }
    }

    /** Posts kind 3 for this holder, then the loader's own release kind, on the main looper. */
    public void destroy(int kind, Object loader) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new BackgroundTask(3, this));
        handler.post(new BackgroundTask(kind, loader));
    }
}
