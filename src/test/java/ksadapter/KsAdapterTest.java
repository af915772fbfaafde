/*
 * Runs each KS loader on Robolectric's main looper and checks three things. Destroy clears both
 * the listener each ad holds and the loader's own field. The draw loader's renderer reports its
 * slot size. A bid notice writes an integer win price. Loads, renders and bid notices are
 * delivered through the main looper, so each test drains it with idle() before asserting. Every
 * load reports into the shared results list in the order its callback runs.
 */
package ksadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Size;
import android.util.SparseArray;

import androidx.arch.core.util.Function;

import bidding.BidNotifier;

import com.kwad.sdk.api.KsBaseAd;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The KS loaders' cleanup, the draw renderer and the bid notice (BackgroundTask 3 to 12). */
@RunWith(RobolectricTestRunner.class)
public class KsAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<SparseArray<Object>> results = new ArrayList<>();
    /**
     * Every loader reports through this one callback, so results.size() counts the reported loads
     * across a whole test.
     */
    private final Function<SparseArray<Object>, Object> callback = results::add;

    /**
     * Runs the tasks queued on the main looper, so that posted load, render and bid results reach
     * their callbacks before the assertions that follow.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void destroyDetachesAndDropsEachAdOnce() {
        BannerLoader banner = new BannerLoader();
        SplashLoader splash = new SplashLoader();
        NativeAdLoader nativeAd = new NativeAdLoader();
        FullScreenVideoLoader fullVideo = new FullScreenVideoLoader();
        DrawLoader draw = new DrawLoader();
        InterstitialAdLoader interstitial = new InterstitialAdLoader();
        RewardVideoLoader reward = new RewardVideoLoader();
        banner.load("ks-banner", callback);
        splash.load("ks-splash", callback);
        nativeAd.load("ks-native", callback);
        fullVideo.load("ks-full", callback);
        draw.load(activity, "ks-draw", new Size(320, 480), callback);
        interstitial.load("ks-inter", callback);
        reward.load("ks-reward", callback);
        idle();
        // There is one entry per loader: seven loads give seven results.
        assertEquals(7, results.size());
        KsBaseAd[] ads = {banner.feedAd, splash.splashAd, nativeAd.nativeAd, fullVideo.fullScreenVideoAd,
                draw.drawAd, interstitial.interstitialAd, reward.rewardVideoAd};
        Object[] loaders = {banner, splash, nativeAd, fullVideo, draw, interstitial, reward};
        // Each loader registers itself as its ad's listener; ads[i] and loaders[i] are paired by
        // position.
        for (int i = 0; i < ads.length; i++) {
            assertSame(loaders[i], ads[i].listener);
        }
        // Index 2 is the native load, the third call above, and its result carries the very ad
        // object the loader kept, under key 50005.
        assertSame(nativeAd.nativeAd, results.get(2).get(50005));

        banner.destroy();
        splash.destroy();
        nativeAd.destroy();
        fullVideo.destroy();
        draw.destroy();
        interstitial.destroy();
        reward.destroy();
        // The looper is drained again, so any cleanup that destroy posted has run before the
        // fields are checked.
        idle();
        // The ads array still holds the references, so each ad's listener can be checked after its
        // loader has nulled its own field.
        for (KsBaseAd ad : ads) {
            assertNull(ad.listener);
        }
        assertNull(banner.feedAd);
        assertNull(splash.splashAd);
        assertNull(nativeAd.nativeAd);
        assertNull(fullVideo.fullScreenVideoAd);
        assertNull(draw.drawAd);
        assertNull(interstitial.interstitialAd);
        assertNull(reward.rewardVideoAd);
        // The reward loader also turns off its holder's active flag on destroy.
        assertFalse(reward.holder.active);

        // A second destroy finds nothing to release, and a late result is no longer reported.
        banner.destroy();
        nativeAd.destroy();
        idle();
        nativeAd.onLoad(Arrays.asList(new KsNativeAd()));
        assertEquals(7, results.size());
    }

    @Test
    public void drawRendererReportsTheSlotSize() {
        new DrawLoader().load(activity, "ks-draw", new Size(320, 480), callback);
        idle();
        // The draw load reports a NativeRenderer under key 50005, not the raw ad. The renderer
        // reports through mGMAd, which is replaced here by a local list.
        NativeRenderer renderer = (NativeRenderer) results.get(0).get(50005);
        List<SparseArray<Object>> rendered = new ArrayList<>();
        renderer.mGMAd = rendered::add;
        renderer.render();
        idle();
        assertNotNull(renderer.drawView);
        // The render result carries 1011 under key -99999987. It also carries the 320 by 480 slot
        // as floats, under keys 1012 and 1013.
        assertEquals(1011, rendered.get(0).get(-99999987));
        assertEquals(320f, rendered.get(0).get(1012));
        assertEquals(480f, rendered.get(0).get(1013));
    }

    @Test
    public void wonBidSendsTheCpmAsAnInt() {
        KsNativeAd lost = new KsNativeAd();
        KsNativeAd won = new KsNativeAd();
        // The lost bid is given 30 and the won bid 12.9. Afterwards the loser's winPrice reads -1.
        new BidNotifier(lost, 30).receiveBidResult(false);
        new BidNotifier(won, 12.9).receiveBidResult(true);
        idle();
        assertEquals(-1, lost.winPrice);
        // A cpm of 12.9 arrives as 12: the fraction is dropped rather than rounded up to 13.
        assertEquals(12, won.winPrice);
    }
}
