/*
 * Builds an ad view on top of BaseBannerView. Its constructor starts two endless animations, a
 * spinning light background and a pulsing button, and its overridden getters expose views found in
 * rootView. The label, title and advertiser icon slots are answered with null. initIndicator wires
 * the countdown text view to a CountdownTextUpdater, whose onResult rewrites that text for each
 * number it receives and hides it once the number drops below zero.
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

public class CountdownAdView2 extends BaseBannerView {

    private TextView adButton;

    /**
     * Relies on the superclass constructor having filled rootView. Both animated views are
     * optional: findViewById returns null when the layout lacks the id, and the matching animation
     * is then skipped.
     */
    public CountdownAdView2(Context context, ViewGroup parentView) {
        super(context, parentView);
        View lightBgView = rootView.findViewById(R.id.light_bg);
        if (lightBgView != null) {
            // One full turn from 0 to 360 degrees about the view's centre, since both pivots are
            // 0.5 of its own size. At 3000 ms per turn, repeated forever with a linear
            // interpolator, the light spins at a steady 120 degrees per second.
            RotateAnimation rotate = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(3000);
            rotate.setRepeatCount(Animation.INFINITE);
            LinearInterpolator rotateInterpolator = new LinearInterpolator();
            rotate.setInterpolator(rotateInterpolator);
            lightBgView.startAnimation(rotate);
        }
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales both axes from 70% to 105% about the button's centre. REVERSE runs every
            // other repeat backwards, so at 200 ms per leg one grow-and-shrink pulse takes 400 ms,
            // eased at both ends.
            ScaleAnimation scaleAnim = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setRepeatMode(Animation.REVERSE);
            scaleAnim.setRepeatCount(Animation.INFINITE);
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            scaleAnim.setInterpolator(interpolator);
            scaleAnim.setDuration(200);
            // setAnimation only attaches the animation; start() then marks it to begin when the
            // button is next drawn.
            adButton.setAnimation(scaleAnim);
            scaleAnim.start();
        }
    }

    /**
     * The layout id is fixed, so every instance of this view uses the same layout.
     */
    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutRes2 = R.layout.yg_sdk_interction_style_7;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568344L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes2;
    }

    /**
     * Always null, so this view supplies no ad label.
     */
    @Override
    public TextView getAdLabelView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568344L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always null; the only title-like text here is the countdown view returned by getTitleView2.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568344L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks the countdown view up again on every call instead of caching it. initIndicator builds
     * its updater from this result.
     */
    @Override
    public TextView getTitleView2() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.countdown_tv);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568344L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Null when the layout has no view with this id; the tag and container getters below behave
     * the same way.
     */
    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.ad_des);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568344L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568344L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.banner_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568344L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Returns the pulsing button captured in the constructor, not the whole layout.
     */
    @Override
    @NonNull
    public View getAdRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView button = adButton;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568344L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    /**
     * Fills the ad-choices slot with the close button from rootView.
     */
    @Override
    public View getAdChoicesView() {
        long currentTimeMillis = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568344L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568344L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the fixed value 1 for every instance.
     */
    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568344L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Must run after construction, because getTitleView2 searches rootView. The updater is passed
     * to the inherited setIndicator.
     */
    @Override
    public void initIndicator() {
        long currentTimeMillis = System.currentTimeMillis();
        setIndicator(new CountdownTextUpdater(getTitleView2()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568344L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes each integer result into the wrapped TextView. getView() can return null, so the text
     * is set only when a view comes back.
     */
    public static class CountdownTextUpdater extends WeakTextView {

        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onResult(int result) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                // The number is formatted into a decoded template and parsed as HTML, so markup in
                // the template styles it. This also happens for negative values, just before the
                // view is hidden.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), result)));
            }

            // For example, 3, 2, 1 and 0 stay visible, while -1 hides the view. Nothing here shows
            // it again if a later value is non-negative.
            if (result < 0) {
                ViewUtils2.hideView(textView);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472568344L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
