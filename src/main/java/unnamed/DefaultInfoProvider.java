/*
 * Fallback ServerTimeSource that reports AppConstants6.unsetValue as the time and empty strings
 * for its text and value.
 */
package unnamed;

public class DefaultInfoProvider implements ServerTimeSource {
    @Override
    public long getMillis() {
        return AppConstants6.unsetValue;
    }

    @Override
    public String getTimeText() {
        return "";
    }

    @Override
    public String getValue() {
        return "";
    }
}
