/*
 * Handles a tap on the drama notification by routing the user to playback, then closing at once.
 * When the intent action matches the expected constant, it logs a push-click event from the
 * notification's current remote views. If the state provider is inactive, it navigates right away.
 * Otherwise it registers a one-shot listener that navigates 100 ms later, and only when the result
 * is false. Navigation tries a history id from DataCenter, then the current drama's heat number,
 * and finally just launches the app.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.AppUtils2;
import unnamed.AppUtils4;
import unnamed.BooleanCallback;
import unnamed.DramaItem;
import unnamed.NotificationHelper2;
import unnamed.OrientationFixer;
import unnamed.PushTracker;
import unnamed.StringDecoder;
import unnamed.ThreadHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 用户点击通知栏后跳转播放
 * 1.请求剧目Id。
 * 2.如果请求到了Id，则跳转到播放页。
 * 3.否则跳转到当前剧目。
 * 4.否则启动应用。
 */
public class NotificationPolytechnicActivity extends AppCompatActivity {
    private void jumpToDramaPagePlay() {
        // The callback gets null when no id is available, which selects the fallback branches.
        // Each navigation is wrapped in runOnMainThreadImmediately so it happens on the main
        // thread, whichever thread invokes this callback.
        DataCenter.Companion.getInstance().requestDramaListHistoryOnlyID(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String id) {
                if (id != null) {
                    Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), id).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The extra string and int are added only when no DramaPlayActivity is already
                    // in the back stack, so only a freshly created play page receives them.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    ThreadHelper.runOnMainThreadImmediately(postcard::navigation);
                } else {
                    DataCenter.Companion companion = DataCenter.Companion;
                    // getCurrentDrama is preferred; getCurrentDrama2 is consulted only when it
                    // returns null.
                    DramaItem item = companion.getInstance().getCurrentDrama();
                    if (item == null) {
                        item = companion.getInstance().getCurrentDrama2();
                    }
                    if (item != null) {
                        // Same route and extras as the id branch, except the id extra carries the
                        // item's heat number as a string, e.g. 12345 becomes "12345".
                        Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(item.getHeatNum()))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        }
                        ThreadHelper.runOnMainThreadImmediately(postcard::navigation);
                    } else {
                        // With neither a history id nor a current drama, the app is simply
                        // launched by its own package name.
                        AppUtils4.launchApp(AppUtils2.getApplication(), AppUtils.getAppPackageName());
                    }
                }

                return null;
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the orientation adjustment is in place before the
        // activity's own setup runs.
        OrientationFixer.fixOrientationOnOreo(this);
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            IDramaNotificationRemoteViews views = DramaNotificationManagement.getInstance().getRemoteViews();
            // With no remote views, tracking is skipped but navigation still goes ahead.
            if (views != null) {
                PushTracker.trackPushClicked(views.currentTitle, views.currentSubTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), views.currentCover);
            }

            if (!ComponentManager.Companion.getInstance().getStateProvider().isActive()) {
                jumpToDramaPagePlay();
            } else {
                // The listener removes itself after its first result, so it acts once. A true
                // result leads to no navigation at all.
                ComponentManager.Companion.getInstance().getStateProvider().addStateListener(new BooleanCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean showed) {
                        if (!showed) {
                            ThreadHelper.postDelayed(() -> jumpToPlay(), 100L);
                        }
                        ComponentManager.Companion.getInstance().getStateProvider().removeStateListener(this);
                    }

                    private void jumpToPlay() {
                        jumpToDramaPagePlay();
                    }
                });
            }
        }
        // Runs for every intent, including those whose action doesn't match. The activity finishes
        // at once, while any pending navigation completes later from its callback.
        NotificationHelper2.collapseStatusBar(AppUtils2.getApplication());
        finish();
    }
}
