/*
 * Dispatches clicks by mode, with owner and data holding different types per mode: mode 0 packs a
 * RitInfo into JSON and opens the tool detail screen, modes 1 and 2 copy the picked entry of a
 * PreviewInputAdapter into a RitSelectView, mode 3 runs an optional listener then dismisses a
 * dialog, modes 4 and 5 open slot or network detail screens from a list holder's host, and any
 * other mode toggles a callback info panel. Each cast assumes the constructor got the matching
 * pair.
 */
package app.tools.preview;

import model.RitConfig;
import model.RitInfo;
import model.SelectableItem;
import app.listadapter.AdnViewHolder;
import app.listadapter.CallbackViewHolder;
import app.listadapter.MainListAdapter;
import app.listadapter.SlotViewHolder;
import rit.select.RitSelectView;
import rit.select.SelectClickListener;
import config.AdSlotConfig;
import config.WaterfallSlotConfig;
import config.AdnConfig;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bytedance.mtesttools.act.AdRitDetailActivity;
import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.mtesttools.act.AdnDetailActivity;
import com.bytedance.mtesttools.act.AdnMainActivity;
import com.bytedance.tools.ui.ui.ToolRitDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按mode处理点击：0 打开广告位详情，1/2 选择预览参数，3 回调后关闭弹框，4/5 打开配置详情，其他 展开回调信息
 */
public final class ItemClickListener implements View.OnClickListener
{
  public final Object owner;

  public final Object data;

  public final int mode;

  public ItemClickListener(int mode, Object owner, Object data) {
    super();
    this.mode = mode;
    this.owner = owner;
    this.data = data;
  }

	/**
	 * Mode 3: listener may be null; the dialog is dismissed either way, after listener runs.
	 */
	public ItemClickListener(View.OnClickListener listener, Dialog dialog) {
		this.mode = 3;
		// The listener goes in data and the dialog in owner, matching how case 3 reads them.
		this.data = listener;
		this.owner = dialog;
	}

	@Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0 : {
					ConfigItemAdapter adapter = (ConfigItemAdapter) owner;
					Intent intent = new Intent(adapter.context, ToolRitDetailActivity.class);
					RitInfo item = (RitInfo) data;
					// A JSONException leaves the object with only the keys put before it; the
					// extra is still sent as a string under rit_info.
					JSONObject json = new JSONObject();
					try {
						json.put("ritId", item.ritId);
						json.put("imgWidth", item.imgWidth);
						json.put("imgHeight", item.imgHeight);
						json.put("expressWidth", item.expressWidth);
						json.put("expressHeight", item.expressHeight);
						json.put("adCount", item.adCount);
						json.put("previewAid", item.previewAid); 
						json.put("previewCid", item.previewCid);
						json.put("previewExt", item.previewExt);
					} catch(JSONException e1) {
						e1.printStackTrace();
					}
					intent.putExtra("rit_info",json.toString());
					adapter.context.startActivity(intent);
          break;
      }
      case 1 : {
					PreviewInputAdapter adpater = (PreviewInputAdapter) data;
					// The entry at selected is read, so selected must be a valid index into items;
					// a null entry leaves the view untouched.
					if((RitConfig) adpater.items.get(adpater.selected) != null) {
						RitConfig selectedItem = (RitConfig) adpater.items.get(adpater.selected);
						RitSelectView selectView = ((SelectClickListener) owner).owner;
						// Choosing a different aid clears the chosen cid and its text, so a cid
						// picked under the previous aid does not stay shown; picking the same aid
						// keeps it.
						if(!selectedItem.sameAs(selectView.selectedAid)) {
							selectView.selectedAid = (RitConfig) adpater.items.get(adpater.selected);
							selectView.selectedCid = null;
							selectView.cidText.setText("");
						}
						// The aid text is set even when the aid is unchanged, refreshing it from
						// selectedAid.
						selectView.aidText.setText(selectView.selectedAid.getName());
					}
        break;
      }
      case 2 : {
					PreviewInputAdapter adpater = (PreviewInputAdapter) data;
					if((SelectableItem) adpater.items.get(adpater.selected) != null) {
						SelectClickListener listener = (SelectClickListener) owner;
						SelectableItem selectedItem = (SelectableItem) adpater.items.get(adpater.selected);
						RitSelectView selectView = listener.owner;
						// Only the cid changes here; the aid selection is left as it is.
						selectView.selectedCid = selectedItem;
						selectView.cidText.setText(selectView.selectedCid.getName());
					}
        break;
      }
      case 3 : {
        View.OnClickListener listener = (View.OnClickListener) data;
        if(listener != null) {
          listener.onClick(view);
        }
        ((Dialog) owner).dismiss();
        break;
      }
      case 4 : { /* SlotViewHolder */
        MainListAdapter adapter = ((SlotViewHolder) owner).adapter;
        Intent slotIntent = new Intent((AdRitDetailActivity) adapter.host, AdSlotDetailActivity.class);
        // Started for a result with request code 22, which the host's result handler can match;
        // host must be an AdRitDetailActivity or the cast throws.
        slotIntent.putExtra("water_fall_config", (WaterfallSlotConfig) data);
        ((AdRitDetailActivity) adapter.host).startActivityForResult(slotIntent, 22);
        break;
      }
      case 5 : { /* AdnViewHolder */
        MainListAdapter adapter = ((AdnViewHolder) owner).adapter;
        // Unlike mode 4 no result is awaited; host must be an AdnMainActivity or the cast throws.
        Intent adnDetailIntent = new Intent((AdnMainActivity) adapter.host, AdnDetailActivity.class);
        adnDetailIntent.putExtra("adn_config", (AdnConfig) data);
        ((AdnMainActivity) adapter.host).startActivity(adnDetailIntent);
        break;
      }
			default : { /* CallbackViewHolder */
				CallbackViewHolder holder2 = (CallbackViewHolder) owner;
				// Clicks do nothing while the arrow is hidden; the arrow's selected state decides
				// whether callbacks show, and they are refreshed only while content is visible.
				if(holder2.rightArrow.getVisibility() == View.VISIBLE) {
					holder2.rightArrow.setSelected(!holder2.rightArrow.isSelected());
					holder2.infoLayout.setVisibility(holder2.rightArrow.isSelected() ? View.VISIBLE : View.GONE);
					if(holder2.content.getVisibility() == View.VISIBLE) {
						holder2.showInfo((AdSlotConfig) data);
					}
				}
				break;
			}
    }
  }
}
