package rit.select;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import app.tools.preview.PreviewInputAdapter;

/**
 * Marks the tapped row as selected in a PreviewInputAdapter. Both position branches do the same
 * thing.
 */
public final class AdapterItemClickListener implements AdapterView.OnItemClickListener {
    public final int position;
    public final BaseAdapter adapter;

    public AdapterItemClickListener(BaseAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (position) {
            case 0:
                // adapter must be a PreviewInputAdapter, or the cast throws. The notify call
                // redraws the rows with the new selection.
                PreviewInputAdapter adapter_ = (PreviewInputAdapter) adapter;
                adapter_.selected = i;
                adapter_.notifyDataSetChanged();
                break;
            default:
                adapter_ = (PreviewInputAdapter) adapter;
                adapter_.selected = i;
                adapter_.notifyDataSetChanged();
                break;
        }
    }
}
