/*
 * Describes a native-ad layout style that fills a description line, an image banner and a tag.
 * getLayoutRes names the layout, the non-null getters find children by id in the inherited field
 * bannerContainer, and getAdRootView returns that field itself. The title, ad label, advertiser
 * icon and ad-choices getters return null. initStyle gives setListener a BannerImageRender built
 * from the banner container alone, with no corner radius argument. bannerContainer must be set
 * before initStyle or any getter runs, since each lookup goes through it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdType49View extends NativeAdView4 {

    /**
     * The parameter goes only to the base constructor; the methods read the inherited
     * bannerContainer field instead.
     */
    public NativeAdType49View(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        try {
            // The layout must keep news_title, ad_tag and news_single_img, or their getters return
            // null.
            return R.layout.yg_sdk_native_ad_style_27;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568351L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568351L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        try {
            // The description comes from news_title. The generic findViewById result is cast to
            // TextView on return, so a view of another type under that id throws
            // ClassCastException.
            return bannerContainer.findViewById(R.id.news_title);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568351L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568351L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        try {
            // The same cast rule applies here, to ImageView.
            return bannerContainer.findViewById(R.id.ad_tag);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568351L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568351L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try {
            // The field named bannerContainer is the root; the group returned is its
            // news_single_img child, which initStyle hands to the renderer.
            return bannerContainer.findViewById(R.id.news_single_img);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568351L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        try {
            // A null container, from a layout without news_single_img, reaches the renderer as
            // null.
            setListener(new BannerImageRender(getBannerContainer()));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568351L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        try {
            // The root is the whole bannerContainer, not the group getBannerContainer returns.
            return bannerContainer;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568351L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568351L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
