/*
 * Describes a native-ad layout style with an icon, title, subtitle, discount tag, close button and
 * shake area. getLayoutRes names the layout, and each getter finds its child in the inherited
 * adView by id, giving null when the id is absent. initStyle gives setListener a BannerImageRender
 * around the banner container. Two text slots use separate ids: getDescriptionView reads
 * ad_subtitle and getDescView reads discount_tag. getAdRootView returns whatever getAdLabelView
 * returns. adView must be set before initStyle or any getter runs.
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

public class NativeAdViewHolder2 extends NativeAdView4 {
    /**
     * Forwards both arguments to NativeAdView4.
     */
    public NativeAdViewHolder2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // ad_subtitle fills the description slot; the discount text has its own getter,
        // getDescView.
        TextView view = adView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568346L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // ad_icon is the only icon this style fills; getAdvertiserIconView returns null.
        ImageView view = adView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568346L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // The renderer gets advanced_view_container, or null if the layout lacks it. No corner
        // radius is passed.
        setListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568346L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This is the group passed to the renderer in initStyle.
        ViewGroup group = adView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568346L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return group;
    }

    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        // The label slot is the default_btn view. getAdRootView returns this same view, so
        // changing the id changes the root too.
        TextView view = adView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568346L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Marked Nullable, so a layout without fl_shake_group is allowed and simply yields null.
        ViewGroup group = adView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568346L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return group;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // The root reported for the ad is the default_btn TextView from getAdLabelView, not
        // adView.
        TextView view = getAdLabelView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568346L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = adView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568346L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // The layout must contain every id looked up in this class, from ad_subtitle to
        // discount_tag.
        int layoutRes = R.layout.yg_sdk_native_ad_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568346L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = adView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568346L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        // The ad-choices slot is filled by the close_btn view.
        View view = adView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568346L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // A second description-like slot, separate from getDescriptionView's ad_subtitle.
        TextView view = adView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568346L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    /**
     * This style has no advertiser icon.
     */
    @Override
    public ImageView getAdvertiserIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568346L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return null;
    }
}
