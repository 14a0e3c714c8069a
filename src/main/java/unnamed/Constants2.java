/*
 * On/off integer values, 1 for on and 0 for off, grouped under Toggle and Mode.
 */
package unnamed;

/**
 * 说明：开关常量
 */
public class Constants2 {
    public interface Toggle {
        int ON = 1;
        int OFF = 0;
    }

    public interface Mode {
        int ON = 1;
        int OFF = 0;
    }
}
