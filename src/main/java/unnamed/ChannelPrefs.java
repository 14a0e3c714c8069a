/*
 * Resolves the app's distribution channel as a numeric string and stores a chosen channel number
 * in default shared preferences. getChannel caches its answer in the static channel field. It
 * tries ApkChannelReader2 first, then the name of an APK entry found by scanApkForChannel, then a
 * MediaStoreSettingsStore value when FeatureFlags2.getSound() is true, and finally defaultChannel.
 * setChannel and loadChannel use the same channelKey for the stored int.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelPrefs {
    /**
     * Name of the APK entry matched by scanApkForChannel: null before the first scan, and the
     * empty string after a scan that matched nothing.
     */
    private static String channelEntry;
    private static int defaultChannel = ChannelConfig.DEFAULT_CHANNEL;

    /**
     * Cached result of getChannel; any non-empty value is returned as is, so setting this public
     * field skips the whole lookup.
     */
    public static String channel;
    private static final String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void setChannel(Context context, int newChannel) {
        if (newChannel == -1) {
            saveChannel(context, defaultChannel);
        } else {
            saveChannel(context, newChannel);
        }
    }

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = ApkChannelReader2.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            // The scan runs at most once per process, because its finally block always leaves
            // channelEntry non-null.
            if (channelEntry == null) {
                scanApkForChannel(context);
            }
            String[] split = channelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the piece after the first separator is used; an entry name without a separator,
            // or the empty string left by a scan that matched nothing, gives an empty channel.
            if (split.length >= 2) {
                channel = split[1];
            } else {
                channel = "";
            }
        }
        // A value that does not parse as an int, including the empty string, falls back to the
        // stored setting and then to defaultChannel; a numeric value is returned unchanged.
        try {
            Integer.parseInt(channel);
        } catch (Exception unused) {
            if (FeatureFlags2.getSound()) {
                channel = MediaStoreSettingsStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (TextUtils.isEmpty(channel)) {
                channel = String.valueOf(defaultChannel);
            }
        }
        return channel;
    }

    private static void saveChannel(Context context, int newChannel) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt(channelKey, newChannel);
        edit.apply();
    }

    // Looks through the entries of the installed APK for the channel marker entry.
    private static synchronized void scanApkForChannel(Context context) {
        // Synchronized so two threads never scan at once; a later matching entry overwrites an
        // earlier one, so the last match wins.
        ZipFile zipFile = null;
        final String sourceDir = context.getApplicationInfo().sourceDir;
        final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String nextElement = entries.nextElement().getName();
                // An entry whose name contains this marker ends the scan through the catch block,
                // keeping any match found before it and skipping later entries.
                if (nextElement.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (nextElement.startsWith(prefix)) {
                    channelEntry = nextElement;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            // Keeps channelEntry non-null so getChannel can split it without scanning again.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
    }

    /**
     * Returns defaultChannel when nothing has been stored under channelKey.
     */
    private static int loadChannel(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(channelKey, defaultChannel);
    }
}
