/*
 * Once built, an instance keeps only the builder's tag. getErrorCallback returns the instance
 * itself, so callers share its tag joining and printer.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Log format settings: prints each line under the configured tag through {@link AndroidLogger}. */
public final class ConfigBuilder implements ErrorCallback {
    /**
     * Built with no tag, so the shared instance logs under the sub-tag alone.
     */
    private static final ConfigBuilder DEFAULT = builder().build();

    private final String tag;
    private final LogPrinter printer = new AndroidLogger();

    private ConfigBuilder(Builder builder) {
        this.tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static ConfigBuilder getInstance() {
        return DEFAULT;
    }

    public ErrorCallback getErrorCallback() {
        return this;
    }

    @Override
    public void onError(int priority, @Nullable String subTag, @NonNull String message) {
        // With tag "App", sub-tag "Net" gives "App-Net" and a null sub-tag gives "App". With no
        // tag, the sub-tag is used as is, even when null.
        String fullTag = (tag == null || tag.isEmpty()) ? subTag : (subTag == null ? tag : tag + "-" + subTag);
        printer.onResult(priority, fullTag, message);
    }

    public static final class Builder {
        /**
         * The builder starts with async on, level 2, timeout 0 and no tag.
         */
        boolean async = true;
        int level = 2;
        int timeout;
        String tag;

        public Builder setAsync(boolean async) {
            this.async = async;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public ConfigBuilder build() {
            return new ConfigBuilder(this);
        }
    }
}
