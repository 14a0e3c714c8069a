/*
 * Supplies the views of the yg_sdk_interction_style_6 layout to BaseBannerView, each looked up in
 * adView by id. The tag and advertiser icon getters return null, and initStyle does nothing.
 * setNativeDate lets the base class fill the shared views first, then fills the small icon, a
 * second title and a second subtitle from the same BaseAdView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView5 extends BaseBannerView {

    public InteractionAdView5(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescriptionView() {
        return adView.findViewById(R.id.sub_title);
    }

    @Override
    public ImageView getIconView() {


        return adView.findViewById(R.id.icon);
    }

    @Override
    public void initStyle() {


    }

    @Override
    public ViewGroup getBannerContainer() {
        return adView.findViewById(R.id.fl_empty_ad_container);
    }

    @Override
    public TextView getAdLabelView() {
        return adView.findViewById(R.id.tv_view);
    }

    /**
     * Marked NonNull, so bottom_container must exist in the layout, because findViewById returns
     * null for an id it cannot find.
     */
    @NonNull
    @Override
    public View getAdRootView() {
        return adView.findViewById(R.id.bottom_container);
    }

    @Override
    public ImageView getTagView() {

        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_interction_style_6;
    }

    @Override
    public TextView getTitleView() {
        return adView.findViewById(R.id.title);
    }

    /**
     * The second title slot is the countdown-close text view of this layout.
     */
    @Override
    public TextView getTitleView2() {
        return adView.findViewById(R.id.sceneAdSdk_count_down_close);
    }

    /**
     * The close icon acts as the ad-choices view.
     */
    @Override
    public View getAdChoicesView() {
        return adView.findViewById(R.id.iv_close);
    }

    @Override
    public ImageView getAdvertiserIconView() {

        return null;
    }

    /**
     * The base call gets the same argument first; the extra views are filled only when baseAdView
     * is non-null.
     */
    @Override
    public void setNativeDate(BaseAdView<?> baseAdView) {
        super.setNativeDate(baseAdView);

        if (baseAdView != null) {
            ImageView iconView = adView.findViewById(R.id.iv_app_icon_small);

            // Passes the value of getAdType as the image source to ImageLoader2, with the shared
            // config from ImageLoaderSetup.
            ImageLoader2.getInstance().displayImage(
                    baseAdView.getAdType(),
                    iconView,
                    ImageLoaderSetup.getConfig());

            TextView tvAppName = adView.findViewById(R.id.title_2);
            TextView tvAppDesc = adView.findViewById(R.id.sub_title_2);
            // The second title shows getAdId and the second subtitle shows getAdTitle.
            tvAppName.setText(baseAdView.getAdId());
            tvAppDesc.setText(baseAdView.getAdTitle());
        }
    }
}
