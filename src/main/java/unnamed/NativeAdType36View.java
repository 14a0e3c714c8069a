/*
 * Maps the view slots of a NativeAdView4 onto layout yg_sdk_native_ad_style_14 by looking ids up
 * under container. Each method computes its result inside a try block, so the finally block runs
 * after the return value is fixed. The title, banner image, close button and news_info view are
 * found by id. The label, description, tag and advertiser-icon slots are null. initStyle hands the
 * banner container to a new BannerImageRender and registers it through setListener.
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
 * NativeAdView4 subclass; the constructor forwards both arguments to super.
 */
public class NativeAdType36View extends NativeAdView4 {

    public NativeAdType36View(Context context, ViewGroup container){
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        try {
            // The value is returned before the finally block runs, and the finally block has no
            // return, so it cannot change the result.
            return R.layout.yg_sdk_native_ad_style_14;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568347L) {
                System.out.println((endTime - startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        try {
            // Title text from news_title under container; null if it is missing.
            return container.findViewById(R.id.news_title);
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568347L) {
                System.out.println((endTime - startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        try {
        // This style has no ad label, so the method returns null.
        return null;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568347L) {
                System.out.println((endTime - startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        try {
            // There is no description view, so the method returns null.
            return null;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568347L) {
                System.out.println((endTime - startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        try {
        // There is no tag view, so the method returns null.
        return null;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568347L) {
                System.out.println((endTime - startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try {
            // Banner container, also the render target set up in initStyle.
            return container.findViewById(R.id.news_single_img);
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568347L) {
                System.out.println((endTime - startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long startTime = System.currentTimeMillis();
        try {
        // There is no advertiser icon, so the method returns null.
        return null;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568347L) {
                System.out.println((endTime - startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        try {
            // The container is resolved at this moment and fixed into the render; the render then
            // becomes the listener.
            setListener(new BannerImageRender(getBannerContainer()));
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568347L) {
                System.out.println((endTime - startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        try {
            // The ad-choices slot is the close_btn view, unlike styles 34, 35 and 37, which return
            // null here.
            return container.findViewById(R.id.close_btn);
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568347L) {
                System.out.println((endTime - startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        try {
            // The ad root is the news_info view, not container and not the label as in style 34.
            return container.findViewById(R.id.news_info);
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568347L) {
                System.out.println((endTime - startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
