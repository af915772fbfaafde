package ad.callback;

import android.content.Context;

// The monitor's state: the app context, and whether the monitor has started.
public final class AdState {
    public final Context context;
    public boolean started;

    public AdState(Context context) {
        this.context = context;
    }
}
