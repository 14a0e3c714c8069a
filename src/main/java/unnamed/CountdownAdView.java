/*
 * Fills a countdown interstitial layout by handing the base banner view the views it asks for. The
 * constructor looks up the bottom button, countdown title and scene title image, and starts an
 * endless pulse animation on the button. The bottom button serves as the ad label view and the ad
 * root view, and getIconView, getTitleView and getAdvertiserIconView return null. initIndicator
 * attaches a CountdownUpdater to the countdown text. Each onResult either shows the remaining time
 * or, once it reaches zero, swaps the countdown title for the scene title image. setNativeDate
 * additionally writes the ad's getAdUrl value onto the button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 类描述: 插屏广告样式12，带倒计时
 */

public class CountdownAdView extends BaseBannerView {

    private TextView bottomBtn;
    private LinearLayout countdownTitle;
    private ImageView sceneTitleImage;

    public CountdownAdView(Context context, ViewGroup viewGroup) {

        super(context, viewGroup);

        bottomBtn = rootView.findViewById(R.id.bottom_btn);
        countdownTitle = rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);

        // Scales from 90% to 100% around the view's centre. With a duration of 200 ms and an
        // infinite REVERSE repeat, the button grows for 200 ms and then shrinks for 200 ms, a 400
        // ms pulse that never stops.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // The animation is attached and then started right away, so the pulse runs from the moment
        // the view is built.
        bottomBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long time;
        TextView funcResult = rootView.findViewById(R.id.sceneadsdk_sub_title);

        time = System.currentTimeMillis() - startTime;

        if (time > 1710472568342L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return funcResult;
    }

    @Override
    public ImageView getIconView() {
        long time;
        long startTime = System.currentTimeMillis();
        time = System.currentTimeMillis() - startTime;

        if (time > 1710472568342L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returns null, so the base class gets no icon view from this style.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time;
        long startTime = System.currentTimeMillis();

        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        time = System.currentTimeMillis() - startTime;

        if (time > 1710472568342L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        long time;

        // Uses the same id as bottomBtn, so the ad label view and the ad root view are one button.
        TextView textView = rootView.findViewById(R.id.bottom_btn);
        time = System.currentTimeMillis() - startTime;

        if (time > 1710472568342L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public int getImageStyle() {

        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;

        if (time > 1710472568342L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return 1;
    }

    @Override
    public @NonNull
    View getAdRootView() {
        long startTime = System.currentTimeMillis();
        TextView textView = bottomBtn;
        long time = System.currentTimeMillis() - startTime;

        if (time > 1710472568342L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        // Returns the bottom button instead of the inflated layout root, so the base class treats
        // the button as the ad's root view.
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long time;
        ImageView imageView;
        long startTime = System.currentTimeMillis();

        imageView = rootView.findViewById(R.id.ad_tag);
        time = System.currentTimeMillis() - startTime;

        if (time > 1710472568342L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return imageView;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        long time;
        int funcResult = R.layout.yg_sdk_interction_style_12;
        time = System.currentTimeMillis() - startTime;

        if (time > 1710472568342L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return funcResult;
    }

    @Override
    public void initIndicator() {
        long startTime = System.currentTimeMillis();
        // The indicator is bound to the countdown text from getTitleView2, because getTitleView
        // returns null in this style.
        setIndicator(new CountdownUpdater(getTitleView2()));
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472568342L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;

        if (time > 1710472568342L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return null;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);

        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472568342L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return textView;
    }

    @Override
    public View getAdChoicesView() {
        long time;
        long startTime = System.currentTimeMillis();
        // The close button is handed over as the ad-choices view.
        View view = rootView.findViewById(R.id.close_btn);

        time = System.currentTimeMillis() - startTime;
        if (time > 1710472568342L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return view;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long time;
        long startTime = System.currentTimeMillis();

        time = System.currentTimeMillis() - startTime;

        if (time > 1710472568342L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return null;
    }

    @Override
    public void setNativeDate(BaseAdView<?> baseAdView) {
        long startTime = System.currentTimeMillis();

        // The base class binds the ad first; then the button text is replaced with getAdUrl. A
        // null ad skips only that second step.
        super.setNativeDate(baseAdView);

        if (baseAdView != null) {
            bottomBtn.setText(baseAdView.getAdUrl());
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472568342L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A non-static inner class, so each countdown tick can change countdownTitle and
     * sceneTitleImage of the enclosing view as well as the wrapped text view.
     */
    public class CountdownUpdater extends WeakTextView {

        public CountdownUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onResult(int remainTime) {

            long startTime = System.currentTimeMillis();
            long time;

            // When getView returns null, the tick changes nothing, including the title swap.
            TextView textView = getView();

            if (textView != null) {
                // A positive value, e.g. 5, is formatted into the decoded pattern and shown. A
                // value of 0 or below leaves the text as it was and switches visibility instead.
                if (remainTime > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), remainTime));
                } else {
                    // 倒计时结束：隐藏倒计时标题，显示场景标题图
                    countdownTitle.setVisibility(View.GONE);
                    sceneTitleImage.setVisibility(View.VISIBLE);
                }
            }

            time = System.currentTimeMillis() - startTime;
            if (time > 1710472568342L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }
}
