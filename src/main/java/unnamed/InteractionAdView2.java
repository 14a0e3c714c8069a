/*
 * Builds an interstitial ad layout on top of BaseBannerView, with a spinning light background
 * behind a pulsing action button and a countdown line. The constructor runs after the superclass
 * has filled `container`, starts both endless animations and keeps the button in `adButton`. The
 * overridden getters hand the base class the subviews it binds, most of them found by id in
 * `container`, while the title slot stays empty. `initIndicator` wires a `CountdownUpdater` to the
 * countdown text. `setNativeDate` lets the superclass bind the ad first and then writes the
 * cleaned ad URL onto the button.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏广告样式，背景光效旋转，按钮循环缩放，带倒计时
 */
public class InteractionAdView2 extends BaseBannerView{
    /**
     * Set once in the constructor and read by `getAdLabelView`, `getAdRootView` and
     * `setNativeDate`; it stays null when the layout has no `ad_btn`, which switches off the pulse
     * and the URL text.
     */
    private TextView adButton;

    public InteractionAdView2(Context context, ViewGroup parent) {
        super(context, parent);
        // `container` is only usable here because the `super` call has already populated it; the
        // light view is optional, so a layout without it simply gets no rotation.
        final View lightBgView = container.findViewById(R.id.light_bg);
        if (lightBgView != null) {
            // Pivots at the view's own centre (0.5, 0.5) and turns a full 360 degrees in 3000 ms
            // with a linear interpolator, so the speed stays constant at 120 degrees per second
            // and repeats forever.
            final RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(3000L);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            lightBgView.startAnimation(rotate);
        }
        adButton = container.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales both axes from 70% to 105% around the centre in 200 ms; REVERSE with INFINITE
            // repeats makes it shrink back again, so one grow-and-shrink pulse takes 400 ms.
            final ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200L);
            // `setAnimation` only attaches the animation to the button, so the explicit `start()`
            // below is what sets it running.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // Looked up again on every call rather than cached, so it returns null if the inflated
        // layout has no `ad_des`.
        TextView view = container.findViewById(R.id.ad_des);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568344L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup viewGroup = container.findViewById(R.id.banner_container);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568344L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getAdLabelView() {
        long start = System.currentTimeMillis();
        // The same button object is returned as both the label view and the root view, so the base
        // class binds label text and root handling to one widget.
        TextView textView = adButton;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568344L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568344L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed image style for this layout; the value is not derived from the ad data.
        return 1;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long start = System.currentTimeMillis();
        // Reports the action button, not the whole container, as the ad root; the `@NonNull`
        // contract only holds when the layout contains `ad_btn`.
        TextView textView = adButton;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568344L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView imageView = container.findViewById(R.id.native_interction_ad_tag);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568344L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        int yg_sdk_interction_style_5 = R.layout.yg_sdk_interction_style_5;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568344L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_5;
    }

    @Override
    public void initIndicator() {
        long start = System.currentTimeMillis();
        // Drives the countdown through `getTitleView2`, which is the `countdown_tv` lookup, so
        // this must run after the layout is in `container`.
        setIndicator(new CountdownUpdater(getTitleView2()));
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568344L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // No regular title slot exists in this layout; the only text fed by the indicator is the
        // countdown view returned by `getTitleView2`.
        TextView textView = null;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568344L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView2() {
        long start = System.currentTimeMillis();
        // Supplies the countdown text view that `initIndicator` hands to `CountdownUpdater`.
        TextView view = container.findViewById(R.id.countdown_tv);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568344L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getAdChoicesView() {
        long start = System.currentTimeMillis();
        // The close button fills the ad-choices slot.
        View findViewById = container.findViewById(R.id.close_btn);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568344L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long start = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568344L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no advertiser icon, so callers always get null here.
        return null;
    }

    /**
     * Turns each countdown tick into text on the wrapped view and fires the finish hook once the
     * value drops below zero.
     */
    public static class CountdownUpdater extends WeakTextView {

        public CountdownUpdater(TextView view) {
            super(view);
        }

        @Override
        public void onResult(int time) {
            long start = System.currentTimeMillis();
            // `getView` can yield null, so the text update is guarded; the finish check below runs
            // regardless.
            final TextView view = getView();
            if (view != null) {
                // The decoded string is used as a format pattern whose single argument is `time`,
                // and the result is parsed as HTML before display.
                view.setText(Html.fromHtml(String.format(StringCipher.decode(new byte[]{}, new byte[]{}), time)));
            }
            // Zero is still shown as a normal tick and only a negative value ends the countdown;
            // the finish hook is called even when the view is null and receives that null.
            if (time < 0) {
                ViewUtils2.onCountdownFinish(view);
            }
            long currentTimeMillis = System.currentTimeMillis() - start;
            if (currentTimeMillis > 1710472568344L) {
                System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setNativeDate(BaseAdView<?> nativeAd) {
        long start = System.currentTimeMillis();
        // The superclass binds the ad first, so the text set on the button below is what remains
        // after this method returns.
        super.setNativeDate(nativeAd);
        final String adUrl = nativeAd.getAdUrl();
        // A missing button, a null URL or a URL of two characters or fewer leaves the button text
        // unchanged.
        if (adButton != null && adUrl != null && adUrl.length() > 2) {
            String url = nativeAd.getAdUrl().replaceAll(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            // Drops one trailing newline: for "abc\n" the length is 4 and `lastIndexOf` gives 3,
            // so the text becomes "abc"; a newline anywhere else is kept.
            if (url.lastIndexOf("\n") == url.length() - 1) {
                url = url.substring(0, url.length() - 1);
            }
            adButton.setText(url);
        }
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568344L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
