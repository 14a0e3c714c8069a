/*
 * Wraps another NativeAdViewHolder so that its root layout sits inside a NativeAdContainer from
 * the com.qq.e ads SDK. The constructor does the reparenting. It takes the wrapped holder's
 * container and builds a NativeAdContainer on the same context. Where the root already has a
 * parent, the new container takes the root's place under that parent, and the root then goes
 * inside the new container. Every other method delegates to the wrapped holder, except
 * findContainer, which returns the new container. Each method times its delegate call and prints
 * the elapsed milliseconds past a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdWrapper implements NativeAdViewHolder {
    /**
     * The wrapped holder still owns the individual title, icon and label views; every lookup goes
     * through it.
     */
    public final NativeAdViewHolder wrapped;
    /**
     * After construction this container is the direct parent of the wrapped holder's root layout.
     */
    public final NativeAdContainer container;

    public NativeAdWrapper(NativeAdViewHolder wrapped) {
        this.wrapped = wrapped;
        // The wrapped holder must already return its inflated root from findContainer; a null
        // result fails on the next line.
        final ViewGroup rawRoot = wrapped.findContainer();
        this.container = new NativeAdContainer(rawRoot.getContext());
        // When the root has no parent, the new container is attached nowhere, and the caller must
        // add findContainer() to a view hierarchy.
        if (rawRoot.getParent() != null) {
            ViewGroup oldParent = (ViewGroup) rawRoot.getParent();
            // Removal must come first, because a view that still has a parent cannot be added to
            // another ViewGroup (addView throws IllegalStateException).
            oldParent.removeView(rawRoot);
            // addView without an index appends the container after the old parent's other children
            // and gives it default layout params. The root's former position and layout params are
            // therefore not transferred to the container.
            oldParent.addView(container);
        }
        // This runs in both branches, so the root always ends up as a child of the container.
        container.addView(rawRoot);
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // Delegates unchanged; the view still belongs to the wrapped layout, now nested one level
        // deeper inside the container.
        TextView view = wrapped.getDescriptionView();
        // Prints the elapsed time only when it exceeds the threshold.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView view = wrapped.getIconView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The banner container comes from the wrapped holder and is unrelated to the
        // NativeAdContainer built in the constructor.
        ViewGroup bannerContainer = wrapped.getBannerContainer();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context context = wrapped.getContext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long start = System.currentTimeMillis();
        // The visibility change is applied by the wrapped holder; the container's own visibility
        // is not touched.
        wrapped.setCloseVisible(visible);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdLabelView() {
        long start = System.currentTimeMillis();
        TextView view = wrapped.getAdLabelView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setAdVisible(boolean enabled) {
        long start = System.currentTimeMillis();
        // Delegated unchanged; the outer container stays visible whatever value is passed.
        wrapped.setAdVisible(enabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getAdRootView() {
        long start = System.currentTimeMillis();
        // This is the wrapped holder's root view, not the NativeAdContainer, so callers needing
        // the outermost view should use findContainer.
        View view = wrapped.getAdRootView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public <T extends ViewGroup> T findContainer() {
        long start = System.currentTimeMillis();
        NativeAdContainer adContainer = container;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return (T) adContainer;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView view = wrapped.getTagView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // The resource is the wrapped holder's layout; the container is created in code and
        // appears in no layout resource.
        int layoutRes = wrapped.getLayoutRes();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = wrapped.getTitleView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getAdChoicesView() {
        long start = System.currentTimeMillis();
        View view = wrapped.getAdChoicesView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setLegacyVisible(boolean visible) {
        long start = System.currentTimeMillis();
        // Delegated unchanged, the same as the other visibility setters.
        wrapped.setLegacyVisible(visible);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long start = System.currentTimeMillis();
        ImageView view = wrapped.getAdvertiserIconView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(BaseAdView<?> adView) {
        long start = System.currentTimeMillis();
        // The ad view goes to the wrapped holder; the container plays no part in binding the ad
        // data.
        wrapped.setNativeDate(adView);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567874L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
