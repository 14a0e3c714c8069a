/*
 * Supplies the views of one native ad layout style to NativeAdView4 by overriding its slot
 * methods. getLayoutRes names the layout resource. Every view getter except getAdvertiserIconView
 * looks up a single view by id in the inherited rootView, so its result depends on rootView
 * holding a hierarchy that contains that id. initStyle registers a BannerImageRender built around
 * the banner container, which it finds the same way. The class adds no state beyond what the
 * parent already holds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdView3 extends NativeAdView4 {

    /**
     * Passes both arguments unchanged to NativeAdView4. This subclass declares no fields, so every
     * lookup below goes through the inherited rootView.
     */
    public NativeAdView3(Context mContext, ViewGroup container) {
        super( mContext, container);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot is filled from the view with id tv_ad_title. findViewById returns
        // null when no view in rootView's hierarchy carries that id.
        TextView view = rootView.findViewById( R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568352L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot maps to iv_ad_icon and follows the same null rule when that id is absent.
        ImageView view = rootView.findViewById( R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568352L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // Looks up the banner container first, hands it to a new BannerImageRender, then registers
        // that render through setListener. If fl_ad_img is missing from rootView, the render
        // receives null.
        setListener( new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568352L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById( R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568352L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        // Resolves to tv_ad_btn, the same id that getAdRootView uses, so both methods return the
        // same view object.
        TextView view = rootView.findViewById( R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568352L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Marked Nullable because a layout without fl_shake_group yields null here, and callers
        // must allow for that.
        ViewGroup viewGroup = rootView.findViewById( R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568352L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // The NonNull contract holds only while the layout contains tv_ad_btn, since findViewById
        // gives null otherwise.
        View view = rootView.findViewById( R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568352L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById( R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568352L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // Returns the layout resource for this style. The ids used by the other methods are
        // resolved against rootView, which must contain them for their results to be non-null.
        int i = R.layout.yg_sdk_native_ad_style_5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568352L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title slot uses the view with id tv_ad_icon_name.
        TextView view = rootView.findViewById( R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568352L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        // The ad choices slot maps to the close_btn view.
        View view= rootView.findViewById( R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568352L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1710472568352L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This style provides no advertiser icon. The method always returns null, so callers must
        // handle a missing view.
        return null;
    }
}
