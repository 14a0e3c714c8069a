/*
 * An Interpolator whose output rises to 1 with a decaying, overshooting sine wobble; period sets
 * the wobble length.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {
    private float period;

    /**
     * @param period 周期
     */
    public ElasticInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float percent) {
        // At percent 0 the sine term is sin(-π/2) = -1, giving 0; at percent 1 the factor 2^-10 ≈
        // 0.001 leaves the result within about 0.001 of 1.
        return (float) (Math.pow(2, -10 * percent) * Math.sin((percent - (period / 4)) * (2 * Math.PI) / period) + 1);
    }
}
