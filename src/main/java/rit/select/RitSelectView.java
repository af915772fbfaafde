/*
 * Panel that lets the user pick an aid config and one of its cids from bottom-sheet lists. bind
 * inflates both selector rows and preselects the config and cid that match configModel. It then
 * wires each row to a SelectClickListener. The resulting selection feeds isInputInvalid,
 * getConfigModel and getImageMode. showPickerDialog is the bottom dialog both pickers open.
 */
package rit.select;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bytedance.tools.R;
import com.bytedance.tools.ui.ui.ToolRitDetailActivity;

import java.util.ArrayList;

import app.tools.feedback.ClickHandler;
import app.tools.preview.ItemClickListener;
import model.RitConfig;
import model.SelectableItem;

public final class RitSelectView extends RadioBar {
    /**
     * Null until a selection is made; each getter below falls back to an empty string while it is
     * null.
     */
    public RitConfig selectedAid;
    public SelectableItem selectedCid;
    public TextView aidText;
    public View aidRow;
    public TextView cidText;
    public View cidRow;

    public RitSelectView(ToolRitDetailActivity activity, RadioGroup radioGroup, RitConfig info, ArrayList items) {
        super(activity, radioGroup, info, items);
    }

    @Override
    public final void bind(RadioGroup group, RitConfig info, ArrayList items) {
        // super.bind runs first because the inflation below targets the inherited expandView and
        // the loop reads the inherited items list.
        super.bind(group, info, items);
        inflate(getContext(), R.layout.layout_rit_preview_select, this.expandView);
        aidRow = findViewById(R.id.rit_detail_select_aid);
        cidRow = findViewById(R.id.rit_detail_select_cid);
        aidText = findViewById(R.id.rit_detail_select_aid_et);
        cidText = findViewById(R.id.rit_detail_select_cid_et);
        // With a null or empty list, both selections stay null and the two texts are left as they
        // were.
        if ((this.items != null) && this.items.size() != 0) {
            // 确定当前选中的aid
            nextAid: for (int i = 0; i < this.items.size(); i++) {
                // Example: configs A (cids x, y) and B (cid z) both match, and configModel.cid is
                // z. A is shown first, none of its cids match, so the search continues, and B then
                // replaces it with z selected. If no matching config holds the cid, selectedAid is
                // the last match and selectedCid stays null.
                if ((((RitConfig) this.items.get(i)).matches(this.configModel))) {
                    this.selectedAid = (RitConfig) this.items.get(i);
                    this.aidText.setText(this.selectedAid.getDisplayName());
                    // 确定当前选中的cid
                    ArrayList list = this.selectedAid.cidList;
                    if (list != null && list.size() != 0) {
                        int j = 0;
                        while (true) {
                            if (j >= this.selectedAid.cidList.size()) {
                                // If no cid matches configModel.cid, the search moves on to the
                                // next config, so a later matching aid can replace selectedAid.
                                continue nextAid;
                            }
                            if (((SelectableItem) this.selectedAid.cidList.get(j)).cid.equals(this.configModel.cid)) {
                                this.selectedCid = (SelectableItem) this.selectedAid.cidList.get(j);
                                this.cidText.setText(this.selectedCid.getDisplayName());
                                break;
                            }
                            j++;
                        }
                    }
                    // Reached after a cid match or when the matching config has no cid list;
                    // either way the search stops at this config.
                    break;
                }
            }
        }
        // Both rows receive the items list passed to bind; mode 0 opens the aid picker and mode 1
        // the cid picker.
        this.aidRow.setOnClickListener(new SelectClickListener(this, items, 0));
        this.cidRow.setOnClickListener(new SelectClickListener(this, items, 1));
    }

    @Override
    public final boolean isInputInvalid() {
        String aid = "";
        String cid = "";
        if (this.selectedAid != null) {
            aid = this.selectedAid.aid;
        }
        if (this.selectedCid != null) {
            cid = this.selectedCid.cid;
        }
        // Valid only when both ids trim to exactly 16 characters. For example, a 15-character aid
        // makes this return true, marking the input invalid.
        return TextUtils.isEmpty(aid) || TextUtils.isEmpty(cid) || TextUtils.getTrimmedLength(aid) != 16 || TextUtils.getTrimmedLength(cid) != 16;
    }

    @Override
    public RitConfig getConfigModel() {
        String aid = "";
        String cid = "";
        if (this.selectedAid != null) {
            aid = this.selectedAid.aid;
        }
        if (this.selectedCid != null) {
            cid = this.selectedCid.cid;
        }
        // A new RitConfig is built on each call, with empty strings for any part not selected.
        return new RitConfig(aid, cid);
    }

    @Override
    public String getImageMode() {
        String imageMode = "";
        if (this.selectedCid != null) {
            imageMode = this.selectedCid.imageMode;
        }
        return imageMode;
    }

    /**
     * Builds a full-width bottom dialog around the given adapter. Both button handlers receive the
     * dialog, and the caller's confirm listener is wrapped together with it.
     */
    public static void showPickerDialog(RitSelectView selectView, BaseAdapter baseAdapter, AdapterView.OnItemClickListener itemListener, View.OnClickListener ensureViewListener) {
        Dialog dialog = new Dialog(selectView.getContext(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(selectView.getContext()).inflate(R.layout.layout_rit_priview_dialog, null);
        ListView lv = contentView.findViewById(R.id.preview_dialog_lv);
        lv.setAdapter(baseAdapter);
        lv.setOnItemClickListener(itemListener);
        contentView.findViewById(R.id.preview_dialog_cancel)
                .setOnClickListener(new ClickHandler(3, dialog));
        contentView.findViewById(R.id.preview_dialog_ensure)
                .setOnClickListener(new ItemClickListener(ensureViewListener, dialog));
        dialog.setContentView(contentView);
        // Layout params are read only after setContentView, which attaches the view and assigns
        // them; the width is then set to the screen width in pixels.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = selectView.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Gravity.BOTTOM anchors the dialog to the bottom edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        dialog.show();
    }
}
