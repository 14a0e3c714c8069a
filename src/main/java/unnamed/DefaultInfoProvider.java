package unnamed;

public class DefaultInfoProvider implements ServerTimeSource {
    @Override
    public long getMillis() {
        return AppConstants6.noValueId;
    }

    @Override
    public String getTimeText() {
        return "";
    }
}
