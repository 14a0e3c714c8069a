package unnamed;

/** A view of the debug kit that {@link DokitIntent} starts. */
public abstract class BaseKitView {
}
