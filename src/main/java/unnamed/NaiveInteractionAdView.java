/*
 * Maps the view slots that a BaseBannerView asks for onto views of layout
 * yg_sdk_interction_style_1, each looked up by id under rootView. The icon and advertiser-icon
 * slots are left null. initStyle wires an ImageListBinder to the banner container and the
 * small-image row, and registers it through setListener. When ad data arrives, the binder counts
 * the URLs from getTrackingUrls. More than one fills the row with up to three cropped images;
 * otherwise a BannerImageRender draws a single image into the banner container.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

/**
 * 小图
 */
public class NaiveInteractionAdView extends BaseBannerView {

    /**
     * Upper bound on the images placed in the row; with five URLs only the first three are
     * considered.
     */
    private static final int IMAGE_LIMIT = 3;

    public NaiveInteractionAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // Subtitle text view of the layout; findViewById yields null if rootView holds no view
        // with this id.
        TextView textView = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon slot, so callers get null.
        return null;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // The second constructor argument is typed LinearLayout, so the view with this id must be
        // one, or the generic findViewById cast fails with a ClassCastException.
        ImageListBinder imageListBinder = new ImageListBinder(getBannerContainer(), rootView.findViewById(R.id.naive_interction_little_img_container));
        // Registers the binder with the base view; its onDataReady is where the images are placed.
        setListener(imageListBinder);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Banner container, also handed to ImageListBinder as the single-image target.
        ViewGroup viewGroup = rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        // The ad label slot is served by the click-button text view.
        TextView textView = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // The ad root is the title-image view found by id, not rootView itself.
        View v = rootView.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView topic = rootView.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return topic;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        // The second title slot is filled by the countdown text view.
        TextView title2 = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return title2;
    }

    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        // The ad-choices slot is the close button.
        View viewById = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568341L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        // This style has no advertiser icon, so the method returns null.
        return null;
    }

    /**
     * Chooses between a row of small images and one banner image for each ad it receives; it holds
     * both target containers and one image-loading config.
     */
    public static class ImageListBinder extends BaseRatioView {

        private ViewGroup container;
        private LinearLayout imageContainer;
        /**
         * Fetched once per binder from ImageLoaderSetup.getConfig and reused for every image load.
         */
        private DisplayOptions displayOptions = ImageLoaderSetup.getConfig();

        public ImageListBinder(ViewGroup container, LinearLayout imageContainer) {
            this.container = container;
            this.imageContainer = imageContainer;
        }

        private void showImageList(BaseAdView<?> nativeAdData) {
            long startTime = System.currentTimeMillis();
            // Without a row container nothing is drawn, and no single-image fallback runs either.
            if (imageContainer == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568341L) {
                    System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Clears the images of an earlier ad so that rebinding does not stack rows.
            imageContainer.removeAllViews();
            List<String> images = nativeAdData.getTrackingUrls();
            // Caps the loop: 2 URLs give 2 iterations, and 7 URLs give 3.
            final int imageMax = Math.min(images.size(), IMAGE_LIMIT);

            for (int i = 0; i < imageMax; i++) {
                String imageUrl = images.get(i);
                // Empty or null URLs are skipped but still use up a slot: ["", a, b, c] shows only
                // a and b.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageView imgView = new ImageView(imageContainer.getContext());
                    imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imgView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    // Must come before getLayoutParams: adding the view gives it LinearLayout
                    // params, which the cast below relies on. Before addView those params are
                    // null.
                    imageContainer.addView(imgView);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgView.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // The width and margins pass through convertFloatToIntAlt, and the layout
                    // params take the results as pixels; the height fills the row.
                    params.width = TimedFloatConverter.convertFloatToIntAlt(104);
                    params.setMargins(TimedFloatConverter.convertFloatToIntAlt(2.5f), 0, TimedFloatConverter.convertFloatToIntAlt(2), 0);
                    imgView.setLayoutParams(params);
                    // Each image is loaded with the shared displayOptions of this binder.
                    ImageLoader2.getInstance().displayImage(imageUrl, imgView, displayOptions);
                }
            }
            // The row is shown even if every URL was empty and no image was added.
            ViewUtils2.show(imageContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568341L) {
                System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
            }
        }

        private void showSingleImage(BaseAdView<?> nativeAdData) {
            long startTime = System.currentTimeMillis();
            // A fresh render is made on each call, set to image style 1, and draws the ad into the
            // banner container.
            BannerImageRender render = new BannerImageRender(this.container);
            render.setImageStyle(1);
            render.onDataReady(nativeAdData);
            ViewUtils2.show(this.container);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568341L) {
                System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onDataReady(BaseAdView<?> nativeAdData) {
            long startTime = System.currentTimeMillis();
            // Null data leaves both containers untouched.
            if (nativeAdData != null) {
                List<String> trackingUrls = nativeAdData.getTrackingUrls();
                // several images go into the small-image row, otherwise one banner image
                if (trackingUrls != null && trackingUrls.size() > 1) {
                    showImageList(nativeAdData);
                } else {
                    // Reached for a null list and for lists of size 0 or 1; for example, a single
                    // URL goes to the banner render.
                    showSingleImage(nativeAdData);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568341L) {
                System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
