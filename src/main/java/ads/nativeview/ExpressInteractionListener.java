/*
 * Receives click and show events from a loaded express ad and reports each one twice: first
 * through ToolsHelper.logCallback with the slot's code id and the ad's show eCPM, then as a marked
 * callback on the slot's detail activity when one is set. Render success and failure are ignored.
 * Both reported events read slot.expressAd, so the slot must hold the ad before they arrive.
 */
package ads.nativeview;

import android.view.View;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.tools.ToolsHelper;

public final class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final NativeAdSlot slot;

    public ExpressInteractionListener(NativeAdSlot slot) {
        this.slot = slot;
    }

    /**
     * 广告渲染成功
     */
    @Override
    public final void onRenderSuccess(View view, float width, float height) {
    }


    /**
     * 渲染失败
     *
     * @param code 错误码
     */
    @Override
    public final void onRenderFail(View view, String message, int code) {
        //do nothing
    }

    /**
     * 广告点击
     *
     * @param view 点击的view
     * @param type 类型
     */
    @Override
    public final void onAdClicked(View view, int type) {
        // Logging comes before the activity check, so a click is logged even when no activity is
        // attached.
        ToolsHelper.logCallback("onAdClicked", slot.codeId, slot.expressAd.getMediationManager().getShowEcpm(), null);
        AdSlotDetailActivity activity = slot.activity;
        if (activity == null) {
            return;
        }
        activity.markCallback("onAdClicked", null);
    }

    /**
     * 广告展示
     */
    @Override
    public final void onAdShow(View view, int type) {
        ToolsHelper.logCallback("onAdShow", slot.codeId, slot.expressAd.getMediationManager().getShowEcpm(), null);
        AdSlotDetailActivity activity = slot.activity;
        if (activity == null) {
            return;
        }
        activity.markCallback("onAdShow", null);
    }

}
