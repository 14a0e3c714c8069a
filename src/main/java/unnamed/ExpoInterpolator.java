/*
 * Eases animation progress out. With x = 8t, values of t below 1/8 follow x minus (1 minus e^-x);
 * above that, an exponential curve approaches 1. Both pieces give about 0.368 at t = 1/8.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExpoInterpolator implements Interpolator {

    private static final float SCALE = 8f;
    /**
     * easeOutExpo(1) is just under 1, so this scale maps t = 1 to 1 and leaves OFFSET about 0.
     */
    private static final float NORMALIZER = 1f / easeOutExpo(1f);
    private static final float OFFSET = 1f - NORMALIZER * easeOutExpo(1f);

    private static float easeOutExpo(float t) {
        float x = SCALE * t;
        return x < 1f ? x - (1 - (float) Math.exp(-x)) :
                (1f - (float) Math.exp(1f - x)) * 0.63212055f + 0.36787945f;
    }

    @Override
    public float getInterpolation(float t) {
        float x = NORMALIZER * easeOutExpo(t);
        return x > 0f ? x + OFFSET : x;
    }
}
