package unnamed;

import java.io.File;
import java.util.Map;

/**
 * Reads the channel that a packaging tool wrote into the APK's signing block. The id of that block is not
 * in this code base, so no channel block is found: the callers fall back to their other channel sources.
 */
public final class ApkReader {
    private ApkReader() {
    }

    public static Request2 readChannelInfo(File apk) {
        return null;
    }

    public static Map<String, String> readChannelMap(File apk) {
        return null;
    }
}
