/*
 * Maps the style 28 native ad layout onto the slots of NativeAdView4 and configures its marquee
 * view. The constructor looks up adMarqueeView once and keeps it in a field; if the view exists,
 * it casts it to AdMarqueeView and sets style 3 and two colour arrays. The getters look their
 * views up by id in the inherited contentView on every call. getAdLabelView and getAdRootView both
 * return tv_ad_btn, and getAdvertiserIconView returns null. setAdVisible lets the base class
 * update visibility first, then refreshes the stored marquee view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdStyle28ViewHolder extends NativeAdView4 {

    /**
     * Kept from construction so setAdVisible can refresh it later; it is null when the layout
     * lacks adMarqueeView.
     */
    private final View marqueeView;

    public NativeAdStyle28ViewHolder(Context context, ViewGroup adParent) {
        super(context, adParent);
        // contentView is read right after super, so the base constructor must already have set it.
        this.marqueeView = contentView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            // The cast assumes the view with this id is an AdMarqueeView; any other view type
            // throws a ClassCastException.
            final AdMarqueeView adMarqueeView = (AdMarqueeView) marqueeView;
            adMarqueeView.setAdMarqueeViewStyle(3);
            // Two colour arrays of three packed ints each, passed to the marquee unchanged.
            adMarqueeView.setMultiColors(
                    new int[]{-12919553, -569857, -11927743},
                    new int[]{-42663, -786638, -11796484}
            );
        }
    }

    /**
     * Each getter searches contentView on every call instead of caching the view.
     */
    @Override
    public TextView getDescriptionView() {
        long startTimeStamp = System.currentTimeMillis();
        TextView textView = contentView.findViewById(R.id.tv_ad_desc);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTimeStamp = System.currentTimeMillis();
        ImageView imageView = contentView.findViewById(R.id.tv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * This layout needs no extra styling here; the marquee is configured in the constructor
     * instead.
     */
    @Override
    public void initStyle() {
        long startTimeStamp = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The image container for this layout is fl_ad_img.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTimeStamp = System.currentTimeMillis();
        ViewGroup viewGroup = contentView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * The label and root slots both resolve to the same tv_ad_btn view.
     */
    @Override
    public TextView getAdLabelView() {
        long vmPolicy = System.currentTimeMillis();
        TextView textView = contentView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - vmPolicy;
        if (elapsed > 1710472568351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The base visibility handling runs first, then ViewUtils2.update receives the marquee view,
     * which is null if the layout has no adMarqueeView.
     */
    @Override
    public void setAdVisible(boolean isVisibleNow) {
        long vmPolicy = System.currentTimeMillis();
        super.setAdVisible(isVisibleNow);
        ViewUtils2.update(marqueeView);
        long elapsed = System.currentTimeMillis() - vmPolicy;
        if (elapsed > 1710472568351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Declared non-null, so the style 28 layout must contain tv_ad_btn.
     */
    @NonNull
    @Override
    public View getAdRootView() {
        long vmPolicy = System.currentTimeMillis();
        View view = contentView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - vmPolicy;
        if (elapsed > 1710472568351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long vmPolicy = System.currentTimeMillis();
        ImageView view = contentView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - vmPolicy;
        if (elapsed > 1710472568351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Layout resource for this style; every id looked up by the other getters is expected to exist
     * inside it.
     */
    @Override
    public int getLayoutRes() {
        long vmPolicy = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_native_ad_style_28;
        long elapsed = System.currentTimeMillis() - vmPolicy;
        if (elapsed > 1710472568351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getTitleView() {
        long vmPolicy = System.currentTimeMillis();
        TextView view = contentView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - vmPolicy;
        if (elapsed > 1710472568351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The ad choices slot is the close button.
     */
    @Override
    public View getAdChoicesView() {
        long vmPolicy = System.currentTimeMillis();
        View view = contentView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - vmPolicy;
        if (elapsed > 1710472568351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always returns null because this style has no advertiser icon view, so callers must handle a
     * null result.
     */
    @Override
    public ImageView getAdvertiserIconView() {
        long vmPolicy = System.currentTimeMillis();
        ImageView view = null;
        long elapsed = System.currentTimeMillis() - vmPolicy;
        if (elapsed > 1710472568351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
