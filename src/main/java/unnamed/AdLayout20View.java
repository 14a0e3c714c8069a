/*
 * Binds a banner ad template to concrete views: each getter overridden from BaseBannerView answers
 * one view role by looking up a fixed id inside bannerContainer, and getLayoutRes names the layout
 * those ids belong to. The constructor finds the bottom button once, keeps it in a field and
 * starts an endless pulsing scale animation on it. setNativeDate lets the base class bind the ad
 * first and then writes the ad's URL as the button text. The button also serves as the ad root
 * view, while the advertiser icon role has no view here.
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

public class AdLayout20View extends BaseBannerView {

    /**
     * The only view kept in a field; found once in the constructor and shared by getAdRootView and
     * setNativeDate, so both work on the same button that carries the animation.
     */
    private final TextView bottomButton;

    /**
     * Relies on the super constructor having set bannerContainer, since the lookup right after
     * super() reads it; if the layout has no bottom_btn, findViewById yields null and the
     * animation calls below throw.
     */
    public AdLayout20View(Context context, ViewGroup container) {
        super(context, container);

        //获取控件
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);

        //设置动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // Scales from 0.9 to 1.05 around the button's centre (pivot at 0.5 of its own size);
        // REVERSE with INFINITE repeats turns that into a pulse of 200 ms growing and 200 ms
        // shrinking back to 0.9, so one full beat takes 400 ms and it never stops on its own.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation to the button and start() arms it for the next drawn
        // frame, so the pulse begins as soon as the button is drawn.
        bottomButton.setAnimation(scaleAnimation);
scaleAnimation.start();
    }

    /**
     * Each getter does its own findViewById on every call, with nothing cached, and yields null
     * when the inflated layout has no view with that id.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * The ad label role is served by the default_btn view, not by a separate label id.
     */
    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * A fixed image style of 1 for every instance of this layout.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_interction_style_10;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The second title role is filled by the countdown text view.
     */
    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The ad choices role maps to the close button.
     */
    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This layout has no advertiser icon, so callers get null.
     */
    @Override
    public ImageView getAdvertiserIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Base binding runs first, then the button text is set from getAdUrl; a null baseAdView is
     * still handed to super but leaves the button text unchanged.
     */
    @Override
    public void setNativeDate(BaseAdView<?> baseAdView) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(baseAdView);
        if (baseAdView != null) {
            bottomButton.setText(baseAdView.getAdUrl());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
