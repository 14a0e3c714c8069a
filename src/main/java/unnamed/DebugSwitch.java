package unnamed;

/** Global debug switch, set from the ad config at start. */
public class DebugSwitch {
    public static volatile boolean enabled;
}
