/*
 * Binds one native interstitial layout to the view slots that BaseBannerView asks for.
 * getLayoutRes names the layout, and each getter looks up its view by id in the inherited
 * rootView. initStyle first runs the base styling, then sizes a placeholder view to the status bar
 * height. The second title and advertiser icon slots have no view in this layout and return null,
 * and getImageStyle reports a fixed value of 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionStyle13View extends BaseBannerView {
    public NativeInteractionStyle13View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // findViewById returns null when rootView has no view with this id, so callers must handle
        // a missing subtitle. The same holds for each lookup below.
        TextView tv = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tv;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView iv = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return iv;
    }

    /**
     * Sizes the status bar placeholder to the device's status bar height.
     */
    @Override
    public void initStyle() {
        long start = System.currentTimeMillis();
        // The base styling runs first, so the height set next is the final value applied to the
        // placeholder.
        super.initStyle();
        View tv = rootView.findViewById(R.id.tv_status_bar);
        // Writes the height straight into the existing layout params without calling
        // setLayoutParams, so the change applies at the next layout pass. This needs the
        // placeholder to already have layout params.
        tv.getLayoutParams().height = StatusBarUtils2.resolveStatusBarHeight(getContext().getResources());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup vg = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return vg;
    }

    @Override
    public TextView getAdLabelView() {
        long start = System.currentTimeMillis();
        // The ad label slot is served by the action-text view, not by a separate label view.
        TextView tv = rootView.findViewById(R.id.tv_action_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tv;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Fixed at 1 for this layout. Its meaning is set by whatever reads getImageStyle.
        return 1;
    }

    @Override
    public @NonNull
    View getAdRootView() {
        long start = System.currentTimeMillis();
        // Returns the click button, not rootView, so whatever the caller treats as the ad root is
        // only this button. The @NonNull promise holds only while the layout keeps this id.
        View tv = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tv;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        // The tag image comes from the native_interction_ad_tag id.
        ImageView iv = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return iv;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // All ids looked up above must exist in this layout; changing the layout means keeping
        // them or updating each getter.
        return R.layout.yg_sdk_interction_style_13;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tv;
    }

    @Override
    public TextView getTitleView2() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This layout has no second title, so callers must accept null.
        return null;
    }

    @Override
    public View getAdChoicesView() {
        long start = System.currentTimeMillis();
        // The ad choices slot is filled by the close button view.
        View tv = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tv;
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This layout has no advertiser icon, so callers get null.
        return null;
    }
}
