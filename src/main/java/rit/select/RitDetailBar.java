/*
 * Row whose expand panel holds aid and cid text fields. The fields are prefilled from the config,
 * and input counts as valid only when both are exactly 16 characters after trimming.
 * getConfigModel replaces the stored config with one built from the current field text.
 */
package rit.select;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.bytedance.tools.R;
import com.bytedance.tools.ui.ui.ToolRitDetailActivity;

import model.RitConfig;

import java.util.ArrayList;

public final class RitDetailBar extends RadioBar {

    public RitDetailBar(ToolRitDetailActivity activity, RadioGroup group, RitConfig config, ArrayList items) {
        super(activity, group, config, items);
    }

    @Override
    public final void bind(RadioGroup group, RitConfig config, ArrayList items) {
        super.bind(group, config, items);
        // expandView is set by super.bind, so this must follow that call.
        View.inflate(getContext(), R.layout.layout_rit_preview_input, expandView);
        EditText et_aid = findViewById(R.id.rit_detail_et_aid);
        EditText et_cid = findViewById(R.id.rit_detail_et_cid);
        // With no config the fields start empty.
        if (configModel != null) {
            et_aid.setText(configModel.aid);
            et_cid.setText(configModel.cid);
        }
    }

    @Override
    public final boolean isInputInvalid() {
        EditText et_aid = findViewById(R.id.rit_detail_et_aid);
        EditText et_cid = findViewById(R.id.rit_detail_et_cid);
        String aid = et_aid.getText().toString();
        String cid = et_cid.getText().toString();
        // Example: " 0123456789abcdef " trims to 16 characters and passes, but getConfigModel
        // keeps the untrimmed text.
        return TextUtils.isEmpty(aid) || TextUtils.isEmpty(cid) || TextUtils.getTrimmedLength(aid) != 16 || TextUtils.getTrimmedLength(cid) != 16;
    }

    @Override
    public RitConfig getConfigModel() {
        EditText et_aid = findViewById(R.id.rit_detail_et_aid);
        EditText et_cid = findViewById(R.id.rit_detail_et_cid);
        configModel = new RitConfig(et_aid.getText().toString(), et_cid.getText().toString());
        return configModel;
    }

    @Override
    public String getImageMode() {
        // This row has no image mode.
        return "";
    }
}
