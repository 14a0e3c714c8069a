/*
 * Supplies the view slots of a NativeAdView4 for layout yg_sdk_native_ad_style_12, looking each
 * one up by id under mRootView. The tag, ad-choices and advertiser-icon slots are null.
 * getAdRootView delegates to getAdLabelView, so the tv_btn button serves as both label and root.
 * initStyle builds an AdLayoutHelper around the banner container and registers it through
 * setListener.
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
 * A NativeAdView4 subclass that only overrides slot lookups and listener setup; its constructor
 * passes both arguments straight to super.
 */
public class NativeAdType34View extends NativeAdView4 {

    public NativeAdType34View(Context context, ViewGroup adview) {
        super(context, adview);
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Banner container, also the target handed to AdLayoutHelper in initStyle.
        ViewGroup group = mRootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot reads the news_title view, while the title slot below reads
        // news_info.
        TextView view = mRootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = mRootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no advertiser icon, so the method returns null.
        return null;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no tag view, so the method returns null.
        return null;
    }


    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no ad-choices view, so the method returns null.
        return null;
    }

    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        // Button text view, found again under mRootView on each call; nothing is cached.
        TextView view = mRootView.findViewById(R.id.tv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // The root is the label view, so any change to getAdLabelView changes the root too.
        TextView adLabelView = getAdLabelView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLabelView;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // The banner container is read at call time and passed, with the flag true, to a new
        // AdLayoutHelper, which becomes the listener.
        setListener(new AdLayoutHelper(getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
