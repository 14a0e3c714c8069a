package unnamed;

/** Base of the refresh header and footer parts (Listener2, LoadMoreStatus) that RefreshKernel takes. */
public interface BaseCallback {
}
