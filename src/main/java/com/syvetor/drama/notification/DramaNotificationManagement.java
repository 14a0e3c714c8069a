/*
 * Keeps one shared notification manager that posts a single tagged notification whose body is a
 * custom remote view filled with a drama, reposting it either with sound or with vibration.
 * DataCenter callbacks registered by the subscribe methods pass integer status codes to the public
 * on...Callback methods. Those methods ignore status 2 and users in the matching test group before
 * they post or cancel. Each post first runs initNotification, which once registers the click
 * receiver and builds the shared builder, views and both channels. It then asks the views to load
 * a drama and notifies only from the success callback.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AppSettings;
import unnamed.AppUtils2;
import unnamed.BooleanCallback;
import unnamed.DownloadConstants;
import unnamed.NotificationCallback;
import unnamed.NotificationCallback2;
import unnamed.NotificationCountConsumer;
import unnamed.NotificationHelper;
import unnamed.NotificationHelper2;
import unnamed.PushTracker;
import unnamed.StringDecoder;
import unnamed.StringPair;
import unnamed.UserGroupCallback;
import kotlin.Unit;

/**
 * 负责通知栏播报管理。
 */
public class DramaNotificationManagement {

    /**
     * Ceiling for refreshCount; once it is exceeded, the next show call throws away the remote
     * views and builds new ones.
     */
    private static final int MAX_REFRESH_COUNT = 10;
    /**
     * Action of the content intent that opens NotificationPolytechnicActivity; the receiver's
     * filter also lists it.
     */
    public static final String ACTION_NOTIFICATION_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * On Android O and later, hasActiveNotification compares a live notification's channel id
     * against this value.
     */
    private static final String CHANNEL_ID_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_NAME_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_NAME_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String CHANNEL_GROUP = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NOTIFICATION_TAG = DownloadConstants.NOTIFICATION_TAG;
    /**
     * Derived from the numeric tag plus 100000, so a tag of "7" gives 100007. The tag must parse
     * as an int, or class initialization throws NumberFormatException.
     */
    private static final int NOTIFICATION_ID = Integer.parseInt(NOTIFICATION_TAG) + 100000;
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DramaNotificationManagement instance;
    /**
     * Passed to createOrUpdateChannel with (true, true), and used by showVibrateNotification when
     * it posts.
     */
    private final StringPair soundRule = new StringPair(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Passed to createOrUpdateChannel with (true, false), and used by showSoundNotification when
     * it posts.
     */
    private final StringPair vibrateRule = new StringPair(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Created once in initNotification and reused for every post. Each show path overwrites sound,
     * vibration and time on it before notifying.
     */
    private Notification.Builder builder;
    /**
     * Current custom view. buildRemoteViews replaces it, and the click receiver reads its current
     * fields for tracking.
     */
    private IDramaNotificationRemoteViews remoteViews;
    /**
     * Makes initNotification run its setup once per instance, so the receiver is not registered
     * twice.
     */
    private boolean receiverRegistered = false;
    /**
     * Counts successful load results since the views were last rebuilt; both show paths share it.
     */
    private int refreshCount;

    private DramaNotificationManagement() {
    }

    private Unit onNewUserChanged(Integer it) {
        if (it.intValue() == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().matchTestGroup()) {
            showSoundNotification();
        }
        return null;
    }

    /**
     * Reposts with vibration only while this class's notification is still active, so this path
     * refreshes an existing notification and never creates one.
     */
    private Unit onSoundCheck(Integer it) {
        if (it.intValue() == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().matchTestGroup()) {
            if (hasActiveNotification()) {
                showVibrateNotification();
            }
        }
        return null;
    }

    private Unit onVibrateChanged(Integer it) {
        if (it.intValue() == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().matchTestGroup()) {
            showVibrateNotification();
        }
        return null;
    }

    /**
     * Static, so it can cancel by tag and id without the singleton or its builder being
     * initialised.
     */
    public static Unit onCancelCallback(Integer it) {
        if (it.intValue() == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().matchTestGroup()) {
            NotificationHelper.getInstance(AppUtils2.getApplication())
                    .cancel(NOTIFICATION_TAG, NOTIFICATION_ID);
        }
        return null;
    }

    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    /**
     * Dereferences builder, so it must run after initNotification has created it; the rebuild
     * branches in the show methods rely on that.
     */
    private void buildRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppUtils2.getApplication());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        builder.setContent(remoteViews);
    }

