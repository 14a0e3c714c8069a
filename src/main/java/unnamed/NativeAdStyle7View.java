/*
 * Binds a native ad to the style 7 layout by naming which view inside the inflated root serves
 * each ad slot. Every getter searches mRootView with findViewById on each call rather than
 * caching, so it returns null if the root does not yet hold the layout from getLayoutRes or the id
 * is missing from it. initStyle builds its banner renderer from getBannerContainer, so it depends
 * on that same lookup. getAdvertiserIconView is the one getter that does not touch the layout.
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
 * Native ad view bound to the style 7 layout.
 */
public class NativeAdStyle7View extends NativeAdView4 {

    /**
     * Forwards both arguments to NativeAdView4; the inherited mRootView is the view that every
     * getter here searches.
     */
    public NativeAdStyle7View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * The description slot uses id tv_ad_title, while the title slot further down uses
     * tv_ad_icon_name; keep both in step with the layout when renaming ids.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = mRootView.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568353l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = mRootView.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568353l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Calls getBannerContainer, so mRootView must already hold the layout; a null container would
     * be passed to BannerImageRender as is.
     */
    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        setListener(new BannerImageRender(getBannerContainer()));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568353l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * fl_ad_img is a ViewGroup, so the banner image is placed inside it rather than into an
     * ImageView directly.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = mRootView.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568353l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        TextView view = mRootView.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568353l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Nullable because findViewById yields null when fl_shake_group is absent, so callers must
     * check before adding shake content.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = mRootView.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568353l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Looks up tv_ad_btn, the same id as getAdLabelView, so both slots return the same TextView
     * instance.
     */
    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        View view = mRootView.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568353l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = mRootView.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568353l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Every id looked up by the other getters is expected to exist in this layout resource.
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_7;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568353l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = mRootView.findViewById(R.id.tv_ad_icon_name);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568353l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The close_btn view serves as the ad choices slot.
     */
    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        View view = mRootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568353l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This style has no advertiser icon: always returns null, so callers must handle a missing
     * view here.
     */
    @Override
    public ImageView getAdvertiserIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568353l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
