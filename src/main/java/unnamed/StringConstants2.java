/*
 * Holds string values shared across the program, each produced by a StringDecoder.decode call on
 * two byte arrays when its type is initialized. Because the initializers are method calls, none of
 * these are compile-time constants, so the compiler does not inline them into callers and every
 * read goes through the field. The stringField group is public, static and not final, so any code
 * can reassign those values at runtime. The stringConstant group and the StringKeys members cannot
 * be reassigned.
 */
package unnamed;

/**
 * Static initializers run in textual order on the first use of the class. All eleven stringField
 * values and all fifty-one stringConstant values are therefore decoded together, once. An
 * exception from any decode call fails the whole class initialization, leaving every field of the
 * class unusable.
 */
public class StringConstants2 {
    /**
     * String declaration statements
     */
    public static String stringField01 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringField02 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringField03 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringField04 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringField05 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringField06 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringField07 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringField08 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringField09 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringField10 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringField11 = StringDecoder.decode(new byte[]{},  new byte[]{});

    /**
     * stringConstant01 and stringConstant02 appear before StringKeys in the source. That order
     * matters only among this class's own static fields, because the nested interface is
     * initialized separately.
     */
    public static final String stringConstant01 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant02 = StringDecoder.decode(new byte[]{},  new byte[]{});

    /**
     * Interface members are implicitly public, static and final, so these two keys cannot be
     * reassigned. StringKeys is its own type, so its two decode calls run when a key is first
     * read, not when StringConstants2 is initialized. A class can implement the interface to use
     * the keys unqualified.
     */
    public interface StringKeys{
        String keyConstant01 = StringDecoder.decode(new byte[]{},  new byte[]{}),
                keyConstant02 = StringDecoder.decode(new byte[]{},  new byte[]{});
    }

    /**
     * The remaining forty-nine final constants, stringConstant03 through stringConstant51, are
     * decoded in declaration order after the stringField group and the first two constants. Their
     * contents exist only after the decoder runs.
     */
    public static final String stringConstant03 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant04 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant05 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant06 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant07 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant08 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant09 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant10 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant11 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant12 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant13 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant14 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant15 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant16 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant17 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant18 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant19 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant20 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant21 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant22 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant23 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant24 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant25 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant26 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant27 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant28 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant29 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant30 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant31 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant32 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant33 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant34 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant35 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant36 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant37 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant38 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant39 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant40 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant41 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant42 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant43 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant44 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant45 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant46 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant47 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant48 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant49 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant50 = StringDecoder.decode(new byte[]{},  new byte[]{}),
            stringConstant51 = StringDecoder.decode(new byte[]{},  new byte[]{});
}
