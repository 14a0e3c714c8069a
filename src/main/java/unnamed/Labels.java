/*
 * Holds fourteen string constants, each produced by StringDecoder.decode rather than written as a
 * literal, so any class that implements or references this interface reads the decoded values.
 */
package unnamed;

public interface Labels {
    /**
     * Interface fields are implicitly public static final, so each decode call runs once when the
     * interface is initialized, not on every access.
     */
    String label01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String label02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String label03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String label04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String label05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String label06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String label07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String label08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String label09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String label10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String label11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String label12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String label13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String label14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
