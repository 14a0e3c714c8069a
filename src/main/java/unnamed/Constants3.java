/*
 * Holds shared constants: decoded text values and five negative error codes.
 */
package unnamed;

public interface Constants3 {

    String defaultText = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface ErrorCode {
        /**
         * The codes run consecutively from -11110001 to -11110005.
         */
        int ERROR_ONE = -11110001;
        int ERROR_TWO = -11110002;
        int ERROR_THREE = -11110003;
        int ERROR_FOUR = -11110004;
        int ERROR_FIVE = -11110005;
    }

    interface Messages {
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
