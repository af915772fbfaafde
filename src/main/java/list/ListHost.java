package list;

import android.app.Activity;

/**
 * Base of the three list screens (networks, a rit's waterfall slots, a slot's callbacks), the
 * host that MainListAdapter inflates its rows for.
 */
public abstract class ListHost extends Activity {
}
