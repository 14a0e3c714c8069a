/*
 * Maps native ad layout style 18 onto the ad slots: the slot getters find children of rootView by
 * id, return null where the layout has no such slot, or reuse another getter. initStyle binds an
 * image renderer to the fl_ad_img container, so rootView must already hold the inflated layout
 * when it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdType40View extends AdViewBaseLite {

    public NativeAdType40View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public void initStyle() {
        // The renderer receives whatever getBannerContainer finds, which is null if fl_ad_img is
        // absent.
        setListener(new BannerImageRender(getBannerContainer()));
    }


    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public @NonNull
    View getAdRootView() {
        return rootView;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_18;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public View getAdChoicesView() {
        return null;
    }

    @Override
    public TextView getAdLabelView() {
        // The label and description slots resolve to the same tv_ad_title view.
        return getDescriptionView();
    }
}
