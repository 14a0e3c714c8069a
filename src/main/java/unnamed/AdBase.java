/*
 * Base for an ad source. Subclasses supply the unit id and the init work, and the base wraps them
 * with a start entry point, a paused flag and query methods that return fixed defaults. start runs
 * doInit and then reports success to the callback. pause and resume write the paused flag that
 * isPaused reads. The five name getters at the end forward to getCacheKey, and getId and
 * getSourceId forward to getUnitId.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdBase {

    /**
     * Defaults to true for every new instance; it is public, so any caller can change it directly.
     */
    public boolean enabled = true;

    /**
     * Volatile, so a value written by pause or resume on one thread is seen by isPaused on
     * another.
     */
    private volatile boolean paused;

    /**
     * Subclass-supplied id; queryUnitId, getId, getSourceId and logStatus call it again each time
     * rather than keeping a copy.
     */
    public abstract String getUnitId();

    /**
     * Callback used by start; on the only path shown, success is true and msg is null.
     */
    public interface ResultCallback {
        void onResult(boolean success, String msg);
    }

    /**
     * callback may be null, and doInit still runs. If doInit throws, the exception propagates and
     * the callback is never called, so the callback never reports a failure.
     */
    public void start(Context context, AdConfig config, ResultCallback callback) {
        long d = System.currentTimeMillis();
        doInit(context, config);
        if (callback != null) {
            callback.onResult(true, null);
        }
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568237L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the same context and config passed to start, on the thread that called start.
     */
    public abstract void doInit(Context context, AdConfig config);

    @Deprecated
    public boolean isLoadable(int flag) {
        long d = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568237L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void resume() {
        long d = System.currentTimeMillis();
        paused = false;
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568237L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void pause() {
        long d = System.currentTimeMillis();
        paused = true;
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568237L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isReady() {
        long d = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568237L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Base priority is 0 for every instance.
     */
    public int getPriority() {
        long d = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568237L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Deprecated
    public boolean isAvailable(int priority) {
        long d = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568237L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns whatever getUnitId gives, null included.
     */
    public String queryUnitId() {
        long d = System.currentTimeMillis();
        String unitId = getUnitId();
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568237L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * codeId is not stored anywhere here, so a subclass that needs it must override this.
     */
    public void setCodeId(String codeId) {
        long d = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568237L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPaused() {
        long d = System.currentTimeMillis();
        boolean b = paused;
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568237L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Returns null, and the five name getters below inherit that null unless this method is
     * overridden.
     */
    public String getCacheKey() {
        long d = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568237L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Does nothing in the base; the activity is not kept.
     */
    public void onActivity(Activity activity) {
        long d = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568237L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The available argument does not change the message. It logs getUnitId followed by a fixed
     * suffix as a warning, with null as the first argument.
     */
    public void logStatus(boolean available) {
        long d = System.currentTimeMillis();
        LogUtil.logWarn(null, getUnitId() + StringCodec.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568237L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overriding getCacheKey changes this getter and the next four at once.
     */
    public String getSourceType() {
        return getCacheKey();
    }

    public String getSourceKey() {
        return getCacheKey();
    }

    public String getSourceName() {
        return getCacheKey();
    }

    public String getName() {
        return getCacheKey();
    }

    public String getTypeKey() {
        return getCacheKey();
    }

    /**
     * getId and getSourceId both forward to getUnitId, so they always agree.
     */
    public String getId() {
        return getUnitId();
    }

    public String getSourceId() {
        return getUnitId();
    }
}
