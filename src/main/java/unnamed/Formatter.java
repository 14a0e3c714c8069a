package unnamed;

/** Turns a logged value (intent, bundle, json, thread, throwable...) into text. */
public interface Formatter {
    String format(Object value);
}
