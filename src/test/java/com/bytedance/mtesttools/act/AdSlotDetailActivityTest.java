/*
 * Opens AdSlotDetailActivity for one slot of each ad type and checks which callback rows get
 * marked as called. Each test drives the load/show button: the first press loads and the second
 * shows. Each press drains the main looper so queued callbacks land before the asserts. The slot
 * id chooses what the load yields: 000 gives an empty list, an empty id gives error 40006, and one
 * feed id gives an express ad while another gives a native one. Load results set the config's
 * status, 1 for loaded and 2 for failed, and the slot is also handed back as the activity result.
 */
package com.bytedance.mtesttools.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.tools.R;
import com.bytedance.tools.ToolsProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.nativeview.LoadError;
import config.AdSlotConfig;
import config.WaterfallSlotConfig;

/** One slot of each ad type, loaded and shown from the activity. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotDetailActivityTest {

    /**
     * The slot reaches the activity as a Serializable extra under water_fall_config.
     */
    static AdSlotDetailActivity open(String adType, String slotId) throws Exception {
        // the system starts the tools' provider with the app
        Robolectric.setupContentProvider(ToolsProvider.class);
        WaterfallSlotConfig slot = new WaterfallSlotConfig(
                new JSONObject().put("slotId", slotId).put("adn", "pangle").put("adType", adType));
        Intent intent = new Intent().putExtra("water_fall_config", slot);
        return Robolectric.buildActivity(AdSlotDetailActivity.class, intent).setup().get();
    }

    /** Presses the load / show button and lets the stand-in answer. */
    static void press(AdSlotDetailActivity activity) {
        // The same button loads when nothing is loaded and shows once a load succeeded.
        activity.findViewById(R.id.slot_load).performClick();
        // Idle runs whatever the click posted to the main looper, so results are in place when
        // press returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Linear search by callback name. A missing name fails the test with AssertionError instead of
     * returning null.
     */
    static AdSlotConfig row(AdSlotDetailActivity activity, String name) {
        for (Object item : activity.adapter.items) {
            if (((AdSlotConfig) item).getName().equals(name)) return (AdSlotConfig) item;
        }
        throw new AssertionError("no row " + name);
    }

    static void assertCalled(AdSlotDetailActivity activity, String... names) {
        // The name is the assert message, so a failure says which callback was not marked.
        for (String name : names) assertTrue(name, row(activity, name).isCalled());
    }

    static void closeLatestDialog() {
        // Dismissing the full-screen ad's dialog fires its close callback, and idle lets that run.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown under a view. */
    static String texts(View view) {
        // A TextView gives its text plus a space. A group gives its children's texts in order, and
        // any other view gives the empty string.
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    static ViewGroup container(AdSlotDetailActivity activity) {
        return activity.findViewById(R.id.ad_container);
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() throws Exception {
        AdSlotDetailActivity activity = open("reward_video", "950000001");
        press(activity);
        assertCalled(activity, "onRewardVideoAdLoad", "onRewardVideoCached");
        // Load status becomes 1 once the load callbacks arrive.
        assertEquals(1, activity.config.getLoadStatus());
        press(activity);
        assertCalled(activity, "onAdShow", "onVideoComplete", "onRewardVerify", "onRewardArrived");
        closeLatestDialog();
        assertCalled(activity, "onAdClose");
        assertFalse(row(activity, "onRewardVideoLoadFail").isCalled());
    }

    @Test
    public void expressShowsClicksAndDislikeEmptiesContainer() throws Exception {
        AdSlotDetailActivity activity = open("express", "950000002");
        press(activity);
        assertCalled(activity, "onAdLoaded");
        press(activity);
        // The express ad view holds the ad body as its first child and the dislike button as its
        // second.
        ViewGroup ad = (ViewGroup) container(activity).getChildAt(0);
        ad.getChildAt(0).performClick();
        assertCalled(activity, "onAdShow", "onAdClicked");
        // the ad's download callbacks reach the activity's toasts
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("未开始下载"));
        assertTrue(ShadowToast.showedToast("安装完成回调"));
        assertTrue(ShadowToast.showedToast("下载完成回调"));
        ad.getChildAt(1).performClick();
        // Picking dislike item 0 removes the ad from the container and marks onAdClosed.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, container(activity).getChildCount());
        assertCalled(activity, "onAdClosed");
    }

    @Test
    public void nativeBannerShowsTheNativeAdAsABanner() throws Exception {
        AdSlotDetailActivity activity = open("banner", "950000012");
        press(activity);
        press(activity);
        View banner = container(activity).getChildAt(0);
        // The banner title carries the slot id, showing the native ad's data was drawn by the
        // banner factory.
        assertTrue(((TextView) banner.findViewById(R.id.tv_listitem_ad_title)).getText().toString().contains("950000012"));
        banner.performClick();
        assertCalled(activity, "onAdLoaded", "onAdShow", "onAdClicked");
    }

    @Test
    public void feedExpressRendersIntoTheContainer() throws Exception {
        AdSlotDetailActivity activity = open("feed", "950000003");
        press(activity);
        press(activity);
        ((ViewGroup) container(activity).getChildAt(0)).getChildAt(0).performClick();
        assertCalled(activity, "onAdLoadSuccess", "onRenderSuccess", "onAdShow", "onAdClick");
    }

    @Test
    public void feedNativeIsLaidOutAndItsDislikeEmptiesTheContainer() throws Exception {
        AdSlotDetailActivity activity = open("feed", "950000013");
        // Orientation 2 is the value the horizontal radio button sets, here set before loading.
        activity.orientation = 2;
        press(activity);
        press(activity);
        View ad = container(activity).getChildAt(0);
        ad.performClick();
        assertCalled(activity, "onAdLoadSuccess", "onAdShow", "onAdClick");
        // The native feed is laid out without rendering, so onRenderSuccess stays unmarked.
        assertFalse(row(activity, "onRenderSuccess").isCalled());
        ad.findViewById(R.id.iv_listitem_dislike).performClick();
        // For the native feed, dislike item 1 removes the ad.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(0, container(activity).getChildCount());
    }

    @Test
    public void drawRendersIntoTheContainer() throws Exception {
        AdSlotDetailActivity activity = open("draw", "5500000003");
        press(activity);
        press(activity);
        assertEquals(1, container(activity).getChildCount());
        assertCalled(activity, "onAdLoadSuccess", "onRenderSuccess", "onAdShow");
    }

    @Test
    public void splashShowsAndLeavesItsCard() throws Exception {
        AdSlotDetailActivity activity = open("splash", "950000004");
        press(activity);
        press(activity);
        ViewGroup splash = (ViewGroup) container(activity).getChildAt(0);
        // The splash's first child acts as the ad itself and the second as its close button.
        splash.getChildAt(0).performClick();
        splash.getChildAt(1).performClick();
        assertCalled(activity, "onSplashAdLoadSuccess", "onSplashAdShow", "onSplashAdClick", "onSplashAdClose");
        // After closing, a card titled with the slot id takes the splash's place in the container.
        ViewGroup card = (ViewGroup) container(activity).getChildAt(0);
        assertEquals("卡片 950000004", ((TextView) card.getChildAt(0)).getText().toString());
    }

    @Test
    public void fullVideoLoadsAndShows() throws Exception {
        AdSlotDetailActivity activity = open("full_video", "950000005");
        press(activity);
        press(activity);
        closeLatestDialog();
        assertCalled(activity, "onFullVideoAdLoad", "onFullVideoCached", "onAdShow", "onVideoComplete", "onAdClose");
    }

    @Test
    public void interstitialFullLoadsAndShows() throws Exception {
        AdSlotDetailActivity activity = open("interstitial_full", "950000006");
        press(activity);
        press(activity);
        closeLatestDialog();
        assertCalled(activity, "onInterstitialFullAdLoad", "onInterstitialFullCached", "onAdShow", "onAdClose");
    }

    @Test
    public void orientationDialogSetsTheLabelAndTheNextLoad() throws Exception {
        AdSlotDetailActivity activity = open("reward_video", "950000001");
        activity.orientationLabel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radio_horizontal).performClick();
        // Choosing horizontal and confirming sets orientation to 2 and updates the label.
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertEquals(2, activity.orientation);
        assertEquals("横版", activity.orientationLabel.getText().toString());
        press(activity);
        press(activity);
        // The show after the change runs in the horizontal orientation, as the dialog's text
        // shows.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("横屏"));
    }

    /** The row view the list shows for a callback, built by MainListAdapter. */
    static View rowView(AdSlotDetailActivity activity, String name) {
        // The row's adapter index picks which view to build, with the list as parent.
        return activity.adapter.getView(activity.adapter.items.indexOf(row(activity, name)), null,
                activity.findViewById(R.id.list));
    }

    @Test
    public void emptyListFailsTheLoadAndItsRowFoldsOpenAndShut() throws Exception {
        // Slot 000 loads an empty list, which the activity treats as a failure with code -9999.
        AdSlotDetailActivity activity = open("express", "000");
        press(activity);
        AdSlotConfig failed = row(activity, "onAdFailedToLoad");
        assertEquals(-9999, failed.loadError.errorCode);
        assertFalse(row(activity, "onAdLoaded").isCalled());
        assertEquals(2, activity.config.getLoadStatus());
        // The failed status is also set on the activity's result slot, which is what the slot list
        // reads back.
        WaterfallSlotConfig back = (WaterfallSlotConfig) shadowOf(activity).getResultIntent().getSerializableExtra("water_fall_config");
        assertEquals(2, back.getLoadStatus());

        View view = rowView(activity, "onAdFailedToLoad");
        View info = view.findViewById(R.id.callback_info_layout);
        // A failed row's info panel starts open, and each tap on its header toggles it.
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("error_code = -9999\nerror_message = load失败，广告为空",
                ((TextView) view.findViewById(R.id.callback_content)).getText().toString());
        view.findViewById(R.id.callback_layout).performClick();
        assertEquals(View.GONE, info.getVisibility());
        view.findViewById(R.id.callback_layout).performClick();
        assertEquals(View.VISIBLE, info.getVisibility());
    }

    @Test
    public void loadErrorsShowTheirCodeAndMessage() throws Exception {
        // An empty slot id fails the load with code 40006 and message "code id is empty".
        AdSlotDetailActivity express = open("express", "");
        press(express);
        assertEquals("error_code = 40006\nerror_message = code id is empty",
                ((TextView) rowView(express, "onAdFailedToLoad").findViewById(R.id.callback_content)).getText().toString());

        AdSlotDetailActivity reward = open("reward_video", "");
        press(reward);
        assertEquals(40006, row(reward, "onRewardVideoLoadFail").loadError.errorCode);
        assertEquals(2, reward.config.getLoadStatus());
        // Pressing again after a failed load shows nothing, so onAdShow stays unmarked.
        press(reward);
        assertFalse(row(reward, "onAdShow").isCalled());
    }

    @Test
    public void onlyTheCalledRowIsMarkedAndOnlyLoadResultsSetTheStatus() throws Exception {
        AdSlotDetailActivity activity = open("feed", "950000003");
        // markCallback marks a row but leaves the load status at 0. An unknown name marks no row.
        activity.markCallback("onRenderFail", new LoadError(4001, "render"));
        assertEquals(0, activity.config.getLoadStatus());
        activity.markCallback("onNoSuchCallback", null);
        int called = 0;
        for (Object item : activity.adapter.items) called += ((AdSlotConfig) item).isCalled() ? 1 : 0;
        assertEquals(1, called);
        // Only a row with error details gets the right arrow.
        assertEquals(View.VISIBLE, rowView(activity, "onRenderFail").findViewById(R.id.right_arrow).getVisibility());
        assertEquals(View.GONE, rowView(activity, "onAdShow").findViewById(R.id.right_arrow).getVisibility());
        // markLoadResult does set the status, here to 1 for onAdLoadSuccess. A called row's name
        // is enabled and an uncalled row's name is disabled.
        activity.markLoadResult("onAdLoadSuccess", null);
        assertEquals(1, activity.config.getLoadStatus());
        assertTrue(rowView(activity, "onAdLoadSuccess").findViewById(R.id.callback_name).isEnabled());
        assertFalse(rowView(activity, "onAdClick").findViewById(R.id.callback_name).isEnabled());
    }
}
