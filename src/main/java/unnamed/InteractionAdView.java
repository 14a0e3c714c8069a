/*
 * Binds an interaction ad to a fixed layout. The constructor finds the bottom button and starts a
 * pulsing scale animation on it. The getters hand the base banner view the child views of that
 * layout, and setNativeDate copies the ad's description onto the button. Several getters return
 * null, so this style supplies no icon, title or advertiser icon. Every getter wraps a single
 * lookup or constant in the same timing try/finally.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView extends BaseBannerView {

    /**
     * The pulsing button; it also serves as the ad's root view and receives the ad description as
     * its text.
     */
    private final TextView bottomButton;

    public InteractionAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        // Looked up in the container kept by the base class, so the base constructor call must
        // come first.
        bottomButton = this.bannerContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 100% on both axes about the view's centre (0.5 of its own width and
        // height), so the button pulses in place.
        ScaleAnimation anim = new ScaleAnimation(.9f, 1, .9f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Reverse mode with infinite repeats makes it grow for 200 ms and then shrink for 200 ms,
        // a 400 ms pulse that repeats without end.
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(200);
        // Attaching with setAnimation and then calling start makes the animation begin on the
        // button's next drawn frame.
        bottomButton.setAnimation(anim);
        anim.start();
    }

    @Override
    public TextView getDescriptionView() {
        // The finally block measures elapsed time on return or throw, and prints it with a decoded
        // suffix only past a fixed threshold.
        long __start_time = System.currentTimeMillis();
        try {
            // The layout's sub-title view serves as the description.
            return bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568342L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long __start_time = System.currentTimeMillis();
        try {
            // Null: this layout offers no icon view.
            return null;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568342L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long __start_time = System.currentTimeMillis();
        try {
            // An inner container of the layout, not the container passed to the constructor.
            return bannerContainer.findViewById(R.id.advanced_view_container);
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568342L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public TextView getAdLabelView() {
        long __start_time = System.currentTimeMillis();
        try {
            // Uses the same view id as bottomButton, so the label and the root view are one
            // TextView.
            return bannerContainer.findViewById(R.id.bottom_btn);
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568342L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public int getImageStyle() {
        long __start_time = System.currentTimeMillis();
        try {
            return 1;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568342L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long __start_time = System.currentTimeMillis();
        try {
            // The button, rather than the whole layout, is reported as the root.
            return bottomButton;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568342L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getTagView() {
        long __start_time = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.ad_tag);
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568342L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutRes() {
        long __start_time = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_interction_style_11;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568342L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long __start_time = System.currentTimeMillis();
        try {
            // There is no main title here; the second title slot is the countdown text.
            return null;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568342L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView2() {
        long __start_time = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.native_interction_countdown_text);
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568342L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public View getAdChoicesView() {
        long __start_time = System.currentTimeMillis();
        try {
            // The close button fills the ad-choices slot.
            return bannerContainer.findViewById(R.id.close_btn);
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568342L) {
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
            if (dt > 1710472568342L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public void setNativeDate(BaseAdView<?> nativeAd) {
        long __start_time = System.currentTimeMillis();
        try {
            // The base call runs before the button text is set; a null ad still reaches the base
            // call but leaves the text unchanged.
            super.setNativeDate(nativeAd);
            if (nativeAd != null) {
                // Shows the description on the pulsing button, which is a separate view from the
                // one getDescriptionView returns.
                bottomButton.setText(nativeAd.getDescription());
            }
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568342L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
