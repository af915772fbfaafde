package rit.select;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import app.tools.preview.PreviewInputAdapter;

/**
 * Marks the tapped row as selected in a PreviewInputAdapter. Both mode branches (0 the aid
 * picker, 1 the cid picker) do the same thing.
 */
public final class AdapterItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final BaseAdapter adapter;

    public AdapterItemClickListener(BaseAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (mode) {
            case 0:
                // adapter must be a PreviewInputAdapter, or the cast throws. The notify call
                // redraws the rows with the new selection.
                PreviewInputAdapter adapter_ = (PreviewInputAdapter) adapter;
                adapter_.selected = position;
                adapter_.notifyDataSetChanged();
                break;
            default:
                adapter_ = (PreviewInputAdapter) adapter;
                adapter_.selected = position;
                adapter_.notifyDataSetChanged();
                break;
        }
    }
}
