/*
 * Declares the views a native ad layout must expose on top of INativeAdView: containers, icon,
 * title, description, label, tag and ad-choices views, plus visibility toggles, a layout resource
 * and binding of ad data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.INativeAdView;

public interface NativeAdViewHolder extends INativeAdView {
    ViewGroup getBannerContainer();

    ImageView getIconView();
    TextView getTitleView();

    <T extends ViewGroup> T findContainer();

    /**
     * Because of the non-null contract, callers may use the returned root view without checking
     * for null.
     */
    @NonNull
    View getAdRootView();
    void setAdVisible(boolean visible);

    void setNativeDate(BaseAdView<?> data);

    @Deprecated
    void setLegacyVisible(boolean visible);

    TextView getDescriptionView();

    TextView getAdLabelView();

    void setCloseVisible(boolean visible);

    Context getContext();

    @LayoutRes
    int getLayoutRes();

    ImageView getAdvertiserIconView();
    View getAdChoicesView();
    ImageView getTagView();
}
