/*
 * Describes one native-ad layout style by the views it fills: getLayoutRes names the layout, and
 * each getter finds a child of the inherited rootView by id or returns null for a slot this style
 * leaves empty. initStyle gives setListener a BannerImageRender built around the banner container,
 * with a corner radius from a dimension resource. The getters and initStyle all read rootView, so
 * it must be set before any of them runs. A lookup whose id is missing from the layout yields
 * null.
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
 * 样式25
 */
public class NativeAdType47View extends AdViewBaseLite{

    /**
     * Passes the context and parent group unchanged to AdViewBaseLite.
     */
    public NativeAdType47View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public void initStyle() {
        long startTime  =  System.currentTimeMillis();
        // getDimensionPixelSize converts the corner dimension to whole pixels for the current
        // density. The container comes from getBannerContainer, so the renderer gets null if the
        // layout lacks news_single_img.
        setListener(new BannerImageRender(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1710472568350L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * This style has no ad label, so callers get null.
     */
    @Override
    public TextView getAdLabelView() {
        long startTime  =  System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
                if(cost > 1710472568350L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }return null;
    }

    /**
     * No title slot: the only text this style fills is the view getDescriptionView returns.
     */
    @Override
    public TextView getTitleView() {
        long startTime  =  System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
                if(cost > 1710472568350L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime  =  System.currentTimeMillis();
        // The description slot is filled from the view with id news_title.
        TextView tv = rootView.findViewById(R.id.news_title);
        long cost = System.currentTimeMillis() - startTime;
                if(cost > 1710472568350L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }return tv;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long startTime  =  System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
                if(cost > 1710472568350L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime  =  System.currentTimeMillis();
        // This is the same lookup initStyle uses to build the renderer.
        ViewGroup vg = rootView.findViewById(R.id.news_single_img);
        long cost = System.currentTimeMillis() - startTime;
                if(cost > 1710472568350L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }return vg;
    }

    @Override
    public ImageView getTagView() {
        long startTime  =  System.currentTimeMillis();
        ImageView iv = rootView.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - startTime;
                if(cost > 1710472568350L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }return iv;
    }

    @Override
    public View getAdChoicesView() {
        long startTime  =  System.currentTimeMillis();
        View view = rootView.findViewById(R.id.iv_btn);
        long cost = System.currentTimeMillis() - startTime;
                if(cost > 1710472568350L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }return view;
    }

    /**
     * Returns rootView itself; the NonNull annotation holds only once rootView is set.
     */
    @NonNull
    @Override
    public View getAdRootView() {
        long startTime  =  System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
                if(cost > 1710472568350L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }return rootView;
    }
    
    /**
     * A replacement layout must keep the ids news_title, news_single_img, ad_tag and iv_btn, or
     * their getters return null.
     */
    @Override
    public int getLayoutRes() {
        long startTime  =  System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
                if(cost > 1710472568350L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }return R.layout.yg_sdk_native_ad_style_25;
    }
}
