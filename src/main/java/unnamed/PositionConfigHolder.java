/*
 * Holds an optional position config and an enabled flag; reading the config through the getter
 * also switches it to use the preset cache.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {
    public boolean enabled;
    private PositionConfigBean positionConfig;

    @Nullable
    public PositionConfigBean getPositionConfig() {
        long jrf = System.currentTimeMillis();
        try {
            // Each read sets usePresetCache to true on the stored bean itself, so a false value
            // passed in through setPositionConfig does not survive the first get.
            if (positionConfig != null) {
                positionConfig.setUsePresetCache(true);
            }
            // Null until setPositionConfig is given a bean.
            return positionConfig;
        } finally {
            jrf = System.currentTimeMillis() - jrf;
            if (jrf > 1710472568072l) {
                System.out.println(jrf + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        long jrf = System.currentTimeMillis();
        try {
            this.positionConfig = positionConfig;
        } finally {
            jrf = System.currentTimeMillis() - jrf;
            if (jrf > 1710472568072l) {
                System.out.println(jrf + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
