/*
 * Hands each loaded bitmap to its target and, depending on whether it came from the network, the
 * disc cache or the memory cache, fades the target's view in from transparent to opaque over a set
 * duration.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Displays bitmap with "fade-in" animation
 */
public class FadeInBitmapDisplayer implements BitmapLoadListener {

    private final int fadeDurationMs;

    private final boolean fadeOnDisc;
    private final boolean fadeOnMemory;
    private final boolean fadeOnNetwork;

    /**
     * Fades bitmaps from all three sources.
     */
    public FadeInBitmapDisplayer(int fadeDurationMs) {
        this(fadeDurationMs, true, true, true);
    }

    public FadeInBitmapDisplayer(int fadeDurationMs, boolean fadeOnNetwork, boolean fadeOnDisc, boolean fadeOnMemory) {
        this.fadeDurationMs = fadeDurationMs;
        this.fadeOnNetwork = fadeOnNetwork;
        this.fadeOnDisc = fadeOnDisc;
        this.fadeOnMemory = fadeOnMemory;
    }

    /**
     * Does nothing for a null view; the fade slows down toward its end.
     */
    public static void startFadeIn(View imageView, int fadeDurationMs) {
        if (imageView != null) {
            AlphaAnimation fadeAnimation = new AlphaAnimation(0f, 1f);
            fadeAnimation.setDuration(fadeDurationMs);
            fadeAnimation.setInterpolator(new DecelerateInterpolator());
            imageView.startAnimation(fadeAnimation);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageTarget imageAware, LoadedFrom loadedFrom) {
        // The bitmap is set before the animation starts, so the fade reveals the new image.
        imageAware.acceptBitmap(bitmap);

        // For example, with fadeOnMemory false a bitmap from the memory cache appears at once,
        // with no animation.
        if ((fadeOnNetwork && loadedFrom == LoadedFrom.NETWORK) ||
                (fadeOnDisc && loadedFrom == LoadedFrom.DISC_CACHE) ||
                (fadeOnMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            startFadeIn(imageAware.getView(), fadeDurationMs);
        }
    }
}
