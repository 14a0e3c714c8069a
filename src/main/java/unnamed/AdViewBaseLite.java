package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Base of the simple native ad styles: inflates the style's layout into the given container, then lets the style
 * find its views (initStyle); the style's views are looked up in {@link #adView}.
 */
public abstract class AdViewBaseLite implements NativeAdViewHolder {
    protected final Context context;
    protected final ViewGroup nativeAdContainer;
    protected final ViewGroup adView;
    protected final ViewGroup rootView;
    protected final ViewGroup container;
    private BannerImageRender imageRender;

    public AdViewBaseLite(Context context, ViewGroup nativeAdContainer) {
        this.context = context;
        this.nativeAdContainer = nativeAdContainer;
        View view = LayoutInflater.from(context).inflate(getLayoutRes(), nativeAdContainer, false);
        this.adView = view instanceof ViewGroup ? (ViewGroup) view : nativeAdContainer;
        this.rootView = adView;
        this.container = adView;
        initStyle();
    }

    public abstract void initStyle();

    public void setImageRender(BannerImageRender imageRender) {
        this.imageRender = imageRender;
    }

    public void setImageRenderer(BannerImageRender imageRender) {
        setImageRender(imageRender);
    }

    public void setImageBinder(BannerImageRender imageRender) {
        setImageRender(imageRender);
    }

    public void setListener(BannerImageRender imageRender) {
        setImageRender(imageRender);
    }

    public BannerImageRender getImageRender() {
        return imageRender;
    }

    public TextView getDescView() {
        return getDescriptionView();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        return adView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T findContainer() {
        return (T) nativeAdContainer;
    }

    public ViewGroup getShakeContainer() {
        return getShakeView();
    }

    public ViewGroup getShakeView() {
        return null;
    }

    public void onShowStateChanged(boolean isShow) {
        adView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAdVisible(boolean visible) {
        onShowStateChanged(visible);
    }

    @Override
    public void setLegacyVisible(boolean visible) {
        setAdVisible(visible);
    }

    @Override
    public void setCloseVisible(boolean visible) {
        View close = getAdChoicesView();
        if (close != null) {
            close.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
