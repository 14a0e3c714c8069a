/*
 * Binds a fixed native interaction layout to the BaseBannerView contract. getLayoutRes names the
 * layout, and the view getters fetch its children by ID from the inherited rootView field. A
 * lookup succeeds only when rootView holds a view with that ID, so the layout and these IDs must
 * change together. getAdLabelView and getAdRootView resolve the same R.id.btn view.
 * getAdvertiserIconView reports no icon by returning null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView extends BaseBannerView {

    /**
     * Both arguments go straight to BaseBannerView, and the getters below search its rootView
     * field.
     */
    public NativeInteractionAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        TextView descriptionView = rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568343L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return descriptionView;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView iconView = rootView.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568343L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return iconView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.banner_container_inner);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568343L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    @Override
    public TextView getAdLabelView() {
        long start = System.currentTimeMillis();
        TextView labelView = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568343L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return labelView;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568343L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 1;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568343L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568343L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tagView;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_interction_style_2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568343L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568343L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return titleView;
    }

    @Override
    public TextView getTitleView2() {
        long start = System.currentTimeMillis();
        TextView countdownView = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568343L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return countdownView;
    }

    @Override
    public View getAdChoicesView() {
        long start = System.currentTimeMillis();
        View adChoicesView = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568343L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adChoicesView;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568343L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
