/*
 * Maps native ad layout style 19 onto the ad slots. It looks children up under bannerContainer and
 * reports bannerContainer itself as the ad root. initStyle builds a BannerImageRender on the
 * fl_ad_img child, with a corner size read from resources, and hands it to setBannerImageRender.
 * The icon, description, label, ad-choices and advertiser-icon slots return null, so only title,
 * tag and image container resolve to child views. Each overriding method brackets its work with
 * two clock reads and prints a line only when the difference exceeds a fixed millisecond
 * threshold; the returned value does not depend on that branch.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdType41View extends BaseNativeAdView {
    public NativeAdType41View(Context context, ViewGroup rootView)
    {
        super(context, rootView);
    }

    @Override
    public void initStyle()
    {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the style 15 corner dimension to whole pixels, so the
        // renderer gets an int already scaled for screen density. The container comes from
        // getBannerContainer and is null if fl_ad_img is missing.
        setBannerImageRender(new BannerImageRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));

        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472568349L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById searches bannerContainer and its descendants and returns null when no view
        // carries fl_ad_img.
        ViewGroup result = bannerContainer.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472568349L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472568349L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472568349L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472568349L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // The tag view comes from iv_tag. The generic findViewById result is cast on assignment,
        // so a ClassCastException would follow if that id named a view that is not an ImageView.
        ImageView result = bannerContainer.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472568349L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title slot is the tv_ad_title view, and this layout has no separate description
        // view.
        TextView result = bannerContainer.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472568349L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472568349L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472568349L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // Returns the layout id only; nothing in this method inflates the layout.
        int result = R.layout.yg_sdk_native_ad_style_19;
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472568349L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    @Override
    @NonNull
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // The reported root is bannerContainer itself, the same group that every lookup in this
        // class searches.
        ViewGroup result = bannerContainer;
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472568349L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
