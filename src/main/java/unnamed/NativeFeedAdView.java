/*
 * Maps the views of yg_sdk_native_ad_style_6 for NativeAdView4 and, when the style is set up,
 * attaches an image renderer to the banner container. The label button also serves as the ad root
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeFeedAdView extends NativeAdView4{

    public NativeFeedAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }


    @Override
    public TextView getDescriptionView() {
        return adView.findViewById(R.id.des_tv);
    }

    @Override
    public ImageView getIconView() {
        return adView.findViewById(R.id.icon_img);
    }

    /**
     * Calls getBannerContainer here, so adView must already hold the inflated layout when
     * initStyle runs, or the lookup throws.
     */
    @Override
    public void initStyle() {

        setListener(new BannerImageRender(getBannerContainer()));

    }

    @Override
    public ViewGroup getBannerContainer() {
        return adView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getAdLabelView() {
        return adView.findViewById(R.id.btn);
    }

    /**
     * The root is the same btn view that getAdLabelView returns, not a surrounding container.
     */
    @NonNull
    @Override
    public View getAdRootView() {
        return getAdLabelView();
    }

    @Override
    public ImageView getTagView() {
        return adView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_6;
    }

    @Override
    public TextView getTitleView() {
        return adView.findViewById(R.id.ad_title);
    }

    @Override
    public View getAdChoicesView() {
        return adView.findViewById(R.id.close_btn);
    }

    /**
     * Always returns null, so callers must handle a missing advertiser icon.
     */
    @Override
    public ImageView getAdvertiserIconView() {
        return null;
    }
}
