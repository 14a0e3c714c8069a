/*
 * Supplies one banner layout and maps each slot the base banner view asks for onto a view found by
 * id inside bannerContainer. Each getter returns a lookup or a fixed value. In a finally block it
 * then times itself and prints the elapsed milliseconds plus a decoded string, but only when the
 * time exceeds a large constant. The lookups search bannerContainer's hierarchy, so they find
 * views only when that hierarchy holds these ids; otherwise findViewById yields null. Two getters
 * resolve the same id, and the advertiser icon slot is always null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle3ViewHolder extends BaseBannerView {

    /**
     * Only passes both arguments to BaseBannerView; the getters below read the inherited
     * bannerContainer field.
     */
    public InteractionStyle3ViewHolder(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * Layout resource for this style. The other getters look up ids in bannerContainer, so their
     * results depend on that hierarchy carrying these ids.
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_interction_style_3;
        } finally {
            // Runs after the return value is fixed, so the timing never changes what is returned.
            // Output happens only when the elapsed milliseconds exceed the constant, and the same
            // pattern closes every getter in this class.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Constant 1 for every instance of this style, with no lookup involved.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        try {
            return 1;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Searches inside bannerContainer, so a hierarchy without banner_container yields null rather
     * than an exception.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.banner_container);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.title);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.des);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.little_icon);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the btn id, the same one getAdRootView looks up, so both calls give the same view
     * object.
     */
    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.btn);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Always null, so this style supplies no advertiser icon view and performs no lookup.
     */
    @Override
    public ImageView getAdvertiserIconView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Looks up btn, so the root handed back is the same view that getAdLabelView returns.
     */
    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.btn);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The close button found by id is what this style offers as the ad choices view.
     */
    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.native_interction_ad_tag);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The second title slot is filled by the countdown text view.
     */
    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.native_interction_countdown_text);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
