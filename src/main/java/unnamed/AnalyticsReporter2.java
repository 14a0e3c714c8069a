/*
 * Turns ad, task, network and bean events into debug log lines, and nothing is sent anywhere.
 * Every public method hands a fixed event word and its arguments to log. log writes them as one
 * line under the tag held in cachedString. Several methods share a word: status, and bean for both
 * uploadBean overloads. Such lines can only be told apart by their arguments.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

/** Ad statistics: each event is written to the log under one tag. */
public final class AnalyticsReporter2 {
    /**
     * This is the tag of every line. It isn't final, so assigning it from outside changes the tag
     * of all later lines.
     */
    public static String cachedString = "AdStat";

    private AnalyticsReporter2() {
    }

    /**
     * Starts with the event word and appends each value after one space, in order. StringBuilder
     * writes a null value as the text null, so null arguments never throw here. For example,
     * log("taskResult", r, true, 3) gives "taskResult", then r's string form, then "true 3".
     */
    private static void log(String event, Object... values) {
        StringBuilder sb = new StringBuilder(event);
        for (Object v : values) {
            sb.append(' ').append(v);
        }
        Log.d(cachedString, sb.toString());
    }

    public static void reportTaskEvent(RecordHolder record, int type) {
        log("task", record, type);
    }

    public static void reportTaskResult(RecordHolder record, boolean success, int code) {
        log("taskResult", record, success, code);
    }

    public static void reportEvent(RecordHolder record, int code, String message) {
        log("event", record, code, message);
    }

    public static void reportFiltered(RecordHolder record, int reason) {
        log("filtered", record, reason);
    }

    public static void reportLoaderEvent(RecordHolder record, String tag, int level, String sourceId) {
        log("loader", record, tag, level, sourceId);
    }

    public static void reportResult(RecordHolder record, String result, int code, String message) {
        log("result", record, result, code, message);
    }

    public static void printTiming(RecordHolder record) {
        log("timing", record);
    }

    public static void sendEvent2(RecordHolder record) {
        log("event2", record);
    }

    public static void reportFourFields(String a, String b, String c, String d) {
        log("fields", a, b, c, d);
    }

    public static void reportRequest(HttpResponse2 response) {
        log("request", response);
    }

    public static void sendNetworkRecord(HttpResponse2 response) {
        log("network", response);
    }

    public static void sendStatus(HttpResponse2 response) {
        log("status", response);
    }

    public static void sendStatus(AppTask task, String status, int code, int type) {
        log("status", task, status, code, type);
    }

    public static void sendIntStringEvent(int code, String message) {
        log("intString", code, message);
    }

    /**
     * Here the caller chooses the event word. Every other method fixes its own.
     */
    public static void sendJson(String event, JSONObject json) {
        log(event, json);
    }

    public static void uploadBean(AdResponseBean bean) {
        log("bean", bean);
    }

    public static void uploadBean(ApiResult result) {
        log("bean", result);
    }

    public static void sendReportWithCode(AdResponseBean bean) {
        log("report", bean);
    }
}
