/*
 * Plain mutable holder of download settings: context, target name and path, user agent, thread
 * count, timeout, retries, priority and behaviour flags, with no defaults or checks.
 */
package unnamed;

import android.content.Context;

public class DownloadOptions {

    public Context context;
    public String fileName;
    public String filePath;

    public String userAgent;
    public int threadCount;

    public int timeoutSeconds;
    public int maxRetries;
    public int priority;

    public boolean allowResume;
    public boolean wifiOnly;
    public boolean autoStart;
    public boolean verbose;
    public boolean notifyEnabled;
}
