/*
 * Drives both adapters from a single test. Each GDT and KS loader is loaded, its ad is shown or
 * rendered, and its listener events are fired by hand. Every callback payload is printed as one
 * line. Loads and shows deliver their results on the main looper, so idle() runs before the next
 * step reads a loader's fields. Nothing is asserted: the printed lines are the result.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Size;
import android.util.SparseArray;

import androidx.arch.core.util.Function;

import adapter.GdtBannerAd;
import adapter.GdtBannerLoader;
import adapter.GdtExpressAd;
import adapter.GdtInitAdapter;

import bidding.BidNotifier;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationAdLoader;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.GDTAdSdk;

import gdt.ExpressVideoAd;
import gdt.FeedLoader;
import gdt.FullVideoAd;
import gdt.FullVideoLoader;
import gdt.InterstitialAd;
import gdt.InterstitialLoader;
import gdt.NativeLoader;
import gdt.RewardVideoAd;
import gdt.RewardVideoLoader;

import ksadapter.BannerLoader;
import ksadapter.DrawLoader;
import ksadapter.FullScreenVideoLoader;
import ksadapter.InterstitialAdLoader;
import ksadapter.NativeAdLoader;
import ksadapter.NativeRenderer;
import ksadapter.SplashLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the mediation SDK's part for both adapters: loads each ad type through its loader, shows
 * it, and prints the codes its callbacks receive. Run: mvn -B -q test -Dtest=MediationExample
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {
    /**
     * Builds a callback that prints a payload and then gives the payload's ad, if it has one, a
     * printing callback of its own. For a NativeRenderer it sets mGMAd and calls render, so the KS
     * draw load prints its render result without the test calling render itself.
     */
    private static Function<SparseArray<Object>, Object> print(String label) {
        return sa -> {
            // Each line starts with the label and the value under -99999987, then lists only those
            // of the chosen keys that are present.
            StringBuilder line = new StringBuilder(label).append(" -> ").append(sa.get(-99999987));
            for (int key : new int[] {50005, 50006, 50010, 50015, 8095, 1012, 1013}) {
                if (sa.get(key) != null) {
                    line.append("  ").append(key).append('=').append(sa.get(key));
                }
            }
            System.out.println(line);
            Object ad = sa.get(50005);
            // The mediation SDK takes each ad's events on a callback of its own.
            if (ad instanceof RewardVideoAd) {
                ((RewardVideoAd) ad).callback = print(label + " ad");
            } else if (ad instanceof FullVideoAd) {
                ((FullVideoAd) ad).callback = print(label + " ad");
            } else if (ad instanceof InterstitialAd) {
                ((InterstitialAd) ad).callback = print(label + " ad");
            } else if (ad instanceof NativeRenderer) {
                ((NativeRenderer) ad).mGMAd = print(label + " render");
                ((NativeRenderer) ad).render();
            }
            return null;
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Init reports through its own print callback. The dialog listener held on GDTAdSdk is
        // then answered by hand with button 1.
        new GdtInitAdapter().init(activity, new MediationInitConfig("gdt-app", print("GDT init")));
        GDTAdSdk.appDialogClickListener.onButtonClick(1);

        RewardVideoLoader reward = new RewardVideoLoader();
        reward.load(activity, "gdt-reward", print("GDT reward video"));
        // The loader's ad fields are set only when its load result is delivered on the main
        // looper, so show() waits for this drain.
        idle();
        reward.rewardAd.show();
        idle();
        // Click and close are fired directly on the listener the loader registered with the SDK
        // object.
        reward.rewardVideoAD.listener.onADClick();
        reward.rewardVideoAD.listener.onADClose();
        // An empty slot id runs the empty-slot path; nothing is shown for this load.
        new RewardVideoLoader().load(activity, "", print("GDT reward video, empty slot"));

        FullVideoLoader full = new FullVideoLoader();
        full.load(activity, "gdt-full", print("GDT full video"));
        idle();
        full.fullVideoAd.show();
        idle();
        full.unifiedAd.listener.onADClicked();
        full.unifiedAd.listener.onADClosed();

        InterstitialLoader inter = new InterstitialLoader();
        inter.load(activity, "gdt-interstitial", print("GDT interstitial"));
        idle();
        inter.interstitialAd.show();
        idle();
        inter.unifiedAd.listener.onADClicked();
        inter.unifiedAd.listener.onADLeftApplication();
        inter.unifiedAd.listener.onADClosed();

        // This bidding loader is client-bidding and not multi-bidding, and only prints. The banner
        // load reports to it either success with the ad's cpm, or failure with a code and message.
        MediationAdLoader adLoader = new MediationAdLoader() {
            public boolean isClientBidding() { return true; }
            public boolean isMultiBidding() { return false; }
            public void notifyAdSuccess(MediationBaseAdBridge ad, Function<SparseArray<Object>, Object> gmAd) {
                System.out.println("GDT banner -> success, cpm " + ad.cpm);
            }
            public void notifyAdFailed(int code, String message) {
                System.out.println("GDT banner -> failed " + code + " " + message);
            }
        };
        GdtBannerAd banner = new GdtBannerLoader().load(activity, "gdt-banner", adLoader, print("GDT banner ad"));
        new GdtBannerLoader().load(activity, "", adLoader, print("GDT banner ad, empty slot"));
        idle();
        // The banner view is put on screen before its click is fired.
        activity.setContentView(banner.bannerView);
        banner.bannerView.listener.onADClicked();

        new NativeLoader().load(activity, "gdt-native", 2, print("GDT native list"));
        new FeedLoader().load(activity, "gdt-feed", 2, print("GDT feed"));
        NativeExpressADView view = new NativeExpressADView(activity, "gdt-express");
        // Both wrappers are attached to the same view before render() is called on it, so each has
        // its callback in place for that one render.
        new GdtExpressAd(view, print("GDT express ad"));
        new ExpressVideoAd(view).callback = print("GDT express video");
        view.render();
        // A view with an empty slot id runs the express video wrapper's empty-slot path.
        NativeExpressADView empty = new NativeExpressADView(activity, "");
        new ExpressVideoAd(empty).callback = print("GDT express video, empty slot");
        empty.render();
        idle();

        BannerLoader ksBanner = new BannerLoader();
        SplashLoader ksSplash = new SplashLoader();
        NativeAdLoader ksNative = new NativeAdLoader();
        FullScreenVideoLoader ksFull = new FullScreenVideoLoader();
        DrawLoader ksDraw = new DrawLoader();
        InterstitialAdLoader ksInter = new InterstitialAdLoader();
        ksadapter.RewardVideoLoader ksReward = new ksadapter.RewardVideoLoader();
        ksBanner.load("ks-banner", print("KS banner"));
        ksSplash.load("ks-splash", print("KS splash"));
        ksNative.load("ks-native", print("KS native"));
        ksFull.load("ks-full", print("KS full screen video"));
        ksDraw.load(activity, "ks-draw", new Size(320, 480), print("KS draw"));
        ksInter.load("ks-interstitial", print("KS interstitial"));
        // Only the reward loader gets an empty slot, and it is also the one left out of the
        // destroy calls below.
        ksReward.load("", print("KS reward video, empty slot"));
        idle();
        // A second drain runs work that the callbacks queued during the first one, such as the
        // draw renderer's render.
        idle();
        // The native ad loaded above wins a bid of 12.9, and the printed notice then shows
        // winPrice as 12.
        BidNotifier bid = new BidNotifier(ksNative.nativeAd, 12.9);
        bid.receiveBidResult(true);
        idle();
        System.out.println("KS bid won at 12.9 -> win notice " + bid.ksAd.winPrice);
        ksBanner.destroy();
        ksSplash.destroy();
        ksNative.destroy();
        ksFull.destroy();
        ksDraw.destroy();
        ksInter.destroy();
        idle();
        // After destroy, each of these ad fields prints as null.
        System.out.println("KS destroyed -> ads left: " + ksBanner.feedAd + " " + ksSplash.splashAd + " "
                + ksNative.nativeAd + " " + ksFull.fullScreenVideoAd + " " + ksDraw.drawAd + " " + ksInter.interstitialAd);
    }
}
