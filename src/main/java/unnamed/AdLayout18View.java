/*
 * Native interstitial layout on BaseBannerView. Each getter hands the base class one view of
 * yg_sdk_interction_style_8, found by id in rootView on every call, and the constructor sets the
 * bottom button pulsing. The button also serves as the ad label and the ad root, the close button
 * serves as the ad choices view, and this layout has no advertiser icon.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 原生插屏
 */
public class AdLayout18View extends BaseBannerView {

    /**
     * Kept from the constructor because the pulse animation and two getters share this one button.
     */
    private final TextView bottomButton;

    public AdLayout18View(Context context, ViewGroup container) {
        super(context, container);
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        // The button scales between 90% and 105% about its own centre. With REVERSE, an infinite
        // count and 200 ms per leg, one full grow-and-shrink cycle takes 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1.05f, // x轴的初始值和结束值
                0.9f, 1.05f, // y轴的初始值和结束值
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.sub_title);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getAdLabelView() {
        return bottomButton;
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        // Returns the same button as getAdLabelView rather than the whole layout.
        return getAdLabelView();
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_interction_style_8;
    }


    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.title);
    }

    @Override
    public TextView getTitleView2() {
        // The countdown text is offered as the second title view.
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public View getAdChoicesView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getAdvertiserIconView() {
        // Null, because this layout has no advertiser icon view.
        return null;
    }
}
