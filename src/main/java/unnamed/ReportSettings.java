/*
 * Turns reporting on or off from a boolean in the default shared preferences and follows later
 * changes to that value. init must be called first: it keeps the context, loads the preferences,
 * registers this object as a change listener and, if the flag is set (true when missing),
 * configures and starts the ReportManager singleton. A later change to the flag either repeats
 * that setup or stops the manager. The URI, interaction mode and extras come from public methods,
 * so a subclass can override them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class ReportSettings implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String URI_SCHEME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String URI_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String URI_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PACKAGE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PACKAGE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VERSION_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PLATFORM_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEVICE_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PREF_KEY_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set only by init, so the change callback depends on init having run.
     */
    public SharedPreferences prefs = null;
    private Context appContext = null;

    /**
     * Gives ReportManager its URI, mode, extras and the application context before start. Each
     * enable, including one while reporting is already running, repeats the whole setup.
     */
    private void initReporting() {
        AppLog.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        ReportManager reportManager = ReportManager.getInstance();
        reportManager.setUri(buildUri());
        reportManager.setInteractionMode(getInteractionMode());
        reportManager.setExtras(createExtras());
        reportManager.setContext(appContext.getApplicationContext());
        reportManager.start();
    }

    public String getChannelName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void init(Context context) {
        appContext = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // SharedPreferences does not keep a strong reference to listeners, so this object must
        // stay referenced elsewhere for change callbacks to keep arriving.
        prefs.registerOnSharedPreferenceChangeListener(this);

        // Starts false, so a read that throws, for example when the stored value is not a boolean,
        // leaves reporting off. A missing key reads as true.
        boolean reportEnabled = false;
        try {
            reportEnabled = prefs.getBoolean(PREF_KEY_ENABLED, true);
        } catch (Exception e) {
            // Ignored
        }

        if (reportEnabled) {
            initReporting();
        } else {
            AppLog.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fixed NOTIFICATION mode unless a subclass overrides it.
     */
    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * Puts the channel name from getChannelName between two decoded parts, so overriding that
     * method changes the URI.
     */
    public Uri buildUri() {
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Empty by default; this Bundle is what ReportManager.setExtras receives.
     */
    public Bundle createExtras() {
        Bundle extras = new Bundle();
        return extras;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to any other key are ignored.
        if (PREF_KEY_ENABLED.equals(key)) {
            // Same default-on, fail-off reading as in init.
            Boolean reportEnabled = false;
            try {
                reportEnabled = prefs.getBoolean(PREF_KEY_ENABLED, true);
            } catch (Exception e) {
                // Ignored
            }

            if (reportEnabled) {
                initReporting();
            } else {
                // Stops the running manager; enabling again later goes back through initReporting.
                ReportManager.getInstance().stop();
            }
        }
    }
}
