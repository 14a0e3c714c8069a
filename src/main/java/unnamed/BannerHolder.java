/*
 * Wraps one ad banner view whose kind is chosen once from the config's type: type 1 builds an
 * ExpressBannerView, and any other type builds a TemplateBannerView. Neither inner view class
 * keeps view references of its own. Each lookup for the root, container, title, icon, label and
 * similar views, and for the layout resource, is passed to the DialogCallback stored in the
 * holder. Each view also copies its inherited layoutStyle into that config, once when it is built
 * and again in initStyle, which then installs an AdvancedBannerRender listener over the container
 * the config supplies.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.syhsdk.router.a.AdvancedBannerRender;

/**
 * Banner广告的容器，按配置类型选择对应的Banner视图。
 */
public class BannerHolder {
    /**
     * Assigned before either view is constructed, because the inner view constructors read it
     * through getConfig; if the two assignments were swapped, those constructors would see a null
     * config.
     */
    private final DialogCallback config;
    private final NativeAdRenderer banner;

    public BannerHolder(Context context, ViewGroup viewGroup, DialogCallback dialogCallback) {
        this.config = dialogCallback;
        // Only the exact value 1 selects the express variant; 0, 2 or any other type falls through
        // to the template variant.
        if (dialogCallback.getType() == 1) {
            this.banner = new ExpressBannerView(context, viewGroup);
        } else {
            this.banner = new TemplateBannerView(context, viewGroup);
        }
    }

    public NativeAdRenderer getBanner() {
        return this.banner;
    }

    /**
     * Static accessor the inner views call with their enclosing holder; it expects a non-null
     * holder and returns the stored config as is.
     */
    public static DialogCallback getConfig(BannerHolder bannerHolder) {
        return bannerHolder.config;
    }

    /**
     * Banner view based on NativeAdView4 in which every view getter delegates to the holder's
     * config, so the config must be able to return those views once its layout exists.
     */
    public class TemplateBannerView extends NativeAdView4 {
        public TemplateBannerView(Context context, ViewGroup viewGroup) {
            super(context, viewGroup);
            // Runs after super returns, so the layoutStyle copied into the config is whatever the
            // superclass constructor left in that field.
            BannerHolder.getConfig(BannerHolder.this).setLayoutStyle(this.layoutStyle);
        }

        @Override
        public ImageView getTagView() {
            return BannerHolder.getConfig(BannerHolder.this).getTagView();
        }

        @Override
        public TextView getAdLabelView() {
            return BannerHolder.getConfig(BannerHolder.this).getAdLabelView();
        }

        @Override
        @NonNull
        public View getAdRootView() {
            return BannerHolder.getConfig(BannerHolder.this).getAdRootView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return BannerHolder.getConfig(BannerHolder.this).getBannerContainer();
        }

        @Override
        public TextView getDescriptionView() {
            return BannerHolder.getConfig(BannerHolder.this).getDescriptionView();
        }

        @Override
        public ImageView getIconView() {
            return BannerHolder.getConfig(BannerHolder.this).getIconView();
        }

        @Override
        public int getLayoutRes() {
            return BannerHolder.getConfig(BannerHolder.this).getLayoutRes();
        }

        @Override
        public ImageView getAdvertiserIconView() {
            return BannerHolder.getConfig(BannerHolder.this).getAdvertiserIconView();
        }

        @Override
        public TextView getTitleView() {
            return BannerHolder.getConfig(BannerHolder.this).getTitleView();
        }

        @Override
        public View getAdChoicesView() {
            return BannerHolder.getConfig(BannerHolder.this).getAdChoicesView();
        }

        @Override
        public void initStyle() {
            // Copies the style to the config again before attaching the render listener; the
            // listener is built around the container the config returns at this moment, so that
            // container should already exist when initStyle is called.
            BannerHolder.getConfig(BannerHolder.this).setLayoutStyle(this.layoutStyle);
            setListener(new AdvancedBannerRender(getBannerContainer()));
        }
    }

    /**
     * Same delegation as TemplateBannerView but built on BaseBannerView, with one extra override
     * for a second title view.
     */
    public class ExpressBannerView extends BaseBannerView {
        public ExpressBannerView(Context context, ViewGroup viewGroup) {
            super(context, viewGroup);
            BannerHolder.getConfig(BannerHolder.this).setLayoutStyle(this.layoutStyle);
        }

        @Override
        public ImageView getTagView() {
            return BannerHolder.getConfig(BannerHolder.this).getTagView();
        }

        @Override
        public TextView getAdLabelView() {
            return BannerHolder.getConfig(BannerHolder.this).getAdLabelView();
        }

        @Override
        @NonNull
        public View getAdRootView() {
            return BannerHolder.getConfig(BannerHolder.this).getAdRootView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return BannerHolder.getConfig(BannerHolder.this).getBannerContainer();
        }

        @Override
        public TextView getDescriptionView() {
            return BannerHolder.getConfig(BannerHolder.this).getDescriptionView();
        }

        @Override
        public ImageView getIconView() {
            return BannerHolder.getConfig(BannerHolder.this).getIconView();
        }

        @Override
        public int getLayoutRes() {
            return BannerHolder.getConfig(BannerHolder.this).getLayoutRes();
        }

        @Override
        public ImageView getAdvertiserIconView() {
            return BannerHolder.getConfig(BannerHolder.this).getAdvertiserIconView();
        }

        @Override
        public TextView getTitleView() {
            return BannerHolder.getConfig(BannerHolder.this).getTitleView();
        }

        @Override
        public View getAdChoicesView() {
            return BannerHolder.getConfig(BannerHolder.this).getAdChoicesView();
        }

        @Override
        public TextView getTitleView2() {
            // This variant supplies no second title view, so callers of getTitleView2 get null
            // here.
            return null;
        }

        @Override
        public void initStyle() {
            BannerHolder.getConfig(BannerHolder.this).setLayoutStyle(this.layoutStyle);
            setListener(new AdvancedBannerRender(getBannerContainer()));
        }
    }
}
