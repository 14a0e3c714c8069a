/*
 * Supplies a fixed, inert AdBase implementation: it reports itself paused, answers false to
 * availability and loadability for any int argument, does nothing on init, and returns a decoded
 * constant as its unit id. Every method wraps its work in the same elapsed-time check used
 * elsewhere, which only prints and never alters the returned value. No fields are kept, so every
 * call gives the same answer no matter what was called before.
 */
package unnamed;

import android.content.Context;

public class DefaultHook extends AdBase {
    @Override
    public boolean isPaused() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568238L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void doInit(Context context, AdConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568238L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable(int _param0) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568238L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The unit id is decoded again on each call rather than cached in a field.
        String unitId = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568238L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    @Override
    public boolean isLoadable(int _param0) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568238L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
