/*
 * Holds one integer constant, Type.CODE, equal to 1.
 */
package unnamed;

public class SdkConstants {
    public static class Type {
        public static final int CODE = 1;
    }
}
