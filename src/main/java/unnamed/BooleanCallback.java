package unnamed;

/** Hands a result (a flag, a list, an order id...) back to the caller. */
public interface BooleanCallback<T> {
    void onResult(T result);
}