    private static boolean hasActiveNotification() {
        NotificationManager manager = (NotificationManager) AppUtils2.getApplication()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A notification counts only when tag, id and (on O and later) channel all match; the loop
        // stops at the first match.
        StatusBarNotification[] activeNotifications = manager.getActiveNotifications();
        boolean hasActiveNotification = false;
        for (StatusBarNotification activeNotification : activeNotifications) {
            boolean tag = TextUtils.equals(activeNotification.getTag(), NOTIFICATION_TAG);
            boolean id = activeNotification.getId() == NOTIFICATION_ID;
            // 低于 Android O 时不校验渠道
            boolean channel = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || TextUtils.equals(activeNotification.getNotification().getChannelId(), CHANNEL_ID_PRIMARY)
                    || TextUtils.equals(activeNotification.getNotification().getChannelId(), CHANNEL_NAME_PRIMARY);
            if (tag) {
                if (id) {
                    if (channel) {
                        hasActiveNotification = true;
                        break;
                    }
                }
            }
        }
        return hasActiveNotification;
    }

    /**
     * Does nothing when remoteViews is null; the callback then never fires and nothing is posted.
     */
    private void refreshRemoteViews(BooleanCallback<Boolean> runnable) {
        if (remoteViews != null) {
            remoteViews.loadDrama(runnable);
        }
    }


    /**
     * Each subscribe method registers a new callback object with DataCenter; all except
     * subscribeToUserGroup are bound to this instance.
     */
    public void subscribeToNewUser() {
        DataCenter.Companion.getInstance().registerCallback(new NotificationCallback(this));
    }

    public void subscribeToUserGroup() {
        DataCenter.Companion.getInstance().registerCallback(UserGroupCallback.INSTANCE);
    }

    public void subscribeToLoginState() {
        DataCenter.Companion.getInstance().registerCallback(new NotificationCountConsumer(this));
    }

    public void subscribeToDataRefresh() {
        DataCenter.Companion.getInstance().registerCallback(new NotificationCallback2(this));
    }

    public void initNotification() {
        if (receiverRegistered) {
            return;
        }
        // The flag is set before the setup work, so if a later step throws, later calls do not
        // retry the setup.
        receiverRegistered = true;
        RouterBroadcastReceiver receiver = new RouterBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_NOTIFICATION_CLICK);
        // Adds a second action besides the click action; onReceive acts only on the action it
        // compares against.
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppUtils2.getApplication().registerReceiver(receiver, intentFilter);

