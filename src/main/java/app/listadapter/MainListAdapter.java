/*
 * Backs a ListView in one of three modes fixed at construction: waterfall slots, adn entries, or
 * callbacks. Each mode inflates its own row layout, caches the row's child views in a holder
 * stored as the view tag, and rebinds that holder from the config object at the row position.
 * Before the list asks for views, items must be set and hold the config type of the mode, and host
 * must be the activity that mode casts it to. updateByName changes one callback entry and then
 * asks the list to redraw.
 */
package app.listadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import config.AdSlotConfig;
import config.WaterfallSlotConfig;
import config.AdnConfig;
import check.AdnChecker;
import list.ListHost;
import app.tools.preview.ItemClickListener;
import ads.nativeview.LoadError;

import com.bytedance.mtesttools.act.AdRitDetailActivity;
import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.mtesttools.act.AdnMainActivity;
import com.bytedance.tools.R;
import com.bytedance.tools.ToolsHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class MainListAdapter extends BaseAdapter {
    // 0: slot list, 1: adn list, otherwise: callback list
    public final int mode;
    /**
     * Backing list whose element type depends on mode: WaterfallSlotConfig for 0, AdnConfig for 1,
     * AdSlotConfig otherwise.
     */
    public ArrayList items;
    /**
     * Screen hosting the list; getView casts it to a concrete activity per mode and uses it as the
     * inflater context.
     */
    public ListHost host;

    public MainListAdapter(int mode) {
        super();
        this.mode = mode;
    }

    /**
     * Marks the first entry whose name equals name as called, attaching loadError. With no match,
     * only the refresh runs. items must hold AdSlotConfig entries.
     */
    public void updateByName(String name, LoadError loadError) {
        Iterator iterator = this.items.iterator();
        // The loop stops at the first match, so later entries with the same name stay unchanged.
        while (iterator.hasNext()) {
            AdSlotConfig config = (AdSlotConfig) iterator.next();
            if (config.getName().equals(name)) {
                config.setCalled(true);
                config.setLoadError(loadError);
                config.update();
                break;
            }
        }
        // Runs whether or not a match was found, so the list always rebinds its visible rows.
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // Every mode counts the whole backing list; the switch makes no difference between modes.
        switch (this.mode) {
            case 0:
            case 1:
            default:
                return this.items.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (this.mode) {
            case 0:
            case 1:
            default:
                return this.items.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are not distinct: every row reports 0 in every mode.
        switch (this.mode) {
            case 0:
            case 1:
            default:
                return 0;
        }
    }

    @Override
    public final View getView(final int i, View view, final ViewGroup viewGroup) {
        // Each branch uses the holder pattern: a null convertView is inflated and its child views
        // cached in a new holder set as the tag, while a recycled view returns its holder so no
        // view lookup repeats.
        switch (this.mode) {
            case 0:
                final SlotViewHolder slotViewHolder;
                if (view == null) {
                    // Passing the parent with attach false gives the row the parent's layout
                    // params without adding it to the parent twice.
                    view = LayoutInflater.from((AdRitDetailActivity) host).inflate(R.layout.ttt_slot_list_item, viewGroup, false);
                    slotViewHolder = new SlotViewHolder(this);
                    slotViewHolder.slotLayout = view.findViewById(R.id.slot_layout);
                    slotViewHolder.icon = view.findViewById(R.id.adn_icon);
                    slotViewHolder.slotId = view.findViewById(R.id.slot_id);
                    slotViewHolder.biddingAd = view.findViewById(R.id.bidding_ad);
                    slotViewHolder.loadStatus = view.findViewById(R.id.slot_load_status);
                    view.setTag(slotViewHolder);
                } else {
                    slotViewHolder = (SlotViewHolder) view.getTag();
                }
                final WaterfallSlotConfig config = (WaterfallSlotConfig) items.get(i);
                // The icon is replaced only for a positive resource id; otherwise the image view
                // keeps what it already showed.
                if (config.getIconRes() > 0)
                    slotViewHolder.icon.setImageResource(config.getIconRes());

                slotViewHolder.slotId.setText(config.getSlotId());
                if (config.isBidding())
                    slotViewHolder.biddingAd.setVisibility(View.VISIBLE);
                else
                    slotViewHolder.biddingAd.setVisibility(View.GONE);

                // Status 0 shows the untested label enabled and selected, 1 the finished label
                // enabled and deselected, and any other value, for example 2, falls to the failed
                // label with the view disabled.
                if (config.getLoadStatus() == 0) {
                    slotViewHolder.loadStatus.setText("未测试");
                    slotViewHolder.loadStatus.setEnabled(true);
                    slotViewHolder.loadStatus.setSelected(true);
                } else if (config.getLoadStatus() == 1) {
                    slotViewHolder.loadStatus.setText("测试完成");
                    slotViewHolder.loadStatus.setEnabled(true);
                    slotViewHolder.loadStatus.setSelected(false);
                } else {
                    slotViewHolder.loadStatus.setText("测试失败");
                    slotViewHolder.loadStatus.setEnabled(false);
                }

                // A new listener is set on every bind, so a recycled row clicks through to the
                // config now shown rather than the one it was inflated for.
                slotViewHolder.slotLayout.setOnClickListener(new ItemClickListener(4, slotViewHolder, config));
                return view;
            case 1:
                final AdnViewHolder adnViewHolder;
                if (view == null) {
                    view = LayoutInflater.from((AdnMainActivity) host).inflate(R.layout.ttt_adn_list_item, viewGroup, false);
                    adnViewHolder = new AdnViewHolder(this);
                    adnViewHolder.adnLayout = view.findViewById(R.id.adn_layout);
                    adnViewHolder.icon = view.findViewById(R.id.adn_icon);
                    adnViewHolder.adnName = view.findViewById(R.id.adn_name);
                    adnViewHolder.adapterStatus = view.findViewById(R.id.adapter_status);
                    adnViewHolder.sdkStatus = view.findViewById(R.id.sdk_status);
                    adnViewHolder.manifestStatus = view.findViewById(R.id.manifest_status);
                    view.setTag(adnViewHolder);
                } else {
                    adnViewHolder = (AdnViewHolder) view.getTag();
                }

                final AdnConfig config2 = (AdnConfig) items.get(i);
                // Name and all three badges are bound only when the entry has a positive icon
                // resource id.
                if (config2.getIconRes() > 0) {
                    adnViewHolder.icon.setImageResource(config2.getIconRes());
                    adnViewHolder.adnName.setText(config2.getName());

                    // Checked first because an unsupported key skips the manifest lookup on the
                    // host activity entirely.
                    final boolean unsupported = AdnChecker.isManifestUnsupported(config2.getAdnKey());
                    // The adapter and SDK badges follow ToolsHelper.hasAdapter and hasSdk on the adn key.
                    // True enables and deselects the badge, false disables it.
                    if (ToolsHelper.hasAdapter(config2.getAdnKey())) {
                        adnViewHolder.adapterStatus.setEnabled(true);
                        adnViewHolder.adapterStatus.setSelected(false);
                    } else {
                        adnViewHolder.adapterStatus.setEnabled(false);
                    }

                    if (ToolsHelper.hasSdk(config2.getAdnKey())) {
                        adnViewHolder.sdkStatus.setEnabled(true);
                        adnViewHolder.sdkStatus.setSelected(false);
                    } else {
                        adnViewHolder.sdkStatus.setEnabled(false);
                    }

                    // Unsupported shows a fixed label enabled and selected; otherwise the label
                    // reads Manifest and is enabled and deselected when the host declares the
                    // entries for this key, disabled when it does not.
                    if (unsupported) {
                        adnViewHolder.manifestStatus.setEnabled(true);
                        adnViewHolder.manifestStatus.setSelected(true);
                        adnViewHolder.manifestStatus.setText("不支持检测");
                    } else {
                        // The host is reached through the holder's adapter, which is this adapter,
                        // and must be an AdnMainActivity in this mode.
                        final boolean manifestOk = ToolsHelper.declaresManifest((AdnMainActivity) adnViewHolder.adapter.host, config2.getAdnKey());
                        adnViewHolder.manifestStatus.setText("Manifest");
                        if (manifestOk) {
                            adnViewHolder.manifestStatus.setEnabled(true);
                            adnViewHolder.manifestStatus.setSelected(false);
                        } else {
                            adnViewHolder.manifestStatus.setEnabled(false);
                        }
                    }
                }
                // Set outside the icon check, so every adn row gets a click listener bound to its
                // current config.
                adnViewHolder.adnLayout.setOnClickListener(new ItemClickListener(5, adnViewHolder, config2));
                return view;
            default:
                final CallbackViewHolder callbackViewHolder;
                if (view == null) {
                    view = LayoutInflater.from((AdSlotDetailActivity) host).inflate(R.layout.ttt_callback_list_item, viewGroup, false);
                    callbackViewHolder = new CallbackViewHolder();
                    callbackViewHolder.callbackLayout = view.findViewById(R.id.callback_layout);
                    callbackViewHolder.callbackName = view.findViewById(R.id.callback_name);
                    callbackViewHolder.rightArrow = view.findViewById(R.id.right_arrow);
                    callbackViewHolder.infoLayout = view.findViewById(R.id.callback_info_layout);
                    callbackViewHolder.content = view.findViewById(R.id.callback_content);
                    view.setTag(callbackViewHolder);
                } else
                    callbackViewHolder = (CallbackViewHolder) view.getTag();

                final AdSlotConfig adSlotConfig = (AdSlotConfig) items.get(i);
                callbackViewHolder.callbackName.setText(adSlotConfig.getName());
                // The name is enabled only once updateByName has marked the callback as called.
                callbackViewHolder.callbackName.setEnabled(adSlotConfig.isCalled());
                // Expanded rows show the info block, a selected arrow and the content filled by
                // showInfo; collapsed rows hide the info block and arrow together.
                if (adSlotConfig.isExpanded()) {
                    callbackViewHolder.infoLayout.setVisibility(View.VISIBLE);
                    callbackViewHolder.rightArrow.setVisibility(View.VISIBLE);
                    callbackViewHolder.rightArrow.setSelected(true);
                    callbackViewHolder.showInfo(adSlotConfig);
                } else {
                    callbackViewHolder.infoLayout.setVisibility(View.GONE);
                    callbackViewHolder.rightArrow.setVisibility(View.GONE);
                }
                // Rebound on each call so a click refers to the entry at this position after the
                // row is recycled.
                callbackViewHolder.callbackLayout.setOnClickListener(new ItemClickListener(6, callbackViewHolder, adSlotConfig));
                return view;
        }
    }
}
