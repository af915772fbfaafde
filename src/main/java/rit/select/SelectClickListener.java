/*
 * Handles clicks on the two selector rows of RitSelectView. Mode 0 opens a picker over every aid
 * config. Any other mode opens a picker over the cid list of the config that matches the current
 * selectedAid. Each picker uses a new PreviewInputAdapter whose selected index starts at 0.
 */
package rit.select;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.tools.preview.ItemClickListener;
import app.tools.preview.PreviewInputAdapter;
import model.RitConfig;

// aid / cid 选择按钮点击
public final class SelectClickListener implements View.OnClickListener {
    /**
     * 0 selects the aid picker; any other value selects the cid picker.
     */
    public final int mode;
    public final RitSelectView owner;
    public final ArrayList list;

    public SelectClickListener(RitSelectView owner, ArrayList list, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // 点击显示aid列表
                final RitSelectView selectView = this.owner;
                Context context = selectView.getContext();
                PreviewInputAdapter adapter = new PreviewInputAdapter(0);
                adapter.selected = 0;
                adapter.context = context;
                adapter.items = this.list;
                // Item taps go to AdapterItemClickListener, and the confirm button goes to an
                // ItemClickListener with code 1 that holds this listener and the adapter.
                RitSelectView.showPickerDialog(selectView, adapter, new AdapterItemClickListener(adapter, 0), new ItemClickListener(1, this, adapter));
                return;
            }
            default: {
                // 点击显示cid列表：需要先选择aid，aid确定后，cid列表所适配的adapter的items需要更新，根据当前选择的aid找到对应的cid列表
                final RitSelectView selectView = this.owner;
                Context context = selectView.getContext();
                // The adapter starts on an empty list, which is replaced only if a matching config
                // is found.
                ArrayList items = new ArrayList();
                PreviewInputAdapter adapter = new PreviewInputAdapter(1);
                adapter.selected = 0;
                adapter.context = context;
                adapter.items = items;
                int i = 0;
                while (i < this.list.size()) {
                    // The first config for which matches(selectedAid) returns true supplies the
                    // cids.
                    if (((RitConfig) this.list.get(i)).matches(selectView.selectedAid)) {
                        // The adapter uses the config's own cidList object rather than a copy.
                        adapter.items = ((RitConfig) this.list.get(i)).cidList;
                        adapter.notifyDataSetChanged();
                        RitSelectView.showPickerDialog(selectView, adapter, new AdapterItemClickListener(adapter, 1), new ItemClickListener(2, this, adapter));
                        return;
                    }
                    i++;
                }
                // No config matched the current aid, so no dialog opens and the user is told to
                // pick an aid first.
                Toast.makeText(selectView.getContext(), "请先选中aid，再选择cid", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
