/*
 * Native ad view base that passes its context and root view to NativeAdView4 and installs the
 * image renderer as that class's listener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生广告样式视图的基类：布局由子类给出，图片由 {@link BannerImageRender} 渲染
 */
public abstract class BaseNativeAdView extends NativeAdView4 {

    public BaseNativeAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    public void setBannerImageRender(BannerImageRender render) {
        setListener(render);
    }
}
