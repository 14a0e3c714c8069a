/*
 * Declares a contract for producing a signature string from a non-null map of string parameters,
 * plus five constant strings that StringDecoder produces when the interface is initialized.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface Signer {

    public interface SignConstants {
        public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TIMESTAMP = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String NONCE = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String SIGN = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String SIGN_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    String sign(@NonNull Map<String, String> map);
}
