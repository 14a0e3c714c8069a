package unnamed;

/** Holds the class whose fields TrackEventReporter probes by reflection. */
public class ReflectionProbe {
    public static class Target {
    }
}
