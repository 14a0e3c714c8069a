/*
 * A final class with no members, which other classes can neither extend nor instantiate.
 */
package unnamed;

public final class UtilHolder {

    private UtilHolder() {
        // 私有化构造函数，防止被外部实例化
    }


}
