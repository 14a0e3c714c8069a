/*
 * Maps the interaction-ad layout yg_sdk_interction_style_4 onto the slots of BaseBannerView:
 * title, description, icon, tag, close control, countdown text and image views. Each getter looks
 * its view up by id in the inherited contentView on every call, and Android's findViewById returns
 * null when the layout has no such id. getAdLabelView and getAdRootView both return the btn view,
 * and getImageStyle returns a fixed value. setNativeDate lets the base class bind the content
 * first, then loads the same content into the banner_2 image through an ImageViewCallback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewHolder extends BaseBannerView {

    public InteractionAdViewHolder(Context context, ViewGroup adParent) {
        super(context, adParent);
    }

    /**
     * The view is searched for on every call rather than cached, so the result follows whatever
     * contentView holds at that moment.
     */
    @Override
    public TextView getDescriptionView() {
        long startTimeStamp = System.currentTimeMillis();
        TextView textView = contentView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }


    /**
     * This is the small icon slot; the larger banner_2 image is served separately by
     * getAdvertiserIconView.
     */
    @Override
    public ImageView getIconView() {
        long startTimeStamp = System.currentTimeMillis();
        ImageView imageView = contentView.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The banner container for this layout; it is null if style 4 lacks banner_container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTimeStamp = System.currentTimeMillis();
        ViewGroup viewGroup = contentView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Returns the btn view, the same object getAdRootView returns, so the label slot and the root
     * slot share one view.
     */
    @Override
    public TextView getAdLabelView() {
        long startTimeStamp = System.currentTimeMillis();
        TextView textView = contentView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Fixed image style 1 for this holder; it does not depend on the bound content.
     */
    @Override
    public int getImageStyle() {
        long startTimeStamp = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Declared non-null, so the style 4 layout must contain a btn view, or callers receive null
     * despite the annotation.
     */
    @NonNull
    @Override
    public View getAdRootView() {
        long startTimeStamp = System.currentTimeMillis();
        View view = contentView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The tag image slot maps to native_interction_ad_tag.
     */
    @Override
    public ImageView getTagView() {
        long startTimeStamp = System.currentTimeMillis();
        ImageView view = contentView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Layout resource for this style; every id the other getters look up is expected to exist
     * inside it.
     */
    @Override
    public int getLayoutRes() {
        long startTimeStamp = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_interction_style_4;
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getTitleView() {
        long startTimeStamp = System.currentTimeMillis();
        TextView textView1 = contentView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView1;
    }

    /**
     * The second title slot is the countdown text view, not another title.
     */
    @Override
    public TextView getTitleView2() {
        long startTimeStamp = System.currentTimeMillis();
        TextView getTitleView2 = contentView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return getTitleView2;
    }

    /**
     * The ad choices slot maps to the close button view.
     */
    @Override
    public View getAdChoicesView() {
        long startTimeStamp = System.currentTimeMillis();
        View adChoicesView = contentView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adChoicesView;
    }

    /**
     * The advertiser icon slot maps to banner_2; setNativeDate loads the ad image into it.
     */
    @Override
    public ImageView getAdvertiserIconView() {
        long startTimeStamp = System.currentTimeMillis();
        ImageView imageView0 = contentView.findViewById(R.id.banner_2);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView0;
    }

    /**
     * Binds through the base class first. Then, only when banner_2 exists, it hands the same
     * content to a new ImageViewCallback that wraps that view. A layout without banner_2 skips the
     * image step with no error.
     */
    @Override
    public void setNativeDate(BaseAdView<?> content) {
        long startTimeStamp = System.currentTimeMillis();
        super.setNativeDate(content);
        ImageView iconView = getAdvertiserIconView();
        if (iconView != null) {
            // A new callback is created on each call, holding only this image view.
            new ImageViewCallback(iconView).onDataReady(content);
        }
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472568343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
