/*
 * Declares how a scene SDK is started with an Activity and a SceneConfig, and how a
 * ResultCallback5 listener and a JuXiangWanLabel display module are attached, with DefaultModule
 * as the fallback implementation. None of the DefaultModule methods reads its arguments. Each one
 * logs ERROR_MSG through Logger4.logErrorWithDump, measures its own run time and prints the
 * elapsed milliseconds only when they exceed the local threshold.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.AppInfo;
import unnamed.ResultCallback5;
import unnamed.Logger4;
import unnamed.StringDecoder;

@Keep
public interface IJuXiangWanSceneModule extends AppInfo {
    void startSdk(Activity activity, SceneConfig sceneConfig);

    void setListener(ResultCallback5 result);
    void setShowModule(JuXiangWanLabel showModule);

    @Keep
    final class DefaultModule extends AppInfo.DefaultAppInfo implements IJuXiangWanSceneModule {
        /**
         * Decoded once when the class loads and shared as the message that all three methods log.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[0], new byte[0]);

        @Override
        public void startSdk(Activity activity, SceneConfig sceneConfig) {
            long startTime = System.currentTimeMillis();
            Logger4.logErrorWithDump(ERROR_MSG);
            long threshold = 1710472573345L;
            long elapsed = System.currentTimeMillis() - startTime;
            // elapsed covers only the logging call; the println runs only when that duration is
            // larger than threshold.
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }

        @Override
        public void setListener(ResultCallback5 result) {
            long startTime = System.currentTimeMillis();
            Logger4.logErrorWithDump(ERROR_MSG);
            long threshold = 1710472573345L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }

        @Override
        public void setShowModule(JuXiangWanLabel showModule) {
            long startTime = System.currentTimeMillis();
            Logger4.logErrorWithDump(ERROR_MSG);
            long threshold = 1710472573345L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }
}
