/*
 * Builds a banner view from a mediation native ad for a NativeAdSlot.
 * getMediationBannerViewFromNativeAd chooses a layout from the ad's image mode and inflates it
 * with the slot's context. It then fills the matching AdViewHolder subclass with that layout's
 * views and passes the view, holder, ad info and a MediationViewBinder to slot.bindViewHolder. The
 * two video modes go to slot.createFrameView instead. mediationView builds the binder used by the
 * single-image layouts.
 */
package ads.nativeview;

import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.tools.R;

public final class NativeBannerFactory extends MediationNativeToBannerListener {

    public final NativeAdSlot slot;

    public NativeBannerFactory(NativeAdSlot slot) {
        this.slot = slot;
    }

    /**
     * Returns the view to show as the banner, or null when the image mode is none of 2, 3, 4, 5,
     * 15 or 16; for example, a mode of 1 fails every test and reaches the final return null.
     */
    @Override
    public final View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo nativeAdInfo) {
        // 2: 小图
        if (nativeAdInfo.getAdImageMode() == 2) {
            // The layout is inflated with no parent and attachToRoot false, so the caller decides
            // where the returned view is added.
            View inflate = LayoutInflater.from(slot.context).inflate(R.layout.ttt_listitem_ad_small_pic, null, false);
            SmallPicViewHolder smallPicViewHolder = new SmallPicViewHolder();
            // Each view is found by the same ids that mediationView gives the binder, so the
            // holder and the binder refer to the same views of this inflated layout.
            smallPicViewHolder.titleView =  inflate.findViewById(R.id.tv_listitem_ad_title);
            smallPicViewHolder.sourceView =  inflate.findViewById(R.id.tv_listitem_ad_source);
            smallPicViewHolder.descriptionView = inflate.findViewById(R.id.tv_listitem_ad_desc);
            smallPicViewHolder.mainImage = inflate.findViewById(R.id.iv_listitem_image);
            smallPicViewHolder.iconImage = inflate.findViewById(R.id.iv_listitem_icon);
            smallPicViewHolder.dislikeImage = inflate.findViewById(R.id.iv_listitem_dislike);
            smallPicViewHolder.callToActionButton = inflate.findViewById(R.id.btn_listitem_creative);
            // bindViewHolder receives the fully filled holder together with a binder built for the
            // same layout id, so both describe the one inflated view.
            slot.bindViewHolder(inflate,smallPicViewHolder,nativeAdInfo,
                mediationView(R.layout.ttt_listitem_ad_small_pic));
            if(nativeAdInfo.getImageUrl()!=null){
                nativeAdInfo.getImageUrl();
            }
            return inflate;
        // 3: 大图
        }else if(nativeAdInfo.getAdImageMode() == 3){
            View inflate = LayoutInflater.from(slot.context).inflate(R.layout.ttt_listitem_ad_large_pic, null, false);
            LargePicViewHolder largePicViewHolder = new LargePicViewHolder();
            largePicViewHolder.titleView = inflate.findViewById(R.id.tv_listitem_ad_title);
            largePicViewHolder.descriptionView =  inflate.findViewById(R.id.tv_listitem_ad_desc);
            largePicViewHolder.sourceView =  inflate.findViewById(R.id.tv_listitem_ad_source);
            largePicViewHolder.mainImage =  inflate.findViewById(R.id.iv_listitem_image);
            largePicViewHolder.iconImage =  inflate.findViewById(R.id.iv_listitem_icon);
            largePicViewHolder.dislikeImage = inflate.findViewById(R.id.iv_listitem_dislike);
            largePicViewHolder.callToActionButton = inflate.findViewById(R.id.btn_listitem_creative);
            slot.bindViewHolder(inflate,largePicViewHolder,nativeAdInfo,
                mediationView(R.layout.ttt_listitem_ad_large_pic));
            if(nativeAdInfo.getImageUrl()!=null){
                nativeAdInfo.getImageUrl();
            }
            return inflate;
        // 4: 组图
        }else if(nativeAdInfo.getAdImageMode() == 4){
            View inflate = LayoutInflater.from(slot.context).inflate(R.layout.ttt_listitem_ad_group_pic, null, false);
            GroupPicViewHolder groupPicViewHolder = new GroupPicViewHolder();
            groupPicViewHolder.titleView =  inflate.findViewById(R.id.tv_listitem_ad_title);
            groupPicViewHolder.sourceView = inflate.findViewById(R.id.tv_listitem_ad_source);
            groupPicViewHolder.descriptionView = inflate.findViewById(R.id.tv_listitem_ad_desc);
            groupPicViewHolder.groupImage1 = inflate.findViewById(R.id.iv_listitem_image1);
            groupPicViewHolder.groupImage2 = inflate.findViewById(R.id.iv_listitem_image2);
            groupPicViewHolder.groupImage3 = inflate.findViewById(R.id.iv_listitem_image3);
            groupPicViewHolder.iconImage =  inflate.findViewById(R.id.iv_listitem_icon);
            groupPicViewHolder.dislikeImage =  inflate.findViewById(R.id.iv_listitem_dislike);
            groupPicViewHolder.callToActionButton =  inflate.findViewById(R.id.btn_listitem_creative);
            // The group layout builds its binder inline because it needs the three group image
            // ids; its main image id is the first thumbnail, iv_listitem_image1.
            slot.bindViewHolder(inflate,groupPicViewHolder,nativeAdInfo,
                new MediationViewBinder.Builder(R.layout.ttt_listitem_ad_group_pic)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .mainImageId(R.id.iv_listitem_image1)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .callToActionId(R.id.btn_listitem_creative)
                    .iconImageId(R.id.iv_listitem_icon)
                    .groupImage1Id(R.id.iv_listitem_image1)
                    .groupImage2Id(R.id.iv_listitem_image2)
                    .groupImage3Id(R.id.iv_listitem_image3).build());

            // The block runs only when the ad has at least three images, so get(0) to get(2) stay
            // in range; a list of two images skips it.
            if(nativeAdInfo.getImageList()!=null&&nativeAdInfo.getImageList().size()>=3){
                String imagePath1 =  nativeAdInfo.getImageList().get(0);
                String imagePath2 = nativeAdInfo.getImageList().get(1);
                String imagePath3 = nativeAdInfo.getImageList().get(2);
                if(imagePath1!=null){
                    nativeAdInfo.getImageUrl();
                }
                if(imagePath2!=null){
                    nativeAdInfo.getImageUrl();
                }
                if(imagePath3!=null){
                    nativeAdInfo.getImageUrl();
                }
            }
            return inflate;
        }
        // 5: 视频
        else if(nativeAdInfo.getAdImageMode() == 5){
            // Video mode 5 inflates no layout here; the whole view comes from
            // slot.createFrameView.
            return slot.createFrameView(nativeAdInfo);

        }
        // 16: 竖图
        else if(nativeAdInfo.getAdImageMode() == 16){
            // Vertical mode 16 fills the same single-image holder fields and uses the shared
            // binder, as modes 2 and 3 do, but with its own layout.
            View inflate = LayoutInflater.from(slot.context).inflate(R.layout.ttt_listitem_ad_vertical_pic, null, false);
            VerticalPicViewHolder verticalPicViewHolder = new VerticalPicViewHolder();
            verticalPicViewHolder.titleView = inflate.findViewById(R.id.tv_listitem_ad_title);
            verticalPicViewHolder.sourceView = inflate.findViewById(R.id.tv_listitem_ad_source);
            verticalPicViewHolder.descriptionView = inflate.findViewById(R.id.tv_listitem_ad_desc);
            verticalPicViewHolder.mainImage = inflate.findViewById(R.id.iv_listitem_image);
            verticalPicViewHolder.iconImage = inflate.findViewById(R.id.iv_listitem_icon);
            verticalPicViewHolder.dislikeImage = inflate.findViewById(R.id.iv_listitem_dislike);
            verticalPicViewHolder.callToActionButton = inflate.findViewById(R.id.btn_listitem_creative);
            slot.bindViewHolder(inflate,verticalPicViewHolder,nativeAdInfo,
                mediationView(R.layout.ttt_listitem_ad_vertical_pic));
            if(nativeAdInfo.getImageUrl()!=null){
                nativeAdInfo.getImageUrl();
            }
            return inflate;
        }
        // 15: 竖版视频
        else if(nativeAdInfo.getAdImageMode() == 15){
            // Vertical video mode 15 is handled exactly like mode 5.
            return slot.createFrameView(nativeAdInfo);
        }
        return null;
    }
    /**
     * Builds a binder for any layout that uses the single-image ids: title, source, description,
     * main image, ad logo, call to action and icon. The dislike view gets no binder id.
     */
    private MediationViewBinder mediationView(int layoutId){
        return new MediationViewBinder.Builder(layoutId)
            .titleId(R.id.tv_listitem_ad_title)
            .sourceId(R.id.tv_listitem_ad_source)
            .descriptionTextId(R.id.tv_listitem_ad_desc)
            .mainImageId(R.id.iv_listitem_image)
            .logoLayoutId(R.id.tt_ad_logo)
            .callToActionId(R.id.btn_listitem_creative)
            .iconImageId(R.id.iv_listitem_icon).build();
    }

}
