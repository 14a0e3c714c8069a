/*
 * Binds a native ad layout to the views the base ad view asks for. Each slot is taken from the
 * inflated adView by id, or is null where the slot is not used. The constructor hides the marquee
 * view. Later, onShowStateChanged shows or hides it in step with the ad's visibility, after the
 * base class has handled the change. initStyle attaches a banner image renderer to the banner
 * container, so that container must be findable in the layout returned by getLayoutRes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * 自定义布局 - 跑马灯
 */
public class BasicNativeAdView extends AdViewBaseLite {
    /**
     * Looked up once in the constructor; it may be null when the layout has no element with that
     * id.
     */
    private final View marqueeView;

    public BasicNativeAdView(Context context, ViewGroup nativeAdContainer){
        super(context,nativeAdContainer);
        // adView is the inherited field, and it is read only after the super call has run.
        marqueeView = adView.findViewById(R.id.adMarqueeView);
        // The null check keeps the constructor from failing on layouts that have no marquee.
        if(marqueeView != null){
            ViewUtils2.hide(marqueeView);
        }
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long t0 = System.currentTimeMillis();

        // This layout has no advertiser icon slot, so null is returned on every call.
        ImageView ret = null;

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getIconView() {
        long t0 = System.currentTimeMillis();

        // WARNING: icon is disabled
        ImageView ret = null;

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getDescView() {
        long t0 = System.currentTimeMillis();

        // The description slot is filled from the discount tag element rather than from a text
        // body.
        TextView ret = adView.findViewById(R.id.discount_tag);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();

        // WARNING: title is disabled
        TextView ret = null;

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getDescriptionView() {
        long t0 = System.currentTimeMillis();

        // getDescriptionView uses the title element, separate from getDescView above.
        TextView ret = adView.findViewById(R.id.tv_ad_title);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getAdChoicesView() {
        long t0 = System.currentTimeMillis();

        // The close button serves as the ad choices view.
        View ret = adView.findViewById(R.id.close_btn);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getTagView() {
        long t0 = System.currentTimeMillis();

        // The tag image comes from its own element, independent of the icon slots that return
        // null.
        ImageView ret = adView.findViewById(R.id.iv_tag);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();

        // This is the same container that initStyle passes to BannerImageRender.
        ViewGroup ret = adView.findViewById(R.id.fl_ad_img);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getLayoutRes() {
        long t0 = System.currentTimeMillis();

        // Layout style 8; the ids that the other getters look up are expected in it.
        int ret = R.layout.yg_sdk_native_ad_style_8;

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void initStyle() {
        long t0 = System.currentTimeMillis();

        // A new renderer is created on each call, bound to the banner container found at that
        // moment.
        setListener(new BannerImageRender(getBannerContainer()));

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long t0 = System.currentTimeMillis();

        // Returns the button element, the same view getAdLabelView returns, so both share one id.
        View ret = adView.findViewById(R.id.tv_ad_btn);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    @Override
    public void onShowStateChanged(boolean isShow) {
        long t0 = System.currentTimeMillis();

        // The base class handles the change first. Only then does the marquee follow isShow: true
        // shows it and false hides it.
        super.onShowStateChanged(isShow);
        if(isShow){
            ViewUtils2.show(marqueeView);
        }else{
            ViewUtils2.hide(marqueeView);
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdLabelView() {
        long t0 = System.currentTimeMillis();

        TextView ret = adView.findViewById(R.id.tv_ad_btn);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long t0 = System.currentTimeMillis();

        // As the annotation marks, this may be null when the layout lacks the shake group.
        ViewGroup ret = adView.findViewById(R.id.fl_shake_group);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
