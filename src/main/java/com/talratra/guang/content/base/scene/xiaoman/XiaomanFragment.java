/*
 * Declares a feed screen that a host activity embeds: it hands out the real Fragment to attach,
 * takes an activity callback, answers back presses and can be torn down. Through LoadingListener2
 * it also accepts a StateListener2 to report loading state to. The nested SimpleXiaomanFragment
 * implements every method without side effects: it ignores its arguments, never consumes a back
 * press, and creates a fresh empty Fragment each time one is requested.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.ActivityCallback;
import unnamed.LoadingListener2;
import unnamed.StateListener2;
import unnamed.StringDecoder;

public interface XiaomanFragment extends LoadingListener2 {

    /**
     * 销毁
     */
    void destroy();

    /**
     * 设置额外功能
     *
     * @param callback 回调
     */
    void setExtraFunction(ActivityCallback callback);

    /**
     * 执行返回事项
     *
     * @return true 执行了返回操作，false 没有执行返回操作
     */
    boolean backPressed();

    /**
     * 获取实际的Fragment
     *
     * @return Fragment
     */
    Fragment getNativeFragment();

    /**
     * Implementation with no behaviour, usable wherever a non-null XiaomanFragment is required.
     */
    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {

        @Override
        public void destroy() {
            long timeMillis = System.currentTimeMillis();
            if ((System.currentTimeMillis() - timeMillis) > 1710472573356L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void setExtraFunction(ActivityCallback callback) {
            long timeMillis = System.currentTimeMillis();
            if ((System.currentTimeMillis() - timeMillis) > 1710472573356L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Always returns false, which under this interface's contract means the press was not
         * handled, so the caller's own back handling goes ahead.
         */
        @Override
        public boolean backPressed() {
            long timeMillis = System.currentTimeMillis();
            if ((System.currentTimeMillis() - timeMillis) > 1710472573356L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));return false;
        }

        /**
         * A new, empty Fragment is built on every call, so two calls return different instances. A
         * caller that attaches the result and later needs it again must keep the first reference.
         */
        @Override
        public Fragment getNativeFragment() {
            long timeMillis = System.currentTimeMillis();
            Fragment longerrCall = new Fragment();
            if ((System.currentTimeMillis() - timeMillis) > 1710472573356L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return longerrCall;
        }

        /**
         * The StateListener2 is neither stored nor called, so nothing is ever reported back
         * through changeLoading or changeError.
         */
        @Override
        public void setLoading(StateListener2 stateListener) {
            long timeMillis = System.currentTimeMillis();
            if ((System.currentTimeMillis() - timeMillis) > 1710472573356L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
