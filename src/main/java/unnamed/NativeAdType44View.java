/*
 * Maps native ad layout style 22 onto the ad slots, using the inherited bannerContainer both as
 * the image container and as the ad root. Only the iv_ad_icon icon and the close_btn ad-choices
 * view are looked up by id; description, label, tag, title and advertiser icon return null. Each
 * override wraps its body in try/finally, so the timing check runs after the return value has been
 * computed. The methods compare against one of two thresholds that differ by one millisecond.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdType44View extends NativeAdView4 {

    public NativeAdType44View(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getDescriptionView() {
        long __start_time = System.currentTimeMillis();
        // The finally block runs after the return expression is evaluated but before control
        // leaves the method, so even a plain null return is timed.
        try {
            return null;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            // Most methods here compare against a threshold one millisecond higher than the one
            // used by getIconView, initStyle and getLayoutRes.
            if (dt > 1710472568350L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long __start_time = System.currentTimeMillis();
        try {
            // The lookup sits inside try, so the elapsed time covers the findViewById search. A
            // missing id still returns null normally.
            return bannerContainer.findViewById(R.id.iv_ad_icon);
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568349L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public void initStyle() {
        long __start_time = System.currentTimeMillis();
        try {
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568349L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long __start_time = System.currentTimeMillis();
        try {
            // There is no child lookup: the whole bannerContainer serves as the image container
            // and also as the ad root.
            return bannerContainer;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568350L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public TextView getAdLabelView() {
        long __start_time = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568350L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long __start_time = System.currentTimeMillis();
        try {
            // Returns the same object as getBannerContainer, so the root and the image container
            // cannot diverge.
            return bannerContainer;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568350L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getTagView() {
        long __start_time = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568350L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutRes() {
        long __start_time = System.currentTimeMillis();
        try {
            // The return value is fixed before finally runs, and the timing block cannot change it
            // because it assigns only its own locals.
            return R.layout.yg_sdk_native_ad_style_22;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568349L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long __start_time = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568350L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public View getAdChoicesView() {
        long __start_time = System.currentTimeMillis();
        try {
            // close_btn is returned as a plain View, so any widget type with that id is accepted;
            // the result is null if the id is absent.
            return bannerContainer.findViewById(R.id.close_btn);
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568350L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long __start_time = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568350L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
