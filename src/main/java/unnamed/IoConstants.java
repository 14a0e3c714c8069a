/*
 * Holds shared constants as interface fields, which Java makes implicitly public, static and
 * final. The string keys come from StringDecoder.decode and run once, when the owning interface is
 * first initialized.
 */
package unnamed;

public interface IoConstants {

    // String keys decoded from obfuscated byte data
    String keyAlpha = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyBeta = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyGamma = StringDecoder.decode(new byte[]{}, new byte[]{});

    int codeLimit = 1090;
    /**
     * The ten-digit decimal text of Integer.MAX_VALUE, built once rather than formatted at each
     * use.
     */
    String maxIntText = String.valueOf(Integer.MAX_VALUE);

    /**
     * Each nested interface is initialized separately, so its decode calls run only on first
     * access to one of its own keys.
     */
    interface PathKeys {
        String openKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String closeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ErrorKeys {
        String readKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String writeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String deleteKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ResourceKeys {
        String titleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface LabelKeys {
        String startKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stopKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
