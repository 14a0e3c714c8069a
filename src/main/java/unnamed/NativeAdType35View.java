/*
 * Fills the view slots of an AdViewBaseLite for layout yg_sdk_native_ad_style_13, which offers
 * only a title and an image. Lookups go through container. The description, ad-label, tag,
 * ad-choices and advertiser-icon slots all return null. The banner container doubles as the ad
 * root, and initStyle registers a BannerImageRender over it via setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Extends AdViewBaseLite, unlike the NativeAdView4 subclasses, and passes the constructor
 * arguments straight through.
 */
public class NativeAdType35View extends AdViewBaseLite {


    public NativeAdType35View(Context context, ViewGroup container) {
        super(context, container);
    }


    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // This style has no description view, so the local stays null.
        TextView view = null;
        long end = System.currentTimeMillis();
        if(end - start > 1710472568347L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getAdRootView() {
        long start = System.currentTimeMillis();
        // The root is the banner container, resolved again through getBannerContainer on each
        // call.
        ViewGroup view = getBannerContainer();
        long end = System.currentTimeMillis();
        if(end - start > 1710472568347L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Looked up by id under container; yields null if the id is absent.
        ViewGroup view = container.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis();
        if(end - start > 1710472568347L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title comes from news_title here, whereas style 34 maps news_title to its
        // description slot.
        TextView view = container.findViewById(R.id.news_title);
        long end = System.currentTimeMillis();
        if(end - start > 1710472568347L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdLabelView() {
        long start = System.currentTimeMillis();
        // This style has no label, tag, choices or advertiser icon, so each of these slots returns
        // null.
        TextView view = null;
        long end = System.currentTimeMillis();
        if(end - start > 1710472568347L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView view = null;
        long end = System.currentTimeMillis();
        if(end - start > 1710472568347L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getAdChoicesView() {
        long start = System.currentTimeMillis();
        View view = null;
        long end = System.currentTimeMillis();
        if(end - start > 1710472568347L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long start = System.currentTimeMillis();
        ImageView view = null;
        long end = System.currentTimeMillis();
        if(end - start > 1710472568347L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // The layout resource id is returned unchanged on every call.
        int view = R.layout.yg_sdk_native_ad_style_13;
        long end = System.currentTimeMillis();
        if(end - start > 1710472568347L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initStyle() {
        long start = System.currentTimeMillis();
        // getBannerContainer is called at setup time, so the render keeps whatever container
        // exists then; the render becomes the listener via setListener.
        setListener(new BannerImageRender(getBannerContainer()));
        long end = System.currentTimeMillis();
        if(end - start > 1710472568347L){
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
