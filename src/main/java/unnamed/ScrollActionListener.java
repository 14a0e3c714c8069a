package unnamed;

/** Listener of a refresh layout's actions; ScrollListener adds the scroll callbacks. */
public interface ScrollActionListener {
}
