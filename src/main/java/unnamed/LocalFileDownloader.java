/*
 * Every download call gets a warning log that names the request, plus a fixed reply. Queries
 * report status 0, zero bytes, not running and not downloading, while isIdle reports true. Start,
 * pause and checkDownloading report false, and the void calls only log.
 */
package unnamed;

import android.app.Notification;
import android.util.Log;

/**
 * 下载服务未连接时的应答：请求被丢弃，返回默认值
 */
public class LocalFileDownloader {
    private static final String TAG = "LocalFileDownloader";

    private static void dropped(String request) {
        // Nothing is stored or queued, so a request logged here is never replayed later.
        Log.w(TAG, "request was dropped since the download service is not connected: " + request);
    }

    public static byte getStatus(int id) {
        dropped("getStatus " + id);
        return 0;
    }

    public static long getSoFar(int id) {
        dropped("getSoFar " + id);
        return 0;
    }

    public static long getTotal(int id) {
        dropped("getTotal " + id);
        return 0;
    }

    public static boolean isIdle() {
        dropped("isIdle");
        return true;
    }

    public static boolean isRunning(int id) {
        dropped("isRunning " + id);
        return false;
    }

    public static boolean isDownloading(int id) {
        dropped("isDownloading " + id);
        return false;
    }

    public static boolean start(String url, String path, boolean pathAsDirectory) {
        dropped("start " + url);
        return false;
    }

    public static boolean pause(int id) {
        dropped("pause " + id);
        return false;
    }

    public static void pauseAllTasks() {
        dropped("pauseAllTasks");
    }

    public static void clearAll() {
        dropped("clearAll");
    }

    public static boolean checkDownloading(String url, String path) {
        dropped("checkDownloading " + url);
        return false;
    }

    public static void startForeground(int id, Notification notification) {
        dropped("startForeground " + id);
    }

    public static void stopForeground(boolean removeNotification) {
        dropped("stopForeground");
    }
}
