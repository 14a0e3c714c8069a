/*
 * Describes one ad item for a video list: it names the layout resource, looks up its title, image
 * container and close button in rootView, and reports null for every other ad view slot. initStyle
 * attaches an AdLayoutHelper built on the image container through setListener. Each lookup reads
 * rootView, so that field must already hold the inflated layout before initStyle or any getter
 * runs, or the call throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class VideoListAdItem extends AdViewBaseLite {

    /**
     * Forwards the context and parent view group to the base class unchanged and keeps no state of
     * its own.
     */
    public VideoListAdItem(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void initStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        // The helper is built on whatever getBannerContainer finds; if the layout has no
        // image_container id, it is built on null.
        setListener(new AdLayoutHelper(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // The getters below expect this layout to contain the ids title, image_container and
        // close_btn.
        int layoutRes = R.layout.yg_sdk_video_home_list_ad_item;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        TextView view;
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null when the id is absent, so callers must allow for a missing
        // title view.
        view = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The layout has no description view, so this slot is always null and callers must check
        // for that.
        return null;
    }

    @Override
    public TextView getAdLabelView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad label view is provided and this getter always returns null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view is provided and this getter always returns null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the container that initStyle passes to AdLayoutHelper, so a change to this id
        // also changes what the helper lays out.
        ViewGroup viewGroup = rootView.findViewById(R.id.image_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No tag view is provided and this getter always returns null.
        return null;
    }

    @Override
    public View getAdChoicesView() {
        View view;
        long currentTimeMillis = System.currentTimeMillis();
        // The close button takes the place of the ad choices view.
        view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No advertiser icon view is provided and this getter always returns null.
        return null;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the whole inflated root; the @NonNull promise holds only if rootView has been
        // set before this call.
        ViewGroup viewGroup = this.rootView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }
}
