package unnamed;

/** An EventBus event: a code and its data. */
public class BusEvent {
    public final int what;
    public final Object data;

    public BusEvent(int what, Object data) {
        this.what = what;
        this.data = data;
    }
}
