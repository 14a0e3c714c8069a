package unnamed;

/** Marks ContentOptions' own constructor (always passed as null). */
public final class Sentinel {
    private Sentinel() {
    }
}
