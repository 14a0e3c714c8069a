/*
 * Holds one error-group string constant, decoded when ErrorStrings initializes.
 */
package unnamed;

public interface TrackingStrings {
    public interface ErrorStrings {
        String trackingType = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
