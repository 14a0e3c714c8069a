/*
 * Supplies the view mapping for native ad style 2, reusing all construction and binding logic from
 * NativeAdView4 and only changing where each slot is found. Every getter looks its view up by id
 * in `container` at call time rather than caching it, so any slot returns null when the layout
 * lacks that id. `initStyle` attaches a `BannerImageRender` to the banner container, and the root
 * view reported to the base class is the default button from `getAdLabelView`. The advertiser-icon
 * slot is always empty.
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
 * 原生广告样式2
 */
public class NativeAdView2 extends NativeAdView4 {

    /**
     * No work of its own; layout inflation and setup come from NativeAdView4, which reads the
     * overridden getters below.
     */
    public NativeAdView2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // The subtitle view serves as the description, separate from the `discount_tag` view
        // returned by `getDescView`.
        TextView view = container.findViewById(R.id.ad_subtitle);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568349L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.ad_icon);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568349L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initStyle() {
        long start = System.currentTimeMillis();
        // Resolves the banner container at call time, so the layout must already be in `container`
        // when `initStyle` runs, or the renderer receives null.
        setListener(new BannerImageRender(getBannerContainer()));
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568349L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Media and banner content is placed in `advanced_view_container`, the same view
        // `initStyle` hands to the image renderer.
        ViewGroup view = container.findViewById(R.id.advanced_view_container);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568349L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdLabelView() {
        long start = System.currentTimeMillis();
        // Looked up fresh on each call, so `getAdRootView` and any other caller get whatever
        // `default_btn` is at that moment.
        TextView adButton = container.findViewById(R.id.default_btn);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568349L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adButton;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // Returns null when the layout has no `fl_shake_group`, which the `@Nullable` annotation
        // allows callers to expect.
        ViewGroup view = container.findViewById(R.id.fl_shake_group);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568349L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long start = System.currentTimeMillis();
        // The button doubles as the ad root, so the `@NonNull` promise depends on `default_btn`
        // being present in the layout.
        TextView adLabelView = getAdLabelView();
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568349L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLabelView;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView imageView = container.findViewById(R.id.ad_tag);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568349L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // Selects the layout that all the ids looked up in this class must belong to.
        int yg_sdk_native_ad_style_2 = R.layout.yg_sdk_native_ad_style_2;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568349L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_2;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568349L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getAdChoicesView() {
        long start = System.currentTimeMillis();
        // The close button fills the ad-choices slot.
        View findViewById = container.findViewById(R.id.close_btn);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568349L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        // A second text slot, distinct from `getDescriptionView`, bound to the `discount_tag`
        // view.
        TextView view = container.findViewById(R.id.discount_tag);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568349L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long start = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1710472568349L) {
            System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no advertiser icon, so callers always get null here.
        return null;
    }
}
