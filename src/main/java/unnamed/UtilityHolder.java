/*
 * Final class that cannot be instantiated, with a private constructor and no members.
 */
package unnamed;

public final class UtilityHolder {
    // 不实例化
    private UtilityHolder() {
    }

}
