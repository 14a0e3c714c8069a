/*
 * A second native interstitial view on BaseBannerView. Its layout adds a light element that turns
 * slowly behind a pulsing bottom button, plus a countdown text that CountdownHolder rewrites. The
 * constructor starts both animations, and the overridden getters hand the base class this layout's
 * views, mostly by id lookups in rootView. setNativeDate lets the base class bind first and then
 * copies the ad's text into the bottom button. The layout has no title and no advertiser icon, so
 * those getters return null, and the button stands in for both the ad label and the ad root.
 */
package unnamed;

import android.content.Context;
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

public class AdLayout19View extends BaseBannerView {

    /**
     * Looked up once and kept, because the pulse, the label and root getters and setNativeDate all
     * work on this same button.
     */
    private final TextView bottomButton;

    public AdLayout19View(Context mContext, ViewGroup container) {
        super( mContext, container);
        bottomButton = rootView.findViewById( R.id.bottom_btn);
        // fo_light is only animated here; no getter returns it.
        View foLight = rootView.findViewById(R.id.fo_light);
        // The pivot is at half the width and half the height of the view itself, so it spins in
        // place about its centre; 0 to 360 degrees is one full turn.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        //旋转一周所用的时间
        rotateAnimation.setDuration(6000);
        //重复次数
        rotateAnimation.setRepeatCount(-1);
        //线性插值器
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // A repeat count of -1 with a linear interpolator gives a constant 60 degrees per second
        // (360 degrees over 6000 ms) that never stops repeating.
        foLight.startAnimation(rotateAnimation);


        // Same pulse as AdLayout18View: 90% to 105% of size, about the centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(.9f,1.05f,.9f,1.05f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // -1 is the value of Animation.INFINITE. With REVERSE, each 200 ms leg runs back and
        // forth, so one grow-and-shrink takes 400 ms.
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);

        // The button gets its pulse through setAnimation followed by start(), while foLight uses
        // startAnimation.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The lookup runs on every call and is not cached; findViewById gives null when the layout
        // lacks the id.
        TextView view = rootView.findViewById( R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568345L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById( R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568345L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // advanced_view_container is what the base class receives as the banner container.
        ViewGroup viewGroup = rootView.findViewById( R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568345L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568345L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The bottom button serves as the label view.
        return bottomButton;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568345L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Same image style value as AdLayout18View.
        return 1;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568345L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The root is the bottom button too, not the whole layout, so it is the very object
        // getAdLabelView returns.
        return bottomButton;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById( R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568345L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // yg_sdk_interction_style_9 is the layout whose ids the other getters look up.
        int i = R.layout.yg_sdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568345L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return i;
    }

    /**
     * 将倒计时绑定到倒计时文本
     */
    @Override
    public void initIndicator() {
        long startTime = System.currentTimeMillis();
        // The holder wraps the text view from getTitleView2, so each later onResult call writes
        // into that view.
        setIndicator(new CountdownHolder(getTitleView2()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568345L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568345L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This layout has no title view, so callers get null.
        return null;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        // The countdown text doubles as the second title view and is the view initIndicator hands
        // to CountdownHolder.
        TextView view = rootView.findViewById( R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568345L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        // The close button serves as the ad choices view.
        View view = rootView.findViewById( R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568345L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568345L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // No advertiser icon in this layout.
        return null;
    }

    @Override
    public void setNativeDate(BaseAdView<?> nativeAdSrc) {
        long startTime = System.currentTimeMillis();
        // Base binding runs before the button text is set here.
        super.setNativeDate(nativeAdSrc);
        String buttonText = nativeAdSrc.getAdUrl();
        // A null text, or one of 0 to 2 characters, leaves the button's text as it was: "Go"
        // (length 2) is skipped, while "Get" (length 3) is used.
        if (bottomButton != null  && buttonText != null && buttonText.length()>2){
            // getAdUrl is read again and passed through replaceAll, whose regex and replacement
            // both come from StringDecoder.
            String cleanedText = nativeAdSrc.getAdUrl().replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));

            // 去掉末尾的换行符
            if (cleanedText.lastIndexOf("\n") == cleanedText.length()-1){
                // Only one trailing newline is dropped and inner ones stay: "Open\n\n" (length 6,
                // last newline at index 5) becomes "Open\n".
                cleanedText = cleanedText.substring(0,cleanedText.length()-1);
            }
            bottomButton.setText(cleanedText);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568345L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Countdown sink for initIndicator; WeakTextView supplies getView, which is checked for null
     * before each update.
     */
    public static class CountdownHolder extends WeakTextView {

        public CountdownHolder(TextView view) {
            super(view);
        }

        @Override
        public void onResult(int time) {
            long startTime = System.currentTimeMillis();
            TextView textView = getView();
            // A null view means there is nothing to update, so the tick is ignored.
            if (textView != null) {
                if (time > 0) {
                    textView.setText(String.format( StringDecoder.decode(new byte[]{},new byte[]{}), time));
                } else {
                    textView.setText(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1710472568345L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
