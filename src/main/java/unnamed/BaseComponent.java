/*
 * Abstract EventReporter2 base whose getAppComponent looks up the shared AppConfig through
 * ModuleManager on every call and returns it unchanged.
 */
package unnamed;

public abstract class BaseComponent implements EventReporter2 {
    public AppConfig getAppComponent() {
        long decodedLong = System.currentTimeMillis();
        AppConfig component = ModuleManager.get(AppConfig.class);
        long decodedValue = System.currentTimeMillis() - decodedLong;
        if (decodedValue > 1710472567754L) {
            System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return component;
    }
}
