/*
 * Provides a compact native-ad layout by overriding the parent's hooks: one layout resource plus
 * getters that look up each ad part by id in the inherited mRootView. Each lookup depends on
 * mRootView already holding the inflated layout, and findViewById yields null for an id the layout
 * lacks. initStyle ties the banner container to a layout helper through setListener. Every method
 * wraps its work in the same elapsed-time check, which prints only past a fixed threshold and
 * never changes the returned value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CompactAdView extends NativeAdView4 {


    /**
     * Hands both arguments straight to the parent, which owns mRootView and any inflation.
     */
    public CompactAdView(Context context, ViewGroup adview) {
        super(context, adview);
    }


    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // The getters below look up ids in mRootView, so they only find views if this layout
        // defines banner_container, des, title, icon, ad_tag, close_btn and btn.
        int layoutRes = R.layout.yg_sdk_native_ad_style_locker2;
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the measured time exceeds this fixed threshold; either way the
        // layout id is returned unchanged.
        if (elapsed > 1710472568354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Reads mRootView, so calling this before the parent has set the root would throw a
        // NullPointerException.
        ViewGroup group = mRootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = mRootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = mRootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = mRootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null, so callers of this style get no advertiser icon and must accept a
        // missing view.
        return null;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = mRootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        // The close button fills the ad-choices role in this style.
        View view = mRootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        // The view with id btn serves as the ad label, and getAdRootView returns this same view.
        TextView view = mRootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the label view itself, not mRootView, as the ad's root.
        TextView adLabelView = getAdLabelView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLabelView;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // Runs a fresh banner-container lookup, so the helper receives whatever findViewById
        // returns at that moment, null included.
        setListener(new AdLayoutHelper(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
