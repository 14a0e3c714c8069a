/*
 * Process-wide holder for one ServerTimeSource, reached through getInstance. The single instance
 * is created by the nested InstanceHolder class. The field is public and written without
 * synchronization, so the last value set wins.
 */
package unnamed;

public class WeatherConfigHolder {
    /**
     * Copies the nested holder's instance, so both getInstance methods return the same object.
     */
    private static final WeatherConfigHolder INSTANCE = InstanceHolder.getInstance();

    public ServerTimeSource buildConfig;

    public static WeatherConfigHolder getInstance() {
        return INSTANCE;
    }

    public void setBuildConfig(ServerTimeSource weatherAppBuildConfig) {
        buildConfig = weatherAppBuildConfig;
    }

    public ServerTimeSource getBuildConfig() {
        return buildConfig;
    }

    public static class InstanceHolder {
        private static final WeatherConfigHolder INSTANCE = new WeatherConfigHolder();

        public static WeatherConfigHolder getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() { }

    }

    private WeatherConfigHolder() { }
}
