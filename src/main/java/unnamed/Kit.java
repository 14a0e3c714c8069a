package unnamed;

/** A tool of the debug kit. */
public interface Kit {
}
