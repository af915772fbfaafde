/*
 * Drives the GDT loaders and ad wrappers as the mediation SDK would. Function callbacks collect
 * each SparseArray they are given, and the tests check the codes stored under key -99999987, in
 * order. Loaders report into loads, shown ads into events, the banner's MediationAdLoader into
 * reports and the init adapter into inits. Work posted to the main looper runs only after idle(),
 * so each test idles before reading the lists. The later tests build AdCallbackDispatcher
 * directly, with a type number and a target, to check its routing and its handling of null lists
 * and errors.
 */
package gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.SparseArray;

import androidx.arch.core.util.Function;

import ad.callback.AdCallbackDispatcher;

import adapter.GdtBannerAd;
import adapter.GdtBannerLoader;
import adapter.GdtExpressAd;
import adapter.GdtInitAdapter;
import adapter.GdtNativeAd;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationAdLoader;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The GDT loaders and ads, as the mediation SDK drives them, then the dispatcher's rules. */
@RunWith(RobolectricTestRunner.class)
public class GdtAdapterTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh activity and
     * empty lists.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<SparseArray<Object>> loads = new ArrayList<>();
    private final List<SparseArray<Object>> events = new ArrayList<>();
    private final List<Object> reports = new ArrayList<>();
    private final List<SparseArray<Object>> inits = new ArrayList<>();

    private static Function<SparseArray<Object>, Object> into(List<SparseArray<Object>> list) {
        // Every SparseArray passed to the Function is appended, so the list keeps all callbacks in
        // arrival order.
        return sa -> list.add(sa);
    }

    private static List<Object> codes(List<SparseArray<Object>> list) {
        List<Object> codes = new ArrayList<>();
        for (SparseArray<Object> sa : list) {
            // codes() lists the value under key -99999987 for each callback, so tests assert order
            // as well as content.
            codes.add(sa.get(-99999987));
        }
        return codes;
    }

    private static void idle() {
        // Runs what is queued on the main looper, so posted callbacks reach the lists before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The mediation SDK's ad loader for banners: records what it is told. */
    private MediationAdLoader adLoader(boolean clientBidding) {
        return new MediationAdLoader() {
            public boolean isClientBidding() { return clientBidding; }
            public boolean isMultiBidding() { return true; }
            // Successes record the ad itself and failures a "code message" string, so reports
            // holds both kinds in order.
            public void notifyAdSuccess(MediationBaseAdBridge ad, Function<SparseArray<Object>, Object> gmAd) { reports.add(ad); }
            public void notifyAdFailed(int code, String message) { reports.add(code + " " + message); }
        };
    }

    @Test
    public void rewardVideo() {
        RewardVideoLoader loader = new RewardVideoLoader();
        loader.load(activity, "reward-1", into(loads));
        idle();
        // Two load callbacks arrive, both carrying the same ad under key 50005.
        assertEquals(Arrays.asList(60000, 60003), codes(loads));
        RewardVideoAd ad = (RewardVideoAd) loads.get(1).get(50005);
        assertSame(loads.get(0).get(50005), ad);
        ad.callback = into(events);
        ad.show();
        idle();
        // The loader's ad listener is called directly for the click and the close.
        loader.rewardVideoAD.listener.onADClick();
        loader.rewardVideoAD.listener.onADClose();
        // show and the two listener calls give five codes in this order, and the second event's
        // map under 50010 carries a transId.
        assertEquals(Arrays.asList(60002, 60007, 60005, 60004, 60006), codes(events));
        assertNotNull(((Map) events.get(1).get(50010)).get("transId"));

        RewardVideoLoader empty = new RewardVideoLoader();
        // A fresh loader given an empty code id reports a failure whose wrapped error code is
        // GDTAdSdk.NO_AD.
        empty.load(activity, "", into(loads));
        idle();
        assertEquals(60001, loads.get(2).get(-99999987));
        assertEquals(GDTAdSdk.NO_AD, ((AdErrorWrapper) loads.get(2).get(50006)).code);
    }

    @Test
    public void fullVideo() {
        FullVideoLoader loader = new FullVideoLoader();
        loader.load(activity, "full-1", into(loads));
        idle();
        assertEquals(Arrays.asList(60008, 60003), codes(loads));
        FullVideoAd ad = (FullVideoAd) loads.get(1).get(50005);
        assertSame(loads.get(0).get(50005), ad);
        ad.callback = into(events);
        ad.show();
        idle();
        loader.unifiedAd.listener.onADClicked();
        loader.unifiedAd.listener.onADClosed();
        assertEquals(Arrays.asList(60009, 60004, 60006), codes(events));
    }

    @Test
    public void interstitial() {
        InterstitialLoader loader = new InterstitialLoader();
        loader.load(activity, "inter-1", into(loads));
        idle();
        // Firing the receive by hand adds a second load callback with the same interstitial ad.
        loader.unifiedAd.listener.onADReceive();
        assertEquals(Arrays.asList(60008, 60008), codes(loads));
        InterstitialAd ad = loader.interstitialAd;
        assertSame(ad, loads.get(0).get(50005));
        assertSame(ad, loads.get(1).get(50005));
        ad.callback = into(events);
        ad.show();
        idle();
        loader.unifiedAd.listener.onADClicked();
        loader.unifiedAd.listener.onADLeftApplication();
        loader.unifiedAd.listener.onADClosed();
        assertEquals(Arrays.asList(60011, 60009, 60004, 60012, 60006), codes(events));

        new InterstitialLoader().load(activity, "", into(loads));
        idle();
        assertEquals(60001, loads.get(2).get(-99999987));
    }

    @Test
    public void bannerReportsOnceWithItsPrice() {
        GdtBannerAd ad = new GdtBannerLoader().load(activity, "banner-1", adLoader(true), into(events));
        idle();
        // A no-ad arriving after the banner reported success adds nothing, so reports keeps only
        // the ad.
        ad.bannerView.listener.onNoAD(new AdError(1, "late"));
        assertEquals(Arrays.asList(ad), reports);
        // With client bidding, the ad carries cpm 100 and no cpm level.
        assertEquals(100.0, ad.cpm, 0);
        assertNull(ad.cpmLevel);
        // The banner view is attached to the activity before its click and close are fired.
        activity.setContentView(ad.bannerView);
        ad.bannerView.listener.onADClicked();
        ad.bannerView.listener.onADClosed();
        assertEquals(Arrays.asList(1008, 1009, 1014), codes(events));

        GdtBannerAd failed = new GdtBannerLoader().load(activity, "", adLoader(false), into(events));
        idle();
        // A late receive after the failure adds nothing, leaving the earlier ad and the "5004
        // 没有广告" report.
        failed.bannerView.listener.onADReceive();
        assertEquals(Arrays.asList(ad, "5004 没有广告"), reports);
    }

    @Test
    public void nativeListAndFeedWrapEachItem() {
        // Counts 2 and 3 give lists of 2 and 3 wrapped items under key 50015, each titled with its
        // code id and index, e.g. "feed-1 #2" at index 2.
        new NativeLoader().load(activity, "native-1", 2, into(loads));
        new FeedLoader().load(activity, "feed-1", 3, into(loads));
        idle();
        assertEquals(Arrays.asList(60000, 60000), codes(loads));
        List<NativeAd> natives = (List<NativeAd>) loads.get(0).get(50015);
        List<FeedAd> feeds = (List<FeedAd>) loads.get(1).get(50015);
        assertEquals(2, natives.size());
        assertEquals(3, feeds.size());
        assertEquals("native-1 #1", natives.get(1).adData.title);
        // Each item's event handler points back to the wrapper that owns it.
        assertSame(natives.get(1), natives.get(1).eventHandler.ad);
        assertFalse(natives.get(1).destroyed);
        assertEquals("feed-1 #2", feeds.get(2).adData.title);
        assertSame(feeds.get(2), feeds.get(2).eventHandler.ad);

        new FeedLoader().load(activity, "", 3, into(loads));
        idle();
        assertEquals(60001, loads.get(2).get(-99999987));
        assertEquals(GDTAdSdk.NO_AD, ((AdErrorWrapper) loads.get(2).get(50006)).code);
    }

    @Test
    public void expressVideo() {
        NativeExpressADView view = new NativeExpressADView(activity, "express-1");
        // GdtExpressAd reports into loads and ExpressVideoAd into events, both on one view, so a
        // single render gives one code to each.
        new GdtExpressAd(view, into(loads));
        ExpressVideoAd ad = new ExpressVideoAd(view);
        ad.callback = into(events);
        view.render();
        idle();
        assertEquals(Arrays.asList(1008), codes(loads));
        assertEquals(Arrays.asList(60005), codes(events));

        NativeExpressADView empty = new NativeExpressADView(activity, "");
        new ExpressVideoAd(empty).callback = into(events);
        empty.render();
        idle();
        // A render with an empty code id fails: the event carries code 60010, Void.class under
        // -99999985 and a NO_AD error.
        assertEquals(60010, events.get(1).get(-99999987));
        assertEquals(Void.class, events.get(1).get(-99999985));
        assertEquals(GDTAdSdk.NO_AD, ((AdErrorWrapper) events.get(1).get(50006)).code);
    }

    @Test
    public void typeSwitchRoutesEachCallback() {
        NativeUnifiedADData data = new NativeUnifiedADData("n");
        // GdtNativeAd sets the data's listener, so exposure and click arrive as 1008 and 1009.
        new GdtNativeAd(data, into(events));
        data.listener.onADExposed();
        data.listener.onADClicked();
        assertEquals(Arrays.asList(1008, 1009), codes(events));

        // Type 10 ignores video caching; type 8 sends its no-ad to its own loader.
        InterstitialLoader inter = new InterstitialLoader();
        inter.callback = into(loads);
        new AdCallbackDispatcher(10, inter).onVideoCached();
        NativeLoader nat = new NativeLoader();
        nat.callback = into(loads);
        new AdCallbackDispatcher(8, nat).onNoAD(null);
        assertEquals(Arrays.asList(60001), codes(loads));
        // A null error is wrapped with code -1.
        assertEquals(-1, ((AdErrorWrapper) loads.get(0).get(50006)).code);

        GdtInitAdapter init = new GdtInitAdapter();
        init.init(activity, new MediationInitConfig("app-1", into(inits)));
        // Init leaves a dialog click listener on GDTAdSdk, and the button index passed to it comes
        // back under key 8095.
        GDTAdSdk.appDialogClickListener.onButtonClick(2);
        assertEquals(8212, inits.get(0).get(-99999987));
        assertEquals(2, inits.get(0).get(8095));
    }

    @Test
    public void nullListAndNullErrorPaths() {
        NativeLoader nat = new NativeLoader();
        nat.callback = into(loads);
        AdCallbackDispatcher dispatcher = new AdCallbackDispatcher(8, nat);
        // A null list sends no callback at all, while an empty list still sends one with an empty
        // list under 50015.
        dispatcher.onADLoaded(null);
        assertEquals(0, loads.size());
        dispatcher.onADLoaded(new ArrayList<>());
        assertEquals(0, ((List) loads.get(0).get(50015)).size());

        // This banner ad has no callback, and its loader gets adLoader only after construction; it
        // is reached through a type 6 dispatcher.
        GdtBannerAd ad = new GdtBannerAd(new GdtBannerLoader(), null);
        ad.loader.adLoader = adLoader(false);
        AdCallbackDispatcher banner = new AdCallbackDispatcher(6, ad);
        banner.onNoAD(null);
        banner.onNoAD(null);
        banner.onADClicked();
        // Two null no-ads and a click leave a single "-1 位置错误" failure report.
        assertEquals(Arrays.asList("-1 位置错误"), reports);
    }
}
