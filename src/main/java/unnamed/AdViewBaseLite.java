package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the simple native ad styles: the render of {@link NativeAdRenderer}; a style may name its shake
 * container by getShakeView and follow its visibility by onShowStateChanged.
 */
public abstract class AdViewBaseLite extends NativeAdRenderer {

    public AdViewBaseLite(Context context, ViewGroup nativeAdContainer) {
        super(context, nativeAdContainer);
    }

    @Override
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
        super.setAdVisible(visible);
        onShowStateChanged(visible);
    }
}
