/*
 * Contract for an ad source: its name, a per-context priority and cache count, and asynchronous
 * loading that reports a Boolean.
 */
package unnamed;

import android.content.Context;

public interface AdSourceProvider extends ApplicationHolder {
    int getPriority(Context context);
    int getCacheCount(Context context);
    String getSourceName();
    void loadAd(Context context, ResultCallback2<Boolean> callback);
}
