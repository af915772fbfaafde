package list;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.tools.R;

import java.util.ArrayList;

import app.listadapter.MainListAdapter;
import app.tools.feedback.ClickHandler;

/**
 * Base of the three list screens (networks, a rit's waterfall slots, a slot's callbacks), the
 * host that MainListAdapter inflates its rows for.
 */
public abstract class ListHost extends Activity {
    public MainListAdapter adapter;

    /** Shows the list screen: title bar with back, and the list in the adapter's mode. */
    public void showList(String title, int mode, ArrayList items) {
        setContentView(R.layout.ttt_activity_list);
        ((TextView) findViewById(R.id.title_text)).setText(title);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(4, this));
        adapter = new MainListAdapter(mode);
        adapter.host = this;
        adapter.items = items;
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
    }
}
