/*
 * Holds two red-packet settings that fastjson maps from the keys radarRedpack and progressRedpack.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class RedpackConfig {
    @JSONField(name = "radarRedpack")
    public RadarRedpackBean radarRedpack;

    @JSONField(name = "progressRedpack")
    public ActivityRewardInfo progressRedpack;
}
