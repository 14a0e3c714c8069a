/*
 * A volatile static flag read through isOn; it starts false.
 */
package unnamed;

public class NewUserTipSwitch {
    private static volatile boolean on;

    public static boolean isOn() {
        return on;
    }
}
