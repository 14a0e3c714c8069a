/*
 * Builds Baidu mobads content requests for one channel from a ContentOptions host, a ContentConfig
 * and a channel id string. buildRequest and buildWebRequest both set the user id from
 * UserIdProvider, a font size and dark mode from the host, and a sub-channel id when the host
 * summary is not empty. The native request branches on the numeric channel type, while the web
 * request always sets a city. The other getters each pass one host or config value through,
 * several under names that differ from the host method they read.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

public final class CategoryConfigReader {
    /**
     * Kept as text and parsed on every getChannelType call, not at construction.
     */
    private final String channelId;
    private final ContentConfig config;
    /**
     * Source of dark mode, text size, city, sub-channel id, listener and counters for every
     * request.
     */
    private final ContentOptions cpuHost;

    /**
     * All three arguments are required; the host and config are kept by reference.
     */
    public CategoryConfigReader(@NonNull ContentOptions cpuHost, @NonNull ContentConfig config, @NonNull String channelId) {
        this.cpuHost = cpuHost;
        this.config = config;
        this.channelId = channelId;
    }

    /**
     * Returns the host's isForceRefresh value, the same value both builders pass to setLpDarkMode.
     */
    public boolean isDarkMode() {
        long startTime = System.currentTimeMillis();
        boolean value = cpuHost.isForceRefresh();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Builds the native content request. With channel id "1080", the type parses to 1080, so the
     * host author becomes the local-channel city. With "1090", or any id that does not parse, list
     * scene 19 is set. Any other number adds neither.
     */
    public CPUAdRequest buildRequest() {
        long startTime = System.currentTimeMillis();
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        String userId = UserIdProvider.getUserId();
        builder.setCustomUserId(userId);
        builder.setLpFontSize(getFontSize());
        builder.setLpDarkMode(cpuHost.isForceRefresh());
        // Parsed fresh here, so an id that is not a number costs one caught exception per build.
        int channelType = getChannelType();
        if (channelType == 1080) {
            builder.setCityIfLocalChannel(cpuHost.getAuthor());
        } else if (channelType == 1090) {
            builder.setListScene(19);
        }
        // An empty or null summary leaves the sub-channel unset; otherwise the summary is read a
        // second time to set it.
        if (!TextUtils.isEmpty(cpuHost.getSummary())) {
            builder.setSubChannelId(cpuHost.getSummary());
        }
        CPUAdRequest build = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    public ContentConfig getConfig() {
        long startTime = System.currentTimeMillis();
        ContentConfig contentConfig = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentConfig;
    }

    /**
     * Web variant: font size is always REGULAR whatever the host text size, and the city is set
     * for every channel type, not only 1080. No list scene is ever set here.
     */
    public CPUWebAdRequestParam buildWebRequest() {
        long startTime = System.currentTimeMillis();
        String userId = UserIdProvider.getUserId();
        boolean value = cpuHost.isForceRefresh();
        String author = cpuHost.getAuthor();
        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder();
        CPUWebAdRequestParam.Builder userBuilder = builder.setCustomUserId(userId);
        CpuLpFontSize cpuLpFontSize = CpuLpFontSize.REGULAR;
        CPUWebAdRequestParam.Builder webBuilder = userBuilder.setLpFontSize(cpuLpFontSize);
        webBuilder.setLpDarkMode(value);
        webBuilder.setCityIfLocalChannel(author);
        if (!TextUtils.isEmpty(cpuHost.getSummary())) {
            webBuilder.setSubChannelId(cpuHost.getSummary());
        }
        CPUWebAdRequestParam param = webBuilder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return param;
    }

    /**
     * Returns the host's retry count under this name.
     */
    public int getScene() {
        long startTime = System.currentTimeMillis();
        int retryCount = cpuHost.getRetryCount();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * SMALL and LARGE map straight to the SDK sizes; every other host size becomes REGULAR.
     */
    public CpuLpFontSize getFontSize() {
        long startTime = System.currentTimeMillis();
        CpuLpFontSize cpuLpFontSize;
        switch (cpuHost.getTextSize()) {
            case SMALL:
                cpuLpFontSize = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                cpuLpFontSize = CpuLpFontSize.LARGE;
                break;
            default:
                cpuLpFontSize = CpuLpFontSize.REGULAR;
                break;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuLpFontSize;
    }

    /**
     * Returns the host's listener under this name.
     */
    public AdListener getStyle() {
        long startTime = System.currentTimeMillis();
        AdListener listener = cpuHost.getListener();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads sourceId straight from the config with no null check.
     */
    public String getSourceId() {
        long startTime = System.currentTimeMillis();
        String str = config.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Parses the id as a decimal int. Any failure, such as null or text like "news", falls back to
     * 1090, the value that makes buildRequest set list scene 19.
     */
    public int getChannelType() {
        long startTime = System.currentTimeMillis();
        int parseInt;
        try {
            parseInt = Integer.parseInt(channelId);
        } catch (Exception unused) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472573372L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parseInt;
    }

    /**
     * Returns the host's cache size under this name.
     */
    public int getCategory() {
        long startTime = System.currentTimeMillis();
        int cacheSize = cpuHost.getCacheSize();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheSize;
    }
}
