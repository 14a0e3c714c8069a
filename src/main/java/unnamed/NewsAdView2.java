/*
 * Supplies a concrete native news ad layout to the NativeAdView4 base. It names the layout
 * resource and maps each slot the base asks for (title, description, tag, close control, banner
 * container) to a view found in rootView by id. No advertiser icon or ad label slots are provided.
 * initStyle reads the banner container, so rootView must already be set when it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView2 extends NativeAdView4 {
    public NewsAdView2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutRes() {
        long urf = System.currentTimeMillis();
        urf = System.currentTimeMillis() - urf;
        if (urf > 1710472568352l) {
            System.out.println(urf + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // Every id looked up below is expected to exist in this layout; findViewById returns null
        // for any that do not.
        return R.layout.yg_sdk_native_ad_style_3;
    }

    @Override
    public TextView getTitleView() {
        long urf = System.currentTimeMillis();
        try {
            // The title slot is filled from the news_info view, not from news_title; getAdRootView
            // reuses this same view.
            return rootView.findViewById(R.id.news_info);
        } finally {
            urf = System.currentTimeMillis() - urf;
            if (urf > 1710472568352l) {
                System.out.println(urf + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescriptionView() {
        long urf = System.currentTimeMillis();
        try {
            // The description slot is filled from the news_title view.
            return rootView.findViewById(R.id.news_title);
        } finally {
            urf = System.currentTimeMillis() - urf;
            if (urf > 1710472568352l) {
                System.out.println(urf + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getTagView() {
        long urf = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.ad_tag);
        } finally {
            urf = System.currentTimeMillis() - urf;
            if (urf > 1710472568352l) {
                System.out.println(urf + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public View getAdChoicesView() {
        long urf = System.currentTimeMillis();
        try {
            // The close button is offered as the ad-choices view.
            return rootView.findViewById(R.id.close_btn);
        } finally {
            urf = System.currentTimeMillis() - urf;
            if (urf > 1710472568352l) {
                System.out.println(urf + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long urf = System.currentTimeMillis();
        urf = System.currentTimeMillis() - urf;
        if (urf > 1710472568352l) {
            System.out.println(urf + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // This style has no advertiser icon view, so callers of this method receive null.
        return null;
    }

    @Override
    public TextView getAdLabelView() {
        long urf = System.currentTimeMillis();
        urf = System.currentTimeMillis() - urf;
        if (urf > 1710472568352l) {
            System.out.println(urf + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // There is likewise no ad label view; null is returned on every call.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long urf = System.currentTimeMillis();
        try {
            // The banner container is the news_single_img view. That view must be a ViewGroup, or
            // the generic findViewById cast fails.
            return rootView.findViewById(R.id.news_single_img);
        } finally {
            urf = System.currentTimeMillis() - urf;
            if (urf > 1710472568352l) {
                System.out.println(urf + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public void initStyle() {
        long urf = System.currentTimeMillis();
        try {
            // The banner container is resolved once here and handed to a new BannerImageRender,
            // which is then registered through setListener.
            setListener(new BannerImageRender(getBannerContainer()));
        } finally {
            urf = System.currentTimeMillis() - urf;
            if (urf > 1710472568352l) {
                System.out.println(urf + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long urf = System.currentTimeMillis();
        try {
            // The root reported to the base is the title view rather than rootView itself. The
            // NonNull contract holds only while news_info is present in the layout.
            return getTitleView();
        } finally {
            urf = System.currentTimeMillis() - urf;
            if (urf > 1710472568352l) {
                System.out.println(urf + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
