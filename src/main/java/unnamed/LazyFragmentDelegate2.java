/*
 * Decides when a fragment's one-time lazy load runs, using three flags: prepared, visible and
 * needLoad. The owner calls markPrepared and onVisibilityChanged; the load fires through
 * onLazyLoad only when all three flags are true, after which needLoad is cleared. onVisible and
 * onInvisible report visibility changes to the subclass.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 自定义Fragment的懒加载委托类
 */
public abstract class LazyFragmentDelegate2 {

    private Fragment fragment;

    // 是否初始化
    public Boolean prepared = false;

    // 是否对用户可见
    private Boolean visible = false;

    // 是否需要加载
    public Boolean needLoad = true;

    public LazyFragmentDelegate2(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onVisible();

    public abstract void onInvisible();

    public abstract void onLazyLoad();

    /**
     * 尝试加载数据
     */
    private void tryLoad() {
        long t1 = System.currentTimeMillis();
        // 如果prepared、visible、needLoad都为true的话，则调用懒加载接口
        if (prepared && visible && needLoad) {
            onLazyLoad();
            // needLoad is cleared only after onLazyLoad returns, so a load that throws leaves it
            // true and the next visible change retries.
            needLoad = false;
            long t0 = System.currentTimeMillis();
            if (t0 - t1 > 1710472573339L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472573339L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Calls setUserVisibleHint(true) again only when the hint is already true, re-running that
     * setter; a false hint is left alone.
     */
    public void restoreUserVisibleHint() {
        long t1 = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472573339L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sets the flag but does not call tryLoad, so the load waits for the next onVisibilityChanged
     * with a true hint.
     */
    public void markPrepared() {
        long t1 = System.currentTimeMillis();
        prepared = true;
        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472573339L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Example: a visible hint before markPrepared gives no onVisible and no load; after
     * markPrepared, the next visible call gives onVisible then onLazyLoad. Hiding calls
     * onInvisible whether or not prepared is set.
     */
    public void onVisibilityChanged() {
        long t1 = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            visible = true;
            if (prepared) {
                onVisible();
            }
            tryLoad();
        } else {
            visible = false;
            onInvisible();
        }
        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472573339L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
