/*
 * Holds an ad configuration made of position entries plus preload and enabled flags, where each
 * position carries a PositionConfigBean, a position type and source ids. A position becomes a
 * PositionConfigHolder by attaching its bean and copying its type into that bean, and can render
 * its three fields as text.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdConfig2 {

    public List<Position> positions;
    public boolean preload;
    public boolean enabled;

    public static class Position {
        public PositionConfigBean config;
        public int adPositionType;
        public List<String> sourceIds;

        public PositionConfigHolder toAdRequest(boolean preload) {
            long startTime = System.currentTimeMillis();
            PositionConfigHolder request = new PositionConfigHolder();
            request.setPositionConfig(config);
            // The type is written into the same bean the holder now references, so both see the
            // change. A null config throws NullPointerException here.
            config.setAdPositionType(adPositionType);
            // The holder's enabled flag comes from the caller's preload argument, not from the
            // outer class's enabled field.
            request.enabled = preload;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568072L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            // String concatenation turns a null config or sourceIds into the text "null" rather
            // than throwing.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + config + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceIds + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568072L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

}
