/*
 * Process-wide singleton that hands URLs to the system DownloadManager and reacts to two
 * broadcasts. downloadAsync runs startDownload on a new thread, which enqueues the request and
 * records the userId under the returned download id, in trackedNames, and in silentNames when
 * isSilence is set. completeReceiver reads a string column from the finished download's row,
 * passes it to AppUtils2.openFile and drops the name from trackedNames. packageReceiver passes a
 * matching package name to AppUtils4.launchApp and drops it from silentNames. Once both lists are
 * empty, the receivers are unregistered and the singleton is cleared, so the next getInstance
 * builds and registers afresh.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {

    /**
     * Directory type under the app's external files directory, passed to
     * setDestinationInExternalFilesDir. It is computed once, when the class loads.
     */
    private static final String downloadDirectory = Environment.DIRECTORY_DOWNLOADS + File.separator
            + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Obtained lazily by the first startDownload and reused afterwards. completeReceiver also
     * queries it.
     */
    private DownloadManager downloadManager;

    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver completeReceiver;


    private Context appContext;
    /**
     * Names of downloads still waiting for a completion broadcast. These are synchronized lists
     * because the download thread adds to them while the receivers remove from them.
     */
    private List<String> trackedNames;
    /**
     * Names whose package broadcast should trigger a launch. packageReceiver removes each name
     * after it is used once.
     */
    private List<String> silentNames;
    /**
     * Maps DownloadManager ids to the userId given at enqueue time, so the id in a completion
     * broadcast can be turned back into a name.
     */
    private ConcurrentHashMap<Long, String> idToName;
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built object.
     * release resets it to null.
     */
    private static volatile DownloadHelper instance = null;


    /**
     * Only the first caller constructs the helper and registers its receivers. Later callers get
     * the same instance, whatever context they pass.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    private DownloadHelper(Context context) {
        // The application context is stored because both receivers are registered and unregistered
        // through it.
        this.appContext = context.getApplicationContext();
        trackedNames = Collections.synchronizedList(new ArrayList<String>());
        silentNames = Collections.synchronizedList(new ArrayList<String>());
        idToName = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * The receivers are kept in fields because release must unregister exactly these two objects.
     */
    private void registerReceivers(){
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The package name is the scheme-specific part of the intent's data URI. Only
                    // names queued with isSilence are acted on.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (silentNames.contains(packageName)) {
                        AppUtils4.launchApp(context, packageName);
                        silentNames.remove(packageName);
                        // The name is removed before this check, so the last pending silent launch
                        // can trigger teardown.
                        releaseIfIdle();
                    }
                }
            }
        };

        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packageFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appContext.registerReceiver(packageReceiver, packageFilter);

        completeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // -1 is the fallback id when the extra is missing.
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String uriString = null;
                    // A failed query is printed and leaves uriString null, so no open is
                    // attempted. The cursor is closed in either case.
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            uriString = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (uriString != null) {
                        AppUtils2.openFile(uriString, appContext);
                    }

                    // Ids enqueued without a userId have no map entry. For them, name is null and
                    // the remove below changes nothing, but releaseIfIdle still runs.
                    String name = idToName.get(downloadId);
                    trackedNames.remove(name);
                    releaseIfIdle();
                }
            }
        };
        appContext.registerReceiver(completeReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Runs on the worker thread started by downloadAsync. When name is null, the file name falls
     * back to the current time in milliseconds. The fixed suffix is appended unless the name
     * already ends with it.
     */
    private void startDownload(final String name, String url, String userId, boolean isSilence) {

        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            String fileName = name == null ? String.valueOf(System.currentTimeMillis()) : name;
            if (!fileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fileName += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            File file = appContext.getExternalFilesDir(downloadDirectory + File.separator + fileName);
            if (file.exists()) {
                file.delete();
            }
            request.setDestinationInExternalFilesDir(appContext, downloadDirectory, fileName);
            request.setDescription((name != null ? name : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The notification stays visible while the download runs and after it completes. The
            // download is also listed in the system Downloads UI.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            long downloadId = downloadManager.enqueue(request);
            // Only a non-empty userId is tracked. Downloads without one never hold the receivers
            // registered and never trigger a launch.
            if (!TextUtils.isEmpty(userId)) {
                idToName.put(downloadId, userId);
                trackedNames.add(userId);
                if (isSilence) {
                    silentNames.add(userId);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a bad URL or an enqueue error, is reported as a toast. The
            // toast is posted to the main looper because this method runs on a worker thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils2.makeToast(appContext, name + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                }
            });

        }

    }

    private void releaseIfIdle() {
        // Runs after each removal and tears down only when no download awaits completion and no
        // silent launch is pending.
        if (trackedNames.isEmpty() && silentNames.isEmpty()) {
            release();
        }
    }
    /**
     * Unregisters both receivers and clears all state, then drops the singleton so that
     * getInstance will create and register a new one.
     */
    private void release() {
        appContext.unregisterReceiver(packageReceiver);
        appContext.unregisterReceiver(completeReceiver);
        trackedNames.clear();
        silentNames.clear();
        idToName.clear();
        instance = null;
    }
    /**
     * Lets callers tear everything down even while downloads are still tracked.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.release();
        }
    }

    /**
     * Returns at once. Each call starts its own thread, and any error shows up only as a toast.
     */
    public void downloadAsync(final String name, final String url, final String userId, final boolean isSilence) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownload(name, url, userId, isSilence);
            }
        }).start();
    }
}
