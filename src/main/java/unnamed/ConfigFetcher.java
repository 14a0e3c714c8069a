/*
 * Single shared source of the backend address, read from HostSettings on each call rather than
 * stored.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Set;

/** The backend address the requests go to (see {@link HostSettings}) and the hosts it allows. */
public class ConfigFetcher {
    private static final ConfigFetcher INSTANCE = new ConfigFetcher();

    public interface Callback {
        void onLoaded(String url);
    }

    public static ConfigFetcher getInstance() {
        return INSTANCE;
    }

    /**
     * The context is not used. The callback runs at once on the caller's thread, and a null
     * callback is skipped.
     */
    public void load(Context context, Callback callback) {
        if (callback != null) {
            callback.onLoaded(getCurrentUrl());
        }
    }

    public String getCurrentUrl() {
        return HostSettings.getInstance().getHost();
    }

    /**
     * An address with a host gives a one-element unmodifiable set. One without a host, such as a
     * bare path, gives the empty set.
     */
    public Set<String> getValidHosts() {
        String host = Uri.parse(getCurrentUrl()).getHost();
        return TextUtils.isEmpty(host) ? Collections.<String>emptySet() : Collections.singleton(host);
    }
}
