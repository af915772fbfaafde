/*
 * Checks that NativeBannerFactory builds a different banner view for each native image mode. The
 * test inflates views from an activity and a slot bound to a fresh container. A fake ad info built
 * per mode feeds the factory. The test then inspects which image views the returned layout holds
 * and how tall its main picture is.
 */
package ads.nativeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** NativeBannerFactory picks the banner layout by the native ad's image mode. */
@RunWith(RobolectricTestRunner.class)
public class NativeBannerFactoryTest {

    /**
     * Each mode gets its own title, "t" plus the mode. The image list holds two entries, fewer
     * than the three image views the group layout has.
     */
    static IMediationNativeAdInfo info(int mode) {
        return new IMediationNativeAdInfo() {
            public int getAdImageMode() { return mode; }
            public String getTitle() { return "t" + mode; }
            public String getDescription() { return "d"; }
            public String getSource() { return "s"; }
            public String getActionText() { return "a"; }
            public String getImageUrl() { return "u"; }
            public List<String> getImageList() { return Arrays.asList("1", "2"); }
        };
    }

    @Test
    public void imageModeChoosesTheLayout() {
        // The activity is only built and not set up, since it serves just as the context for
        // inflating views.
        AdSlotDetailActivity activity = Robolectric.buildActivity(AdSlotDetailActivity.class).get();
        NativeAdSlot slot = new NativeAdSlot(true);
        slot.bindContainer(activity, new FrameLayout(activity));
        NativeBannerFactory factory = new NativeBannerFactory(slot);

        // Indexed by mode, so 17 entries reach the highest mode used, 16. Only indexes 2, 3 and 16
        // get filled.
        int[] heights = new int[17];
        for (int mode : new int[] {2, 3, 16}) {
            View view = factory.getMediationBannerViewFromNativeAd(info(mode));
            assertNull(view.findViewById(R.id.iv_listitem_image1));
            heights[mode] = view.findViewById(R.id.iv_listitem_image).getLayoutParams().height;
        }
        // small, large and vertical pictures: ever taller images
        assertEquals(true, heights[2] < heights[3] && heights[3] < heights[16]);
        // the group layout, with fewer than three images in the list
        View group = factory.getMediationBannerViewFromNativeAd(info(4));
        // The third image view exists even though the list gives only two URLs.
        assertNotNull(group.findViewById(R.id.iv_listitem_image3));
        // both video modes get the video frame
        for (int mode : new int[] {5, 15}) {
            assertNotNull(factory.getMediationBannerViewFromNativeAd(info(mode)).findViewById(R.id.iv_listitem_video));
        }
        // Mode 1 has no banner layout, so the factory returns null instead of a view.
        assertNull(factory.getMediationBannerViewFromNativeAd(info(1)));
    }
}
