package unnamed;

/** The listener of a full-screen ad load as AppContext names it: a {@link ResultCallback4}. */
public interface AdEventListener6 extends ResultCallback4 {
}
