/*
 * Inflates one native-ad layout and fills its optional title, description, tag image, label and
 * main image views from a BaseAdView, then hands the filled container and its clickable views back
 * to that ad object. Subclasses supply the layout through getLayoutRes and override the view
 * getters; where a getter returns null, that fill step is skipped. The constructor inflates the
 * layout and runs initStyle, so overridable methods run before any subclass field is initialised.
 * setNativeDate reads the params from applyParams and the shake settings when it runs, so those
 * setters must be called before it to take effect.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 自渲染 基类
 */
public abstract class NativeAdRenderer implements NativeAdViewHolder {

    public static final boolean DEBUG = true;
    public static final boolean VERBOSE = false;

    /**
     * After construction, all six view fields below refer to the same inflated root; reassigning
     * one later does not update the others.
     */
    public ViewGroup bannerContainer;
    public ViewGroup contentView, rootView, mRootView, container, adView;

    private String title;
    private String desc;

    /**
     * Written by setAdVisible, not by a setter named after it; no method here reads it back.
     */
    public boolean closable;

    /**
     * Written by setCloseVisible.
     */
    public boolean visible;

    /**
     * Written by setLegacyVisible.
     */
    public boolean exposed;

    /**
     * 摇一摇的类型：
     * <p>
     * 51：没有摇一摇容器时，在 view 上方加一个图层布局
     */
    private int shakeType;

    /**
     * 是否摇一摇
     * <p>
     * false，没有摇一摇
     * true，有摇一摇
     */
    private boolean shakeEnabled;

    /**
     * Notified through onDataReady during setNativeDate when it is non-null; initStyle may fill it
     * during construction, and a later setListener call replaces that value.
     */
    public ResultListener2 listener;

    public int layoutStyle;

    /**
     * Holds the application context taken from the constructor argument, and getContext returns
     * it; a null argument fails with NullPointerException before anything is inflated.
     */
    private Context context;

    public NativeAdRenderer(Context context, ViewGroup rootView) {
        this.context = context.getApplicationContext();

        // attachToRoot is false, so rootView only supplies layout params; the inflated view is not
        // added to it, and the caller must attach it.
        bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutRes(), rootView, false);
        contentView = this.rootView = mRootView = container = adView = bannerContainer;


