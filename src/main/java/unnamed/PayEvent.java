package unnamed;

/** EventBus event: the result of a WeChat payment. */
public class PayEvent {
    public int code;
    public String message;
}
