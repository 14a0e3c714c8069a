package unnamed;

/** Global debug switch, set from the ad config at start. */
public class iI1llliIi {
    public static volatile boolean li1llI1ll;
}
