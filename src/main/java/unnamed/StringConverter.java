package unnamed;

import java.util.Date;

/**
 * Casts the given input to a String.
 */
public class StringConverter implements Formatter {
    public StringConverter(String arg) {
        new Date();
    }

    @Override
    public String format(Object input) {
        return (String) input;
    }
}
