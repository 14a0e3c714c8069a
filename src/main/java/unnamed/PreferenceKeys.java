/*
 * Groups constants shared across the app. The storage and API key strings are each produced once,
 * when the interface is initialized, by StringDecoder.decode from byte arrays. Integer codes
 * describe download state.
 */
package unnamed;

public interface PreferenceKeys {
    interface StorageKeys {

        String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

        String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

        String KEY_THIRD = StringDecoder.decode(new byte[]{},
            new byte[]{});

        String KEY_FOURTH = StringDecoder.decode(new byte[]{},
            new byte[]{});

        String KEY_FIFTH = StringDecoder.decode(new byte[]{},
            new byte[]{});

        String KEY_SIXTH = StringDecoder.decode(new byte[]{},
            new byte[]{});

        String KEY_SEVENTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    }

    /**
     * Codes 0, 1 and 2 separate no download, an active download and a paused one.
     */
    interface DownloadState {
        int TYPE_NONE = 0;
        int TYPE_ACTIVE = 1;
        int TYPE_PAUSED = 2;
    }

    interface ApiKeys {

        String KEY_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    }
}
