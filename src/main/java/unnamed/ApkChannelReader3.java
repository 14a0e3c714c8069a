/*
 * Works out the app's distribution channel and caches it in the static field channel. getChannel
 * returns the cached value if it is non-empty, otherwise asks ApkUtil, and only when that is empty
 * too falls back to scanning the installed APK's zip entries for a name starting with a decoded
 * prefix. The channel is then the second piece of that entry name, split by a decoded separator,
 * and is kept only if it parses as an int. The field matchedEntry links the two methods: once it
 * is non-null, the scan is skipped.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 读取APK渠道信息的工具类
 */
public class ApkChannelReader3
{
    /**
     * Entry name found by the scan; null means no scan has finished yet, and an empty string means
     * it ran but matched nothing or failed.
     */
    private static String matchedEntry;
    public static String channel;
    private static final String markerPrefix;
    
    private static synchronized void scanApkForMarker(Context paramContext) {
        final long timeStart = System.currentTimeMillis();
        final String apkPath = paramContext.getApplicationInfo().sourceDir;
        final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            final Enumeration<? extends ZipEntry> entries = zipFile.entries();
            String name;
            // the last entry whose name starts with the prefix wins
            while (entries.hasMoreElements()) {
                name = (entries.nextElement()).getName();
                if (name.startsWith(prefix)) {
                    matchedEntry = name;
                }
            }
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null)
                try {
                    zipFile.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            // An empty string marks the scan as done even after an IOException, so getChannel does
            // not scan again and never splits a null.
            if (matchedEntry == null)
                matchedEntry = "";
            final long l = System.currentTimeMillis() - timeStart;
            if (l > 1710472568280L) {
                final PrintStream localPrintStream = System.out;
                final String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                localPrintStream.println(l + str3);
            }
        }
    }

    public static String getChannel(Context paramContext) {
        long l1 = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel))
        {
            String ch = channel;
            long l3 = System.currentTimeMillis() - l1;
            if (l3 > 1710472568280L)
            {
                PrintStream err = System.out;
                err.println(l3 +
                        StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ch;
        }
        // A value from ApkUtil takes precedence; the zip scan is only a fallback.
        channel = ApkUtil.getApkChannel(paramContext);
        if (TextUtils.isEmpty(channel))
        {
            if (matchedEntry == null)
                scanApkForMarker(paramContext);
            String arr = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // String.split treats the separator as a regular expression; for an entry named
            // A<sep>B<sep>C the array is [A, B, C] and B becomes the channel, while a name with no
            // separator gives one piece and an empty channel.
            String[] splitRes = matchedEntry.split(arr);
            channel = "";
            if (splitRes.length >= 2)
                channel = splitRes[1];
            // only a numeric channel taken from the entry name is accepted
            try
            {
                // parseInt also rejects values outside int range, so 12345678901 fails while a
                // leading minus sign passes.
                Integer.parseInt(channel);
            } catch (final Exception e) {
                channel = "";
            }
        }
        String ch = channel;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1710472568280L)
        {
            PrintStream err = System.out;
            err.println(l2 +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ch;
    }

    /**
     * Runs once, when the class is loaded.
     */
    static
    {
        byte[] markerPrefixEncryptPart = new byte[]{};
        byte[] markerPrefixKey =            {};
        markerPrefix = StringDecoder.decode(markerPrefixEncryptPart,markerPrefixKey);
    }
}
