/*
 * Receives callbacks from the com.qq.e ad SDK listener interfaces and the TTAppDownloadListener
 * interface, and routes each one by the integer type fixed at construction to the object held in
 * target. The runtime class of target must match that type, or the first cast throws
 * ClassCastException. For loader and ad targets, each event becomes a SparseArray<Object> payload
 * that is passed to the target's callback through apply, and only when that callback is non-null.
 * The payload holds a status number under key -99999987, a second entry under -99999985, and event
 * data such as the ad (50005), an ad list (50015), an error wrapper (50006) or a reward map
 * (50010). Banner targets notify their loader's adLoader or the bridge's mGMAd instead, and
 * download events show toasts on an Activity target. Several methods ignore type and always treat
 * target as a RewardVideoLoader, while other members reuse target for a handler task list,
 * preferences, a PrintWriter or a string.
 */
package ad.callback;

import monitor.core.MonitorHolder;
import monitor.core.ReportInfo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import adapter.GdtBannerAd;
import adapter.GdtBannerLoader;
import adapter.GdtExpressAd;
import adapter.GdtInitAdapter;
import adapter.GdtNativeAd;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import gdt.AdErrorWrapper;
import gdt.ExpressVideoAd;
import gdt.FeedAd;
import gdt.FeedAdEventHandler;
import gdt.FeedLoader;
import gdt.FullVideoAd;
import gdt.FullVideoLoader;
import gdt.InterstitialAd;
import gdt.InterstitialLoader;
import gdt.NativeAd;
import gdt.NativeAdEventHandler;
import gdt.NativeLoader;
import gdt.RewardVideoAd;
import gdt.RewardVideoLoader;

import mediation.MediationManager;

