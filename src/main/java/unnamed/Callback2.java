package unnamed;

/** Takes a value: the request body to fill, or the parsed answer. */
public interface Callback2<T> {
    void accept(T value);
}
