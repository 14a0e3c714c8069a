/*
 * Data holder extending ApiResult, with public fields for a configuration or content response:
 * source tag and time, display text and images, app and SDK identity, status text, landing targets
 * and display flags.
 */
package unnamed;

import java.util.List;

public class ConfigResponse2 extends ApiResult {
    public String sourceTag;
    /**
     * A boxed Long, so it can be null when absent, unlike the primitive int and boolean fields
     * below, which default to 0 and false.
     */
    public Long timestamp;
    public String title;
    public String iconUrl;
    public String description;

    public String appName;
    public String appVersion;
    public int versionCode;
    public String sdkVersion;
    public String statusMessage;
    public String statusDetail;
    public boolean configChanged;
    public String packageName;
    public boolean enabled4;
    public List<String> imageUrls;

    public String landingUrl;
    public String deeplink;
    public boolean visible;
    public boolean clickable;
    public boolean skippable;
}
