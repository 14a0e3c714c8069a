package unnamed;

/** Turns a value into log text; an implementation gives one of the two methods. */
public interface Formatter {
    default String format(Object value) {
        return convert(value);
    }

    default String convert(Object value) {
        return format(value);
    }
}
