package unnamed;

/** A record waiting in AsyncLogger's queue. */
public interface ProgressCallback extends LogListener {
}
