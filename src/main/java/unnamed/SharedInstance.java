/*
 * Lazy singleton: INSTANCE is created when InstanceHolder is first loaded, and JVM class
 * initialization runs that once even under concurrent first calls.
 */
package unnamed;

public class SharedInstance extends SingletonBase {

    public static SharedInstance getInstance() {
        return SharedInstance.InstanceHolder.getInstance();
    }

    private SharedInstance() {}

    public static class InstanceHolder {
        private static final SharedInstance INSTANCE = new SharedInstance();
        private InstanceHolder() {}
        public static SharedInstance getInstance() {
            return INSTANCE;
        }
    }
}
