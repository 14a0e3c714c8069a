package unnamed;

/** Told the logger's value when a delayed flush runs. */
public interface LogListener {
    void onValue(long value);
}
