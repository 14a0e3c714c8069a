/*
 * Fills the view slots of an AdViewBaseLite for layout yg_sdk_native_ad_style_17 by looking ids up
 * under container. It is the only style here that overrides getShakeView, returning the
 * fl_shake_group view. It is also the only one whose ad root is container itself. The title,
 * subtitle, tag and the advanced_view_container banner area are found by id. The icon, label,
 * ad-choices and advertiser-icon slots are null. initStyle registers a BannerImageRender over the
 * banner container.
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
 * AdViewBaseLite subclass; the constructor forwards both arguments.
 */
public class NativeAdType39View extends AdViewBaseLite {

    public NativeAdType39View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public void initStyle() {
        long start = System.currentTimeMillis();
        // The banner container is resolved now and fixed into the new render, which becomes the
        // listener.
        setListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The image area is advanced_view_container, rather than the news_single_img used by
        // styles 34 to 37.
        ViewGroup group = container.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no icon view, so the method returns null.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title and description come from the sceneadsdk_default_ad_title and ad_subtitle ids
        // under container.
        TextView view = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdLabelView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no ad label, so the method returns null.
        return null;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        // The tag is an image view found by ad_tag; null if it is absent.
        ImageView view = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getAdChoicesView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no ad-choices view, so the method returns null.
        return null;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no advertiser icon, so the method returns null.
        return null;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_17;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    @Nullable
    public ViewGroup getShakeView() {
        long start = System.currentTimeMillis();
        // Marked @Nullable because findViewById gives null when the layout has no fl_shake_group,
        // and callers must allow for that.
        ViewGroup group = container.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long start = System.currentTimeMillis();
        // The root is container itself, rather than a child found by id.
        ViewGroup root = this.container;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }
}
