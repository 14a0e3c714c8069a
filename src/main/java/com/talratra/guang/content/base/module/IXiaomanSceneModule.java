/*
 * Declares how a scene's fragment and entrance view are obtained, with DefaultModule as the
 * fallback implementation. Each DefaultModule method ignores its arguments and logs ERROR_MSG
 * through Logger4.logErrorWithDump. It then returns a newly created object rather than null and
 * prints the elapsed milliseconds only above the local threshold.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.AppInfo;
import unnamed.StringDecoder;
import unnamed.Logger4;

@Keep
public interface IXiaomanSceneModule extends AppInfo {

    XiaomanFragment loadFragment(Activity activity, String sceneId, String placeId, String xiaomanIdMd5);

    XiaomanEntrance loadEntrance(String feedId);

    @Keep
    final class DefaultModule extends AppInfo.DefaultAppInfo implements IXiaomanSceneModule {
        /**
         * Decoded once at class load and logged by both methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[0], new byte[0]);

        @Override
        public XiaomanFragment loadFragment(Activity activity, String sceneId, String placeId, String xiaomanIdMd5) {
            long startTime = System.currentTimeMillis();
            Logger4.logErrorWithDump(ERROR_MSG);
            long threshold = 1710472573346L;
            // A new SimpleXiaomanFragment is created on every call, so callers get a usable
            // fragment without a null check; activity, sceneId, placeId and xiaomanIdMd5 are
            // ignored.
            XiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return fragment;
        }

        @Override
        public XiaomanEntrance loadEntrance(String feedId) {
            long startTime = System.currentTimeMillis();
            Logger4.logErrorWithDump(ERROR_MSG);
            long threshold = 1710472573346L;
            // feedId is not read, and each call yields a separate FunctionXiaomanEntrance
            // instance.
            XiaomanEntrance entrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return entrance;
        }
    }
}
