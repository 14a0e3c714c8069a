package unnamed;

/** Answer of a job that yields one value. */
public interface AdResult<T> {
    void onResult(T result);
}
