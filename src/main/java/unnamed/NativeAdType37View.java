/*
 * Provides the view slots of a NativeAdView4 for layout yg_sdk_native_ad_style_15, looking ids up
 * under bannerContainer. Its initStyle differs from the other styles: it reads a corner dimension
 * from resources and hands it, in pixels, with the banner container to a BannerImageRender, which
 * becomes the listener. The ad label is the tv_btn view and also serves as the ad root. The tag,
 * ad-choices and advertiser-icon slots are null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * NativeAdView4 subclass; the constructor forwards both arguments to super.
 */
public class NativeAdType37View extends NativeAdView4 {

    public NativeAdType37View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public void initStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        // getContext comes from the base class, and its resources must hold the corner dimension
        // read below.
        Context ctx = getContext();
        Resources res = ctx.getResources();
        // getDimensionPixelSize converts the dimension to whole pixels by rounding, so 7.6 px
        // becomes 8. A non-zero value below one pixel still gives at least 1.
        int dimensionPixelSize = res.getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);

        // Uses the two-argument BannerImageRender constructor so the corner size reaches the
        // render; it is typed as ResultListener2 for setListener.
        ResultListener2 callback = new BannerImageRender(getBannerContainer(), dimensionPixelSize);
        setListener(callback);
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568348L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Banner image container, looked up under bannerContainer and used by initStyle.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.news_single_img);
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568348L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description slot reads news_info, as the title slot of style 34 does.
        TextView info = bannerContainer.findViewById(R.id.news_info);
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568348L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // The layout resource is returned unchanged on each call.
        int yg_sdk_native_ad_style_15 = R.layout.yg_sdk_native_ad_style_15;
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568348L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_15;
    }

    @Override
    public TextView getAdLabelView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Label button; each call repeats the lookup.
        TextView tv_btn = bannerContainer.findViewById(R.id.tv_btn);
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568348L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return tv_btn;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView news_title = bannerContainer.findViewById(R.id.news_title);
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568348L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return news_title;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The root delegates to getAdLabelView, so the tv_btn button is also the ad root, as in
        // style 34.
        TextView adLabelView = getAdLabelView();
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568348L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return adLabelView;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568348L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no tag view, so the method returns null.
        return null;
    }

    @Override
    public View getAdChoicesView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568348L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        // There is no ad-choices view, so the method returns null.
        return null;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568348L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        // There is no advertiser icon, so the method returns null.
        return null;
    }
}
