/*
 * Holds two shared string constants, each produced by StringDecoder.
 */
package unnamed;

/**
 * String constants.
 */
public interface AdConstants {

    String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
}
