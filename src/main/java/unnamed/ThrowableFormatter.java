/*
 * Formats an object as a Throwable through BundleParser; other types throw ClassCastException.
 */
package unnamed;

public class ThrowableFormatter implements ObjectFormatter {

    @Override
    public String format(Object object) {
        return BundleParser.formatThrowable((Throwable) object);
    }
}
