/*
 * Placeholder AdBase that starts paused, does no initialization work, reports itself unavailable
 * at every price but always loadable, and returns a decoded constant as its unit id.
 */
package unnamed;

import android.content.Context;

/**
 * 加载策略：默认策略
 *
 */
public class DefaultAdStrategy extends AdBase {

    /**
     * pause(), inherited from AdBase, is called during construction, so every instance starts in
     * that state before doInit can run.
     */
    public DefaultAdStrategy() {
        pause();
    }

    @Override
    public void doInit(Context context, AdConfig adConfig) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710472568238L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The price argument is ignored, and the answer is false for every value.
     */
    @Override
    public boolean isAvailable(int price) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710472568238L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getUnitId() {
        long startTime = System.currentTimeMillis();
        // The unit id is decoded afresh on each call instead of being stored in a field.
        String unitId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710472568238L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * The argument is ignored, and true is returned for every value.
     */
    @Override
    public boolean isLoadable(int i) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710472568238L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
