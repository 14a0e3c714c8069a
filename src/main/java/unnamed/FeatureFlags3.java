/*
 * Keeps one shared on/off setting as a boolean in SpHelper's cache preferences under a decoded
 * key. isEnabled reads it, with false as the default when it has never been written. applyEnabled
 * writes it and returns whether commit2 succeeded.
 */
package unnamed;

public class FeatureFlags3 implements ToggleCallback {

    public static FeatureFlags3 getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        return SpHelper.openCachePrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), false);
    }

    @Override
    public boolean applyEnabled(boolean enabled) {

        SpHelper editor = SpHelper.openCachePrefs(AppUtils2.getApplication());

        editor.putBoolean(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                enabled
        );

        return editor.commit2();
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first used. Java's class initialization
     * makes that creation thread-safe without locks.
     */
    public static class InstanceHolder {
        private static final FeatureFlags3 INSTANCE = new FeatureFlags3();

        private InstanceHolder() {
        }

        public static FeatureFlags3 getInstance() {
            return INSTANCE;
        }
    }
}
