/*
 * Immutable holder for one string that also implements ImpressionListener; getValue returns
 * exactly what the constructor received.
 */
package unnamed;

public class NamedValue implements ImpressionListener {
    /**
     * Set once in the constructor; it is null if null was passed, since nothing checks it.
     */
    private final String value;

    public NamedValue(String value) {
        this.value = value;
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();
        String string = value;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567706L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}
