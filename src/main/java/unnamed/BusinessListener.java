package unnamed;

/** Listener that the main business service is handed. */
public interface BusinessListener {
}
