/*
 * Maps native ad layout style 23 onto the ad slots. Under rootView it looks up a news_title text,
 * a news_single_img image container and a close_btn ad-choices view, and it reports rootView as
 * the ad root. initStyle wraps the image container in a BannerImageRender built with a boolean
 * flag of true and registers it through setListener. Label, tag, title and advertiser icon return
 * null, and getIconView is not overridden, so the icon slot comes from NativeAdView4. Each
 * override times itself and prints through StringDecoder only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 类描述:资讯广告样式23  单图卡片广告
 */
public class NativeAdType45View extends NativeAdView4 {
    public NativeAdType45View(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long time;
        // The description role is served by the news_title view; the result is null if that id is
        // absent.
        TextView funcResult = rootView.findViewById(R.id.news_title);
        time = System.currentTimeMillis() - startTime;

        if (time > 1710472568350L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return  funcResult;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();

        // The true argument selects a BannerImageRender constructor that differs from the int
        // corner-size overload used in styles 19 and 20; what the flag means is defined in that
        // class.
        setListener(new BannerImageRender(getBannerContainer(), true));

        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472568350L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long time;

        // getBannerContainer is evaluated before the renderer is constructed, so this lookup
        // result, possibly null, is what the renderer wraps.
        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);
        time = System.currentTimeMillis() - startTime;

        if (time > 1710472568350L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472568350L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public @NonNull View getAdRootView() {
        long startTime = System.currentTimeMillis();
        long time;
        // rootView is copied to a local first so the timing check runs before the value is
        // returned.
        ViewGroup viewGroup = rootView;
        time = System.currentTimeMillis() - startTime;

        if (time > 1710472568350L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public ImageView getTagView() {
        long time;
        long startTime = System.currentTimeMillis();

        time = System.currentTimeMillis() - startTime;

        if (time > 1710472568350L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return null;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        long time;
        // Layout id for style 23; the lookups in this class expect its ids under rootView.
        int funcResult = R.layout.yg_sdk_native_ad_style_23;
        time = System.currentTimeMillis() - startTime;

        if (time > 1710472568350L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return funcResult;
    }

    @Override
    public TextView getTitleView() {
        long time;
        long startTime = System.currentTimeMillis();

        time = System.currentTimeMillis() - startTime;

        if (time > 1710472568350L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return null;
    }

    @Override
    public View getAdChoicesView() {
        long time;
        long startTime = System.currentTimeMillis();
        // close_btn serves as the ad-choices slot and is typed as View, so no cast is involved.
        View view = rootView.findViewById(R.id.close_btn);

        time = System.currentTimeMillis() - startTime;
        if (time > 1710472568350L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return view;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long time;
        long startTime = System.currentTimeMillis();

        time = System.currentTimeMillis() - startTime;

        if (time > 1710472568350L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return null;
    }

}
