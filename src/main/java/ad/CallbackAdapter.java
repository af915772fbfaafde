/*
 * Adapter whose kind field picks its behaviour. toString returns "Failed" for kind 2 and the
 * inherited Object text for any other kind. apply turns a section number into a greeting string.
 * Every video callback of the native express media listener does nothing. The constructor that
 * takes a g_2 ignores its argument and fixes kind at 3.
 */
package ad;

import androidx.arch.core.util.Function;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import kotlinx.coroutines.flow.c;
import kotlinx.coroutines.flow.g_2;
import kotlinx.coroutines.flow.h_2;

public class CallbackAdapter implements Function<Integer, String>, NativeExpressMediaListener, h_2, c {
    /**
     * Fixed at construction; of the shown methods only toString reads it.
     */
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return "Failed";
            default:
                return super.toString();
        }
    }

    public CallbackAdapter(g_2 flow) {
        kind = 3;
    }

    @Override
    public String apply(Integer section) {
        // Example: apply(3) yields "Hello world from section: 3"; a null section is printed as
        // "null".
        return "Hello world from section: " + section;
    }

    /**
     * Each media callback below has an empty body, so video events are accepted and dropped.
     */
    public void onVideoInit(NativeExpressADView view) {}

    public void onVideoLoading(NativeExpressADView view) {}

    public void onVideoReady(NativeExpressADView view, long videoDuration) {}

    public void onVideoStart(NativeExpressADView view) {}

    public void onVideoPause(NativeExpressADView view) {}

    public void onVideoComplete(NativeExpressADView view) {}

    public void onVideoError(NativeExpressADView view, AdError error) {}

    public void onVideoPageOpen(NativeExpressADView view) {}

    public void onVideoPageClose(NativeExpressADView view) {}

    public void onVideoCached(NativeExpressADView view) {}
}
