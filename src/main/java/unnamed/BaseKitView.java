package unnamed;

/** A view of the debug kit. */
public abstract class BaseKitView {
}
