/*
 * Base for custom banner ad views. On construction it puts a countdown indicator on the title text
 * view. initStyle installs a BannerImageRender over the banner container as the listener and
 * applies an image style that a subclass may choose. Countdown values arrive through the
 * AdViewHolder method setCountdown, which passes them to whichever indicator is set; subclasses
 * can swap the indicator with setIndicator.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

/**
 * 自定义的banner样式View
 * 倒计时由sdk设置提供。
 *
 */
public abstract class BaseBannerView extends NativeAdRenderer implements AdViewHolder {

    /**
     * Receives countdown values; stays null when there is no title view and setIndicator is never
     * called, and then countdowns are dropped.
     */
    private ResultCallback4 indicator;

    /**
     * initIndicator runs inside this constructor, so a subclass override of getTitleView2 runs
     * before that subclass's own fields are initialized.
     */
    public BaseBannerView(Context context, ViewGroup parent) {
        super(context, parent);
        initIndicator();
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        BannerImageRender render = new BannerImageRender(getBannerContainer());
        @ImageStyle
        int style = getImageStyle();
        // Zero means no style was chosen, so the render keeps its own default.
        if (style != 0) {
            render.setImageStyle(style);
        }
        setListener(render);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568339L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
    }

    /**
     * 请回配置图片样式
     */
    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568339L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
        // The default of 0 leaves the render's style untouched; override to return an ImageStyle.
        return 0;
    }

    /**
     * 默认由标题标签{@link #getTitleView2()}来实现
     */
    public void initIndicator() {
        long startTime = System.currentTimeMillis();
        TextView textView = getTitleView2();
        if (textView != null) {
            // The countdown is drawn on the title view itself.
            setIndicator(new CountdownTextView(textView));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568339L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
    }

    /**
     * 设置倒计时指示
     */
    public void setIndicator(ResultCallback4 indicator) {
        long startTime = System.currentTimeMillis();
        this.indicator = indicator;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568339L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
    }

    //Implement AdViewHolder below
    @Override
    public void setCountdown(int countdown) {
        long startTime = System.currentTimeMillis();
        // Guarded so that countdowns arriving before any indicator is set are ignored.
        if (indicator != null) {
            indicator.onResult(countdown);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568339L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
    }

    @Override
    public void setLegacyVisible(boolean legacyVisible) {
        // The legacy-visible flag has no effect in this base view.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568339L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
    }

    @Override
    public void setNativeDate(BaseAdView<?> nativeDate) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeDate);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568339L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
    }
}
