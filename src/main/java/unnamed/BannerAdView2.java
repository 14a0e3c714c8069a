/*
 * Supplies the layout resource and child views for a banner-style ad built on NativeAdView4. Each
 * getter looks up one view in the inherited rootView by id. getAdLabelView also paints the label
 * with the stored gradient and text color. initStyle attaches a BannerImageRender to the container
 * view as the listener. setTextColor and setGradientColors only take effect if they run before
 * getAdLabelView, because that getter is the only place the styling is applied. Every method wraps
 * its work in the same elapsed-time check and prints the duration only when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class BannerAdView2 extends NativeAdView4 {

    /**
     * Default two-stop gradient for the label background; getAdLabelView applies a gradient only
     * when this array holds at least two colors.
     */
    private int[] gradientColors = new int[]{-703155, -3656204};
    /**
     * Parsed once, when the object is constructed; a value of 0 counts as unset and leaves the
     * label's own text color in place.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public BannerAdView2(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public ViewGroup getBannerContainer() {
        // This is the timing pattern shared by every method here: the difference is in
        // milliseconds and is printed, with the StringDecoder string appended, only when it
        // exceeds the constant below.
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById yields null if the layout has no view with this id, and initStyle passes
        // the result straight to BannerImageRender.
        final ViewGroup viewGroup = rootView.findViewById(R.id.ad_view_container);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472568355L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        final TextView textView = rootView.findViewById(R.id.ad_title);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472568355L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        final TextView textView = rootView.findViewById(R.id.ad_des);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472568355L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getAdLabelView() {
        long currentTimeMillis = System.currentTimeMillis();
        final TextView textView = rootView.findViewById(R.id.ad_btn);
        // Rejects null and single-color arrays, although setGradientColors already expands one
        // color to two; when the check fails, the label keeps its layout background.
        if (gradientColors != null && gradientColors.length > 1) {
            final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            // The radius goes through TimedFloatConverter, so the resulting value depends on that
            // converter, not directly on the literal 22.
            gradientDrawable.setCornerRadius(TimedFloatConverter.convertFloatToIntAlt(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            textView.setBackground(gradientDrawable);
        }
        // Zero is the marker for no override, so a fully transparent color can't be applied
        // through setTextColor.
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472568355L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        final ImageView imageView = rootView.findViewById(R.id.ad_icon);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472568355L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        final ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472568355L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        final int res = R.layout.yg_sdk_video_draw_style_layout;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472568355L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Only stores the color; it reaches the view the next time getAdLabelView runs.
     */
    public void setTextColor(int textColor) {
        long currentTimeMillis = System.currentTimeMillis();
        this.textColor = textColor;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472568355L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Arrays of two or more colors are kept as given, and a single color is doubled into a flat
     * gradient, so {c} becomes {c, c}. Null or empty input leaves the current colors unchanged.
     */
    public void setGradientColors(int[] gradientColors) {
        long currentTimeMillis = System.currentTimeMillis();
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472568355L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null, so callers get no ad-choices view from this style.
     */
    @Override
    public View getAdChoicesView() {
        long currentTimeMillis = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472568355L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Likewise returns null, because this style provides no advertiser icon view.
     */
    @Override
    public ImageView getAdvertiserIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472568355L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call builds a new renderer; if ad_view_container is missing from rootView, the
        // renderer receives null as its container.
        final BannerImageRender bannerImageRender = new BannerImageRender(this.getBannerContainer());
        bannerImageRender.setImageStyle(this.getImageStyle());
        this.setListener(bannerImageRender);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472568355L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The click_view child, not rootView itself, is returned as the ad root view.
        final View viewById = rootView.findViewById(R.id.click_view);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472568355L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    /**
     * Always returns 2, a value from the ImageStyle set, which initStyle hands to
     * BannerImageRender.
     */
    public @ImageStyle
    int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472568355L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2;
    }
}