import task.HandlerTask;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AdCallbackDispatcher
    implements
        NativeADEventListener, UnifiedBannerADListener,
        GDTAppDialogClickListener, NativeADUnifiedListener,
        UnifiedInterstitialADListener, NativeExpressMediaListener,
        RewardVideoADListener, TTAppDownloadListener {

    public static volatile AdCallbackDispatcher instance;
    /**
     * Selects the branch each switching callback takes and so fixes what target must be: 3 a
     * HandlerTask list, 4 GdtNativeAd, 5 GdtExpressAd, 6 GdtBannerAd, 8 NativeLoader, 9
     * FullVideoLoader, 10 InterstitialLoader, 15 a String. Each method's default branch picks its
     * own class, so an unlisted type can mean different targets in different callbacks.
     */
    public final int type;
    /**
     * The object every callback casts and acts on; it is public and mutable, so it can be assigned
     * after construction, as createWithHandler does.
     */
    public Object target;

    /**
     * Leaves target null, so the caller must assign it before any callback or helper that casts it
     * runs.
     */
    public AdCallbackDispatcher(int type) {
        this.type = type;
    }

    /**
     * The caller is responsible for pairing type with a target of the matching class; nothing here
     * checks the pairing.
     */
    public AdCallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 0 wraps the context in an AdState, so none of the casts below apply to this
     * instance.
     */
    public AdCallbackDispatcher(Context context) {
        this.type = 0;
        this.target = new AdState(context);
    }

    private final void ignoreError(AdError error) {}

    private final void ignoreNoAd(AdError error) {}

    private final void ignoreClick() {}

    private final void ignoreClose() {}

    private final void ignoreExpose() {}

    private final void ignoreOpen() {}

    private final void ignoreLeave() {}

    private final void ignoreStatus() {}

    private final void ignoreRender() {}

    private final void ignoreRenderFail() {}

    private final void ignoreVideo() {}

    /**
     * Builds a type 3 dispatcher whose target is a list holding one HandlerTask bound to the given
     * handler, ready for postAll.
     */
    public static AdCallbackDispatcher createWithHandler(Handler handler) {
        AdCallbackDispatcher dispatcher = new AdCallbackDispatcher(3); // type 3

        // Capacity 3 is only a sizing hint; the list starts with exactly one task.
        ArrayList<HandlerTask> list = new ArrayList<>(3);
        dispatcher.target = list;

        // The task is later passed to Handler.post, so HandlerTask must be a Runnable; postAll
        // posts it to this same handler.
        HandlerTask item = new HandlerTask();
        item.handler = handler;
        list.add(item);

        return dispatcher;
    }

    /**
     * Reads the session id first and falls back to a stored value, so the result is never null as
     * long as the preferences lookup returns its default.
     */
    public String getDeviceId() {
        // Prefers the session id from the monitor config's value, which must be a ReportInfo.
        String id = ((ReportInfo) MonitorHolder.config.value).getSessionId();
        // TextUtils.isEmpty covers both null and "", and "0" is treated the same way. For example,
        // a session id of "0" with no stored "device_id" returns the default "0".
        if (TextUtils.isEmpty(id) || "0".equals(id)) {
            // On this path target must be a SharedPreferences, unlike every type listed for the
            // callbacks.
            SharedPreferences pref = (SharedPreferences) target;
            id = pref.getString("device_id", "0");
        }
        return id;
    }

    /**
     * Posts every task in the target list to the handler it carries; the tasks run later on that
     * handler's thread, not inside this call.
     */
    @SuppressWarnings("unchecked")
    public void postAll() {
        ArrayList<HandlerTask> array = (ArrayList<HandlerTask>) target;
        for (HandlerTask ev : array) {
            // Each post is wrapped separately, so a task with a null handler or a failing post is
            // skipped and the remaining tasks are still posted.
            try {
                ev.handler.post(ev);
            } catch (Throwable ignored) {

            }
        }
    }

    /**
     * Writes the value's toString plus a line break to the PrintWriter held in target; whether the
     * text reaches its destination depends on how that writer flushes.
     */
    public void printValue(Serializable val) {
        PrintWriter pw = (PrintWriter) target;
        pw.println(val);
    }

    /**
     * Type 9 reports a cached full-screen video, type 10 ignores the event, and every other type
     * treats target as a RewardVideoLoader.
     */
    @Override
    public void onVideoCached() {
        switch (type) {
            case 9: {
                MediationManager.log("adn onVideoCached");
                FullVideoLoader ad = (FullVideoLoader) target;
                if (ad.callback != null) {
                    // createAd runs before the ad field is read into the payload, so the callback
                    // receives whatever ad object that call leaves in fullVideoAd.
                    ad.createAd();
                    SparseArray<Object> sa = new SparseArray<>();
                    sa.put(-99999987, 60003);
                    sa.put(-99999985, null);
                    sa.put(50005, ad.fullVideoAd);
                    ad.callback.apply(sa);
                }
                return;
            }
            // Type 10 has no cached-video handling and falls out of the switch without touching
            // target.
            case 10:
                break;
            default: {
                MediationManager.log("adn onVideoCached");
                RewardVideoLoader ad = (RewardVideoLoader) target;
                if (ad.callback != null) {
                    // Same steps as the full-video branch, with rewardAd as the ad and the same
                    // status 60003.
                    ad.createAd();
                    SparseArray<Object> sa = new SparseArray<>();
                    sa.put(-99999987, 60003);
                    sa.put(-99999985, null);
                    sa.put(50005, ad.rewardAd);
                    ad.callback.apply(sa);
                }
                break;
            }
        }
    }

    /**
     * Always treats target as a RewardVideoLoader, whatever the type. If rewardAd is still null
     * because nothing has loaded yet, the event is dropped.
     */
    @Override
    public void onVideoComplete() {
        MediationManager.log("adn onVideoComplete");
        RewardVideoAd rewardAd = ((RewardVideoLoader) target).rewardAd;
        if (rewardAd != null && rewardAd.callback != null) {
            SparseArray<Object> sa = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(60005, sa, -99999987, -99999985, Void.class);
            rewardAd.callback.apply(sa);
        }
    }

    /**
     * The express-view overload does nothing; cached-video reports come only from the no-argument
     * onVideoCached.
     */
    @Override
    public void onVideoCached(NativeExpressADView view) {
    }

    /**
     * Here target must be an ExpressVideoAd; the view argument is only logged, and the event
     * number 60005 matches the reward-video completion event.
     */
    @Override
    public void onVideoComplete(NativeExpressADView view) {
        MediationManager.log("onVideoComplete nativeExpressADView = " + view);
        ExpressVideoAd ad = (ExpressVideoAd) target;
        if (ad.callback != null) {
            SparseArray<Object> sa = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(60005, sa, -99999987, -99999985, Void.class);
            ad.callback.apply(sa);
        }
    }

    /**
     * Reward-video click, sent with event number 60004 to the ad's own callback rather than the
     * loader's, so it only arrives after an ad object exists.
     */
    @Override
    public void onADClick() {
        MediationManager.log("adn onADClick");
        RewardVideoAd rewardAd = ((RewardVideoLoader) target).rewardAd;
        if (rewardAd != null && rewardAd.callback != null) {
            SparseArray<Object> sa = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(60004, sa, -99999987, -99999985, Void.class);
            rewardAd.callback.apply(sa);
        }
    }

    /**
     * Native and express ads (types 4 and 5) delegate to their notify methods, the banner (type 6)
     * goes to the bridge's mGMAd, type 9 goes to the full-screen ad, and every other type is
     * treated as interstitial.
     */
    @Override
    public void onADClicked() {
        switch (type) {
            case 4:
                ((GdtNativeAd) target).notifyOnClickAd();
                return;

            case 5:
                ((GdtExpressAd) target).notifyOnClickAd();
                return;

            case 6: {
                // Banner events use their own event numbers (1009 here) and are delivered to mGMAd
                // rather than to a loader callback.
                MediationBaseAdBridge br = (GdtBannerAd) target;
                if (br.mGMAd != null) {
                    SparseArray<Object> sa = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(1009, sa, -99999987, -99999985, Void.class);
                    br.mGMAd.apply(sa);
                }
                return;
            }

            case 9: {
                MediationManager.log("onADClicked");
                FullVideoAd fullVideoAd = ((FullVideoLoader) target).fullVideoAd;
                if (fullVideoAd != null && fullVideoAd.callback != null) {
                    SparseArray<Object> sa = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(60004, sa, -99999987, -99999985, Void.class);
                    fullVideoAd.callback.apply(sa);
                }
                return;
            }

            // The interstitial callback lives on the InterstitialAd created in onADReceive, so
            // clicks before a receive find it null and are dropped.
            default: {
                MediationManager.log("onADClicked");
                InterstitialAd interstitialAd = ((InterstitialLoader) target).interstitialAd;
                if (interstitialAd != null && interstitialAd.callback != null) {
                    SparseArray<Object> sa = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(60004, sa, -99999987, -99999985, Void.class);
                    interstitialAd.callback.apply(sa);
                }
                return;
            }
        }
    }

    /**
     * Reward-video close, event 60006, again read from the loader's rewardAd.
     */
    @Override
    public void onADClose() {
        MediationManager.log("adn onADClose");
        RewardVideoAd rewardAd = ((RewardVideoLoader) target).rewardAd;
        if (rewardAd != null && rewardAd.callback != null) {
            SparseArray<Object> sa = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(60006, sa, -99999987, -99999985, Void.class);
            rewardAd.callback.apply(sa);
        }
    }

    /**
     * Types 6 and 9 have their own branches; every other type falls into the interstitial branch,
     * with the same event number 60006 as full-screen and reward close.
     */
    @Override
    public void onADClosed() {
        switch (type) {
            case 6: {
                MediationBaseAdBridge br = (GdtBannerAd) target;
                if (br.mGMAd != null) {
                    SparseArray<Object> sa = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(1014, sa, -99999987, -99999985, Void.class);
                    br.mGMAd.apply(sa);
                }
                return;
            }

            case 9: {
                MediationManager.log("onADClose");
                FullVideoAd fullVideoAd = ((FullVideoLoader) target).fullVideoAd;
                if (fullVideoAd != null && fullVideoAd.callback != null) {
                    SparseArray<Object> sa = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(60006, sa, -99999987, -99999985, Void.class);
                    fullVideoAd.callback.apply(sa);
                }
                return;
            }

            default: {
                MediationManager.log("onADClose");
                InterstitialAd interstitialAd = ((InterstitialLoader) target).interstitialAd;
                if (interstitialAd != null && interstitialAd.callback != null) {
                    SparseArray<Object> sa = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(60006, sa, -99999987, -99999985, Void.class);
                    interstitialAd.callback.apply(sa);
                }
                return;
            }
        }
    }

    /**
     * Ignored for every type; load failures are forwarded only through onNoAD and onError.
     */
    @Override
    public void onADError(AdError error) {
    }

    @Override
    public void onADExpose() {
    }

    /**
     * Type 4 forwards exposure to the native ad; every other type casts target to GdtExpressAd.
     */
    @Override
    public void onADExposed() {
        switch (type) {
            case 4:
                ((GdtNativeAd) target).notifyOnShowAd();
                return;

            default:
                ((GdtExpressAd) target).notifyOnShowAd();
                return;
        }
    }

    /**
     * Banner exposure is sent as 1008 to mGMAd, while full-screen and interstitial exposure share
     * event number 60009.
     */
    @Override
    public void onADExposure() {
        switch (type) {
            case 6: {
                MediationBaseAdBridge br = (GdtBannerAd) target;
                if (br.mGMAd != null) {
                    SparseArray<Object> sa = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(1008, sa, -99999987, -99999985, Void.class);
                    br.mGMAd.apply(sa);
                }
                return;
            }

            case 9: {
                MediationManager.log("onADExposure");
                FullVideoAd fullVideoAd = ((FullVideoLoader) target).fullVideoAd;
                if (fullVideoAd != null && fullVideoAd.callback != null) {
                    SparseArray<Object> sa = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(60009, sa, -99999987, -99999985, Void.class);
                    fullVideoAd.callback.apply(sa);
                }
                return;
            }

            default: {
                MediationManager.log("onADExposure");
                InterstitialAd interstitialAd = ((InterstitialLoader) target).interstitialAd;
                if (interstitialAd != null && interstitialAd.callback != null) {
                    SparseArray<Object> sa = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(60009, sa, -99999987, -99999985, Void.class);
                    interstitialAd.callback.apply(sa);
                }
                return;
            }
        }
    }

    /**
     * Banner leave-application goes to mGMAd as 1016, type 9 ignores the event, and other types
     * send 60012 to the interstitial ad.
     */
    @Override
    public void onADLeftApplication() {
        switch (type) {
            case 6: {
                MediationBaseAdBridge br = (GdtBannerAd) target;
                if (br.mGMAd != null) {
                    SparseArray<Object> sa = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(
                            1016,
                            sa,
                            -99999987,
                            -99999985,
                            Void.class);
                    br.mGMAd.apply(sa);
                }
                return;
            }

            // Full-screen video has no leave-application event here, so type 9 returns without
            // touching target.
            case 9:
                break;

            default: {
                MediationManager.log("onADLeftApplication");
                InterstitialAd interstitialAd = ((InterstitialLoader) target).interstitialAd;
                if (interstitialAd != null && interstitialAd.callback != null) {
                    SparseArray<Object> sa = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(60012, sa, -99999987, -99999985, Void.class);
                    interstitialAd.callback.apply(sa);
                }
                break;
            }
        }
    }

    /**
     * Reward-video load success. It creates the ad first and then sends status 60000 with the ad
     * under 50005, the same shape onVideoCached uses with 60003.
     */
    @Override
    public void onADLoad() {
        MediationManager.log("adn onADLoad");
        RewardVideoLoader ad = (RewardVideoLoader) target;
        if (ad.callback != null) {
            ad.createAd();
            SparseArray<Object> res = new SparseArray<>();
            res.put(-99999987, 60000);
            res.put(-99999985, null);
            res.put(50005, ad.rewardAd);
            ad.callback.apply(res);
        }
    }

    /**
     * Wraps each SDK ad data object in a new NativeAd for type 8, or in a FeedAd for every other
     * type, and delivers the list under key 50015. A null list sends nothing; an empty list sends
     * an empty wrapper list.
     */
    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        switch (type) {
            case 8: {
                MediationManager.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                NativeLoader ad = (NativeLoader) target;
                // Both the callback and the list must be non-null; for example, a list of three
                // entries produces three wrappers in the same order.
                if (ad.callback != null && list != null) {
                    SparseArray<Object> res = new SparseArray<>();
                    res.put(-99999987, 60000);
                    res.put(-99999985, null);
                    ArrayList<NativeAd> items = new ArrayList<>(list.size());
                    // Each wrapper starts not destroyed and gets its own event handler built
                    // around that wrapper, so events from one ad never reach another.
                    for (NativeUnifiedADData data : list) {
                        NativeAd item = new NativeAd();
                        item.destroyed = false;
                        item.eventHandler = new NativeAdEventHandler(item);
                        item.adData = data;
                        items.add(item);
                    }
                    res.put(50015, items);
                    ad.callback.apply(res);
                }
                return;
            }

            // Same wrapping as the native branch but with FeedAd and FeedAdEventHandler; the order
            // of the puts does not change the keys the callback sees.
            default: {
                MediationManager.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                FeedLoader ad = (FeedLoader) target;
                if (ad.callback != null && list != null) {
                    SparseArray<Object> res = new SparseArray<>();
                    ArrayList<FeedAd> items = new ArrayList<>(list.size());
                    for (NativeUnifiedADData data : list) {
                        FeedAd item = new FeedAd();
                        item.destroyed = false;
                        item.eventHandler = new FeedAdEventHandler(item);
                        item.adData = data;
                        items.add(item);
                    }
                    res.put(50015, items);
                    res.put(-99999987, 60000);
                    res.put(-99999985, null);
                    ad.callback.apply(res);
                }
                return;
            }
        }
    }

    /**
     * Only interstitial targets report opening (event 60011); type 9 ignores it.
     */
    @Override
    public void onADOpened() {
        switch (type) {
            case 9:
                break;

            default: {
                MediationManager.log("onADOpened");
                InterstitialAd interstitialAd = ((InterstitialLoader) target).interstitialAd;
                if (interstitialAd != null && interstitialAd.callback != null) {
                    SparseArray<Object> sa = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(60011, sa, -99999987, -99999985, Void.class);
                    interstitialAd.callback.apply(sa);
                }
                break;
            }
        }
    }

    /**
     * Load success. The banner notifies its loader once with any bidding price, full-screen
     * creates its ad and reports status 60008, and interstitial does the same with a lazily
     * created InterstitialAd.
     */
    @Override
    public void onADReceive() {
        switch (type) {
            case 6: {
                GdtBannerAd br = (GdtBannerAd) target;
                // The finished flag is shared with onNoAD, so whichever of success or failure
                // arrives first is reported and the later one is ignored.
                if (!br.finished) {
                    br.finished = true;
                    GdtBannerLoader loader = br.loader;
                    if (br.bannerView != null) {
                        // Client bidding is checked first, so when both modes report true only the
                        // exact price is set and the level is skipped.
                        if (loader.adLoader.isClientBidding()) {
                            int ecpm = br.bannerView.getECPM();
                            // Non-positive prices are clamped; for example, getECPM returning -1
                            // gives setCpm(0.0), and 150 gives 150.0.
                            br.setCpm(ecpm > 0 ? ecpm : 0.0);
                        } else if (loader.adLoader.isMultiBidding()) {
                            br.setCpmLevel(br.bannerView.getECPMLevel());
                        }
                    }
                    // Success is reported even when bannerView is null, just without a price.
                    loader.adLoader.notifyAdSuccess(br, br.mGMAd);
                }
                return;
            }

            case 9: {
                MediationManager.log("adn onADReceive");
                FullVideoLoader ad = (FullVideoLoader) target;
                if (ad.callback != null) {
                    ad.createAd();
                    SparseArray<Object> sa = new SparseArray<>();
                    sa.put(-99999987, 60008);
                    sa.put(-99999985, null);
                    sa.put(50005, ad.fullVideoAd);
                    ad.callback.apply(sa);
                }
                return;
            }

            default: {
                MediationManager.log("adn onADReceive");
                InterstitialLoader ad = (InterstitialLoader) target;
                if (ad.callback != null) {
                    // The ad object is created only on the first receive and then reused, so later
                    // events keep reaching the same callback holder; it copies the loader's
                    // unifiedAd.
                    if (ad.interstitialAd == null) {
                        InterstitialAd interstitialAd = new InterstitialAd();
                        interstitialAd.unifiedAd = ad.unifiedAd;
                        ad.interstitialAd = interstitialAd;
                    }
                    SparseArray<Object> sa = new SparseArray<>();
                    sa.put(-99999987, 60008);
                    sa.put(-99999985, null);
                    sa.put(50005, ad.interstitialAd);
                    ad.callback.apply(sa);
                }
                return;
            }
        }
    }

    /**
     * Reward-video show event, 60002, delivered to the ad's callback like the other reward
     * playback events.
     */
    @Override
    public void onADShow() {
        MediationManager.log("adn onADShow");
        RewardVideoAd rewardAd = ((RewardVideoLoader) target).rewardAd;
        if (rewardAd != null && rewardAd.callback != null) {
            SparseArray<Object> sa = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(60002, sa, -99999987, -99999985, Void.class);
            rewardAd.callback.apply(sa);
        }
    }

    /**
     * No status handling for any type.
     */
    @Override
    public void onADStatusChanged() {
    }

    /**
     * Target must be a GdtInitAdapter. The button value is sent under key 8095 with event number
     * 8212 to the init config's callback, and nothing is sent when either the config or its
     * callback is null.
     */
    @Override
    public void onButtonClick(int button) {
        GdtInitAdapter dlg = (GdtInitAdapter) target;
        MediationInitConfig config = dlg.initConfig;
        if (config != null && config.getInitCallback() != null) {
            SparseArray<Object> sa = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(8212, sa, -99999987, -99999985, Void.class);
            sa.put(8095, button);
            dlg.initConfig.getInitCallback().apply(sa);
        }
    }

    /**
     * Download progress shows no toast; only the state changes below do.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    /**
     * Each download state callback needs an Activity target to show its short toast; the sizes and
     * names are not used.
     */
    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Activity activity = (Activity) target;
        Toast.makeText(activity, "下载失败回调", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Activity activity = (Activity) target;
        Toast.makeText(activity, "下载完成回调", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Activity activity = (Activity) target;
        Toast.makeText(activity, "下载暂停回调", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reward-video load error, sent as status 60001 with the SDK error wrapped under key 50006,
     * mirroring the onNoAD branches for the other loaders.
     */
    @Override
    public void onError(AdError error) {
        MediationManager.log("adnOnError adError = " + error);
        RewardVideoLoader ad = (RewardVideoLoader) target;
        if (ad.callback != null) {
            SparseArray<Object> sa = new SparseArray<>();
            sa.put(-99999987, 60001);
            sa.put(-99999985, null);
            sa.put(50006, new AdErrorWrapper(error));
            ad.callback.apply(sa);
        }
    }

    /**
     * Same toast pattern as the other download states, used before any download has started.
     */
    @Override
    public void onIdle() {
        Activity activity = (Activity) target;
        Toast.makeText(activity, "未开始下载", Toast.LENGTH_SHORT).show();
    }

    /**
     * Install completion also only shows a toast and ignores the file and app names.
     */
    @Override
    public void onInstalled(String fileName, String appName) {
        Activity activity = (Activity) target;
        Toast.makeText(activity, "安装完成回调", Toast.LENGTH_SHORT).show();
    }

    /**
     * Load failure for each loader type, sent as status 60001 with the wrapped error. The banner
     * reports through its loader instead, and every other type defers to FeedLoader.notifyError.
     */
    @Override
    public void onNoAD(AdError error) {
        switch (type) {
            case 6: {
                GdtBannerAd br = (GdtBannerAd) target;
                // Setting finished here means a later onADReceive for the same banner does
                // nothing.
                if (!br.finished) {
                    br.finished = true;
                    // A null error is reported as code -1 with a fixed fallback message rather
                    // than being dereferenced.
                    br.loader.adLoader.notifyAdFailed(error != null ? error.getErrorCode() : -1,
                            error != null ? error.getErrorMsg() : "位置错误");
                }
                return;
            }

            case 8: {
                MediationManager.log("onNoAD adError = " + error);
                NativeLoader ad = (NativeLoader) target;
                if (ad.callback != null) {
                    SparseArray<Object> sa = new SparseArray<>();
                    sa.put(-99999987, 60001);
                    sa.put(-99999985, null);
                    sa.put(50006, new AdErrorWrapper(error));
                    ad.callback.apply(sa);
                }
                return;
            }

            case 9: {
                MediationManager.log("adnOnError adError = " + error);
                FullVideoLoader ad = (FullVideoLoader) target;
                if (ad.callback != null) {
                    SparseArray<Object> sa = new SparseArray<>();
                    sa.put(-99999987, 60001);
                    sa.put(-99999985, null);
                    sa.put(50006, new AdErrorWrapper(error));
                    ad.callback.apply(sa);
                }
                return;
            }

            case 10: {
                MediationManager.log("adnOnError adError = " + error);
                InterstitialLoader ad = (InterstitialLoader) target;
                if (ad.callback != null) {
                    SparseArray<Object> sa = new SparseArray<>();
                    sa.put(-99999987, 60001);
                    sa.put(-99999985, null);
                    sa.put(50006, new AdErrorWrapper(error));
                    ad.callback.apply(sa);
                }
                return;
            }

            // Feed errors are handled by the static FeedLoader.notifyError, which receives the raw
            // error and the loader.
            default:
                MediationManager.log("onNoAD adError = " + error);
                FeedLoader.notifyError((FeedLoader) target, error);
                return;
        }
    }

    /**
     * Render results are ignored for every type.
     */
    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }

    /**
     * Target is always a RewardVideoLoader; the reward map from the SDK is forwarded unchanged
     * under key 50010 with event 60007.
     */
    @Override
    public void onReward(Map map) {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.C("adn onReward map = ", map);
        RewardVideoAd rewardAd = ((RewardVideoLoader) target).rewardAd;
        if (rewardAd != null && rewardAd.callback != null) {
            SparseArray<Object> sa = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s(60007, sa, -99999987, -99999985, Void.class);
            sa.put(50010, map);
            rewardAd.callback.apply(sa);
        }
    }

    /**
     * Express video error. Unlike the other payloads, key -99999985 holds Void.class rather than
     * null, and the status is 60010.
     */
    @Override
    public void onVideoError(NativeExpressADView view, AdError error) {
        MediationManager.log("onVideoError nativeExpressADView = " + view + " adError = " + error);
        ExpressVideoAd ad = (ExpressVideoAd) target;
        if (ad.callback != null) {
            SparseArray<Object> sa = new SparseArray<>();
            sa.put(-99999987, 60010);
            sa.put(-99999985, Void.class);
            sa.put(50006, new AdErrorWrapper(error));
            ad.callback.apply(sa);
        }
    }

    /**
     * These express video lifecycle callbacks, from init through start, have no handling and never
     * touch target.
     */
    @Override
    public void onVideoInit(NativeExpressADView view) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView view) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView view) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView view) {
    }

    @Override
    public void onVideoPause(NativeExpressADView view) {
    }

    @Override
    public void onVideoReady(NativeExpressADView view, long duration) {
    }

    @Override
    public void onVideoStart(NativeExpressADView view) {
    }

    /**
     * Type 15 renders its String target in angle brackets, so "abc" becomes "<abc>"; any other
     * type uses the default Object form.
     */
    @Override
    public String toString() {
        switch (type) {
            case 15:
                return "<" + (String) target + ">";
            default:
                return super.toString();
        }
    }
}