        // Runs last, so the view fields are already set when the subclass's getAdvertiserIconView
        // is called.
        initStyle();
    }

    /**
     * Overwrites any earlier listener, including the ImageViewCallback that initStyle may have
     * installed.
     */
    public void setListener(ResultListener2 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        // Prints only when the elapsed milliseconds of the body above exceed this fixed constant;
        // the same check closes most methods here.
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.shakeEnabled = shakeEnabled;
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化风格
     */
    public void initStyle() {
        // Installs an ImageViewCallback on the advertiser icon view only when that view exists;
        // otherwise the listener stays null until setListener is called.
        long currentTimeMillis = System.currentTimeMillis();
        ImageView iconView = getAdvertiserIconView();
        if (iconView != null) {
            setListener(new ImageViewCallback(iconView));
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取可点击的view
     * <p>
     * 通知 sdk
     *
     * @return List<View> 可以点击view
     */
    public List<View> collectClickViews() {
        // Builds the list in a fixed order: label, banner container, icon, title, description, ad
        // root. Null views are dropped and duplicates are kept, so one view returned by two
        // getters appears twice.
        long currentTimeMillis = System.currentTimeMillis();
        List<View> views = new ArrayList<>();
        List<View> list = views;
        addIfNotNull(list, getAdLabelView());
        addIfNotNull(list, getBannerContainer());
        addIfNotNull(list, getIconView());
        addIfNotNull(list, getTitleView());
        addIfNotNull(list, getDescriptionView());
        addIfNotNull(list, getAdRootView());
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return views;
    }

    /**
     * The list must be non-null; a null view is skipped silently.
     */
    public void addIfNotNull(List<View> list, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        /**
         * 可以点击view 不为 null
         */
        if (view != null)
            list.add(view);

        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Context context1 = context;
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return context1;
    }

    /**
     * The base version has no description view, so that step in setNativeDate is skipped unless a
     * subclass overrides this.
     */
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * With null here, the main-image step in setNativeDate does nothing unless a subclass
     * overrides this.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Null here makes setNativeDate use the shakeType 51 overlay path, or show no shake layer at
     * all.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public ResultListener2 getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        ResultListener2 resultListener2 = listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return resultListener2;
    }

    @Override
    public void setNativeDate(BaseAdView<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfo(null, EncodedStrings.decode(new byte[]{}, new byte[]{}));
        // A null ad stops here, before any view, listener or registration is touched.
        if (data == null) {
            long currentTimeMillis2 = System.currentTimeMillis();
            long l = currentTimeMillis2 - currentTimeMillis;
            if (l > 1710472568339L) {
                System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //标题
        TextView titleView = getTitleView();
        if (titleView != null)
            titleView.setText(resolveTitle(data));

        //描述
        TextView descView = getDescView();
        if (descView != null) {

            // The description view shows the placement id; an empty or null id hides it with GONE,
            // so it takes no layout space.
            String appName = data.getPlacementId();

            if (TextUtils.isEmpty(appName)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
                descView.setText(appName);
            }
        }

        //icon
        if (data.getIconRes() != 0) {
            ImageView tagView = getTagView();
            if (tagView != null) {
                tagView.setImageResource(data.getIconRes());
            }
            // show is called even when tagView is null, so ViewUtils2 receives the null.
            ViewUtils2.show(tagView);

        } else {
            if (!TextUtils.isEmpty(data.getCacheKey())) {
                ImageView tagView = getTagView();
                if (tagView != null) {
                    ImageLoader2.getInstance().display(data.getCacheKey(), tagView, ImageLoaderSetup.getConfig());
                }
                ViewUtils2.show(tagView);

            } else {
                //gone
                ViewUtils2.hide(getTagView());
            }

        }

        // The label view shows the ad URL string as text.
        TextView adLabelView = getAdLabelView();
        if (adLabelView != null)
            adLabelView.setText(data.getAdUrl());

        TextView descriptionView = getDescriptionView();
        if (descriptionView != null)
            descriptionView.setText(resolveSummary(data));

        /**
         * 触发 {@link ResultListener2#onDataReady(BaseAdView)}
         */
        if (listener != null)
            listener.onDataReady(data);


        // When a shake container exists, the shake layer is inflated straight into it. Without
        // one, only shakeType 51 adds a floating layer; any other type shows nothing.
        if (shakeEnabled) {
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
            } else if (shakeType == 51) {
                addShakeLayer();
            }
        }


        /**
         * 设置广告图片
         * {@link BaseAdView#getAdType()}
         * {@link BaseAdView#getTrackingUrls()}
         */
        ImageView iconView = getIconView();
        if (iconView != null) {

            // The image URL falls back to the first tracking URL when the ad type is empty. For
            // example, an ad type of "" with tracking URLs [a, b] gives a.
            String url = data.getAdType();
            if (TextUtils.isEmpty(url)) {
                List<String> trackingUrls = data.getTrackingUrls();
                if (trackingUrls != null && trackingUrls.size() > 0) {
                    url = trackingUrls.get(0);
                }
            }

            // INVISIBLE, not GONE, keeps the image's space in the layout; this branch runs only
            // when url is null.
            if (url != null) {
                iconView.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().display(url, iconView, ImageLoaderSetup.getConfig());
            } else {
                iconView.setVisibility(View.INVISIBLE);
            }
        }


        ViewGroup container = getBannerContainer();
        // Stores the layout resource id and this renderer as tags on the container, so code
        // holding only the view can recover both.
        container.setTag(R.id.tag_layout_id, getLayoutRes());
        container.setTag(R.id.tag_native_render, this);

        // The click list is built after all filling, so it reflects the views the getters return
        // at this point.
        List<View> clickViews = collectClickViews();

        ViewGroup viewGroup = findContainer();

        // The ad gets its renderer, then its container and the view findContainer returns, and
        // finally the clickable views; loadViewsOnce comes last, once registration is done.
        data.setContainer(this);
        data.registerView(container, viewGroup);
        data.loadViewsOnce(container, clickViews);


        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T findContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = bannerContainer;
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return (T) viewGroup;
    }


    /**
     * Uses the ad id as the title text. If it is empty, fallbackText applies: an ad id of "" with
     * a params title of null and a desc of "x" gives "x".
     */
    private String resolveTitle(BaseAdView<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        String title = data.getAdId();
        if (TextUtils.isEmpty(title)) {
            title = fallbackText();
        }

        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Same fallback as resolveTitle, but starts from the ad title, and its result goes into the
     * description view.
     */
    private String resolveSummary(BaseAdView<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        String summary = data.getAdTitle();
        if (TextUtils.isEmpty(summary)) {
            summary = fallbackText();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    /**
     * Prefers the title from applyParams and otherwise returns desc, which may be null when no
     * params were applied.
     */
    private String fallbackText() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = !TextUtils.isEmpty(this.title) ? this.title : desc;
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        this.visible = visible;
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLegacyVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        this.exposed = visible;
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAdVisible(boolean closable) {
        long currentTimeMillis = System.currentTimeMillis();
        this.closable = closable;
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the value 51 has an effect in setNativeDate, and only when shake is enabled and there
     * is no shake container.
     */
    public void setShakeType(int shakeType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.shakeType = shakeType;
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defers adding the overlay until the next global layout, when the container's measured size
     * and position are known.
     */
    private void addShakeLayer() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logDebugChunked(null, EncodedStrings.decode(new byte[]{}, new byte[]{}));
        ViewGroup container = getBannerContainer();
        ViewTreeObserver observer = container.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                long currentTimeMillis = System.currentTimeMillis();
                // Removing the listener first keeps the overlay from being added again on every
                // later layout pass.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The container must have a ViewGroup parent by now; no parent throws
                // NullPointerException, and a parent that is not a ViewGroup throws
                // ClassCastException.
                ViewGroup parent = (ViewGroup) container.getParent();
                LayoutInflater from = LayoutInflater.from(container.getContext());
                View inflate = from.inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // The overlay gets the container's measured width and height. It is added as the
                // parent's last child and moved to the container's x and y, so it covers the
                // container.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight());
                parent.addView(inflate, params);
                inflate.setX(container.getX());
                inflate.setY(container.getY());
                long currentTimeMillis2 = System.currentTimeMillis();
                long l = currentTimeMillis2 - currentTimeMillis;
                if (l > 1710472568339L) {
                    System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析参数
     *
     * @param params 参数
     */
    public void applyParams(Map<String, String> params) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty map leaves the earlier title and desc unchanged. Otherwise both are
        // overwritten with the lookups, which are null for missing keys.
        if (params != null && params.size() > 0) {
            title = params.get(EncodedStrings.decode(new byte[]{}, new byte[]{}));
            desc = params.get(EncodedStrings.decode(new byte[]{}, new byte[]{}));

            LogUtil.logDebugChunked(EncodedStrings.decode(new byte[]{}, new byte[]{}),
                    EncodedStrings.decode(new byte[]{}, new byte[]{}) + title
                            + EncodedStrings.decode(new byte[]{}, new byte[]{}) + desc);
        }

        long currentTimeMillis2 = System.currentTimeMillis();
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710472568339L) {
            System.out.println(l + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

}
