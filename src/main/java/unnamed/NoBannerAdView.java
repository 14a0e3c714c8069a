/*
 * Binds a native ad style that has no banner image. getLayoutRes names the layout, and each getter
 * finds one child of the container passed to the constructor by its resource id. findViewById
 * returns null when the container holds no view with that id, so every lookup depends on this
 * layout already being inside the container. The title, description, icon, button, tag and close
 * views come from the layout. The root view reuses the button view, and no advertiser icon is
 * supplied.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NoBannerAdView extends AdViewBaseLite {

    /**
     * The superclass keeps the container, and every getter below reads it as the container field.
     */
    public NoBannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // The description comes from the sub_title id, not from a separate description id.
        TextView view = container.findViewById(R.id.sub_title);
        long end = System.currentTimeMillis();
        if(end - start > 1710472568354L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getAdRootView() {
        long start = System.currentTimeMillis();
        TextView view = getAdLabelView();
        long end = System.currentTimeMillis();
        if(end - start > 1710472568354L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.icon);
        long end = System.currentTimeMillis();
        if(end - start > 1710472568354L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The container itself serves as the banner area, so no lookup happens. The result is null
        // only if the container is null.
        ViewGroup view = container;
        long end = System.currentTimeMillis();
        if(end - start > 1710472568354L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.title);
        long end = System.currentTimeMillis();
        if(end - start > 1710472568354L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdLabelView() {
        long start = System.currentTimeMillis();
        // The ad label is the layout's btn view, which getAdRootView also returns.
        TextView view = container.findViewById(R.id.btn);
        long end = System.currentTimeMillis();
        if(end - start > 1710472568354L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        if(end - start > 1710472568354L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getAdChoicesView() {
        long start = System.currentTimeMillis();
        // The ad choices slot is the close button view, so the close control stands in for it.
        View view = container.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        if(end - start > 1710472568354L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long start = System.currentTimeMillis();
        // This style has no advertiser icon, so callers always get null and must handle it.
        ImageView view = null;
        long end = System.currentTimeMillis();
        if(end - start > 1710472568354L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // This style inflates the no-banner layout. Every id looked up above must exist in it, or
        // that getter returns null.
        int view = R.layout.yg_sdk_native_ad_style_no_banner;
        long end = System.currentTimeMillis();
        if(end - start > 1710472568354L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initStyle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if(end - start > 1710472568354L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseAdView<?> newAdData) {
        long start = System.currentTimeMillis();
        // Ad data binding is left entirely to the superclass, so this style adds no behaviour of
        // its own.
        super.setNativeDate(newAdData);
        long end = System.currentTimeMillis();
        if(end - start > 1710472568354L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
