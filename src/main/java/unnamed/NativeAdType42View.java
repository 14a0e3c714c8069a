/*
 * Maps native ad layout style 20 onto the ad slots. It searches rootView for an icon, a
 * news_single_img image container and a close_btn view that fills the ad-choices slot. Title,
 * description, label, tag and advertiser icon return null, so only the icon, the image container
 * and the close control are bound. initStyle sizes the image renderer's corners from a dimension
 * resource and registers the renderer through setListener. Each override times itself with two
 * clock reads and prints through ByteDecoder only when the difference passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdType42View extends AdViewBaseLite {

    public NativeAdType42View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568349L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Returns null if rootView has no iv_ad_icon descendant, and the caller receives that null
        // unchanged.
        ImageView im = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568349L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return im;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // The corner dimension is converted to whole pixels before the renderer is built.
        // getBannerContainer runs first, so the renderer wraps news_single_img, or null if that id
        // is missing.
        BannerImageRender imageBinders = new BannerImageRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));//单图
        setListener(imageBinders);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568349L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // news_single_img is the image container id here, the same id that styles 21 and 23 use.
        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568349L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568349L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // rootView is read into a local first so the timing check can run before it is returned.
        ViewGroup root = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568349L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568349L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // Layout id for style 20; the view lookups in this class expect that layout's ids to be
        // present under rootView.
        int layoutRes = R.layout.yg_sdk_native_ad_style_20;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568349L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568349L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        // The ad-choices slot is the close_btn view. Its declared type is plain View, so no cast
        // can fail here.
        View viewById = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568349L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    /**
     * The advertiser icon is not part of this layout, so null is returned.
     */
    @Override
    public ImageView getAdvertiserIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568349L) {
            System.out.println(elapsed + ByteDecoder.postDecode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
