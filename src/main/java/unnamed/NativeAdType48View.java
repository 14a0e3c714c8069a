/*
 * Describes a native-ad layout style that fills only an image banner: getLayoutRes names the
 * layout, getBannerContainer finds the banner's container in the inherited rootView, getAdRootView
 * returns rootView, and every other slot getter returns null. initStyle gives setListener a
 * BannerImageRender around that container, with a rounded-corner radius read from a dimension
 * resource. rootView must therefore be set before initStyle runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdType48View extends NativeAdView4 {

    /**
     * Forwards both arguments to NativeAdView4.
     */
    public NativeAdType48View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * This getter returns null, as do the title, label, tag, ad-choices and advertiser-icon
     * getters, so the banner is the only filled slot.
     */
    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568350L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Null if the inflated layout has no news_single_img, and initStyle then passes null to
        // the renderer.
        ViewGroup container = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568350L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    @Override
    public TextView getAdLabelView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568350L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long start = System.currentTimeMillis();
        // The local shadows the inherited rootView field, so the field is reached as
        // NativeAdType48View.this.rootView.
        ViewGroup rootView = NativeAdType48View.this.rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568350L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rootView;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568350L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // This layout must contain news_single_img, the one id this style looks up.
        int layoutRes = R.layout.yg_sdk_native_ad_style_26;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568350L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568350L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public View getAdChoicesView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568350L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568350L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void initStyle() {
        long start = System.currentTimeMillis();
        // The corner dimension is the same one NativeAdType47View uses, converted to whole pixels
        // for the current density.
        setListener(new BannerImageRender(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568350L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
