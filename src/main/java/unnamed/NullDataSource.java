/*
 * A concrete ConfigProvider with no members, so its behavior is whatever the interface defines.
 */
package unnamed;

public class NullDataSource implements ConfigProvider {
}