        Intent it = new Intent(ACTION_NOTIFICATION_CLICK);
        it.setClass(AppUtils2.getApplication(), NotificationPolytechnicActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeat calls update the same PendingIntent
        // instead of creating another.
        final int REQUEST_CODE_FOR_RECEIVER = 0;
        Application application = AppUtils2.getApplication();
        // The analytics hooks get exactly the same arguments as the real getActivity call, so
        // tracked opens match the intent that is used.
        PushAutoTrackHelper.hookIntentGetActivity(application, REQUEST_CODE_FOR_RECEIVER, it, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(application,
                REQUEST_CODE_FOR_RECEIVER, it, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, REQUEST_CODE_FOR_RECEIVER, it, PendingIntent.FLAG_UPDATE_CURRENT);
        // Not ongoing, so the user can swipe it away. The when time set here is replaced on every
        // post.
        builder = new Notification.Builder(AppUtils2.getApplication())
                .setDefaults(8)
                .setSmallIcon(R.drawable.business_app_icon_small).setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setOngoing(false)
                .setDefaults(16)
                .setContentIntent(pendingIntent);
        // Must follow the builder assignment, because buildRemoteViews sets content on the
        // builder.
        buildRemoteViews();

        // Both channels are created or updated on the first init only, each with its own flag
        // pair.
        NotificationHelper.getInstance(AppUtils2.getApplication())
                .createOrUpdateChannel(soundRule, true, true);
        NotificationHelper.getInstance(AppUtils2.getApplication())
                .createOrUpdateChannel(vibrateRule, true, false);
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    public void showSoundNotification() {
        // Returns before any setup while settings report not ready, so nothing is registered or
        // built at that point.
        if (!AppSettings.getInstance().isReadyToShow()) return;
        initNotification();
        // 刷新次数过多时重建 RemoteViews
        if (refreshCount > MAX_REFRESH_COUNT) {
            // Clearing the count before rebuilding starts the next cycle at zero; the new views
            // replace the builder content.
            remoteViews = null;
            refreshCount = 0;
            buildRemoteViews();
        }
        // Posting happens in the callback, which can run later and more than once. bindDramaItem
        // reports true after setting the text and again when the cover arrives, so one show can
        // add 2 to refreshCount. Six such shows reach 12, and the seventh rebuilds.
        refreshRemoteViews(new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                if (!value) {
                    return;
                }
                refreshCount++;
                // The builder is shared, so the sound path sets its sound and an empty vibration
                // pattern each time.
                builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                builder.setVibrate(new long[]{});
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                // Uses the fixed tag and id, so each post replaces the previous notification
                // instead of stacking.
                NotificationHelper.getInstance(AppUtils2.getApplication())
                        .notifyWithTag(NOTIFICATION_TAG, NOTIFICATION_ID,
                                vibrateRule, builder,
                                true, false);
            }
        });
    }

    public void showVibrateNotification() {
        if (!AppSettings.getInstance().isReadyToShow()) return;
        initNotification();
        // 刷新次数过多时重建 RemoteViews
        if (refreshCount > MAX_REFRESH_COUNT) {
            remoteViews = null;
            refreshCount = 0;
            buildRemoteViews();
        }
        refreshRemoteViews(new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                if (!value) {
                    return;
                }
                refreshCount++;
                builder.setVibrate(new long[]{});
                // Clears any sound left on the shared builder by an earlier sound post.
                builder.setSound(null);
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                NotificationHelper.getInstance(AppUtils2.getApplication())
                        .notifyWithTag(NOTIFICATION_TAG, NOTIFICATION_ID,
                                soundRule, builder,
                                false, true);
            }
        });
    }

    /**
     * Public wrappers that let the callback objects reach the private handlers; they return null
     * for Kotlin Unit.
     */
    public Unit onSoundCheckChanged(Integer it) {
        onSoundCheck(it);
        return null;
    }

    public Unit onNewUserChangedCallback(Integer it) {
        onNewUserChanged(it);
        return null;
    }

    public Unit onVibrateChangedCallback(Integer it) {
        onVibrateChanged(it);
        return null;
    }

    /**
     * Registered at runtime by initNotification, not through a manifest entry.
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equals(action)) {
                    // Can be null before initNotification has run; tracking is skipped in that
                    // case.
                    IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                    if (remoteViews != null) {
                        PushTracker.trackPushClicked(remoteViews.currentTitle, remoteViews.currentSubTitle,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                remoteViews.currentCover);
                    }
                    // Registers UserGroupCallback again on every matching broadcast.
                    DramaNotificationManagement.getInstance().subscribeToUserGroup();
                    NotificationHelper2.collapseStatusBar(AppUtils2.getApplication());
                }
            }
        }
    }
}
