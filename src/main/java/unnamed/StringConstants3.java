/*
 * Holds ninety-three public string fields, each produced at class initialization by passing two
 * byte arrays to StringDecoder.decode and storing whatever it returns. Nothing in this class does
 * any work after loading. The first access to any of these fields triggers initialization, which
 * calls decode once per field from top to bottom. Every later read returns the stored reference
 * without calling decode again.
 */
package unnamed;

/**
 * Declares no instance members and no constructor, so the compiler supplies a public no-argument
 * one; all useful state is static and shared by every caller.
 */
public class StringConstants3 {
    /**
     * Initializers run in textual order, so this is the first decode call made for the class; if
     * it or any later call throws, the first access fails with ExceptionInInitializerError and
     * every subsequent use of the class throws NoClassDefFoundError.
     */
    public static final String encodedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each call receives its own freshly allocated pair of arrays, so whatever decode does to its
     * arguments cannot leak into another field's inputs.
     */
    public static final String encodedText02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText07 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText08 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Because the initializer is a method call rather than a constant expression, javac does not
     * inline this value into other classes; readers fetch it from here, and that read is what
     * triggers class initialization.
     */
    public static final String encodedText09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText17 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A field that is not a constant expression cannot appear as a switch case label or as an
     * annotation element value.
     */
    public static final String encodedText19 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText20 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText21 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText22 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText23 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText24 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText25 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText26 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText27 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText28 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The language interns only constant expressions automatically, so compare these values with
     * equals rather than relying on reference equality with a literal.
     */
    public static final String encodedText29 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText30 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText31 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText32 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText33 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText34 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText35 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText36 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText37 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText38 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText39 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText40 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText41 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText42 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText43 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The JVM runs static initialization once under a lock, so other threads reading these fields
     * see the assigned values rather than an intermediate null; only code running inside the
     * initialization itself could observe unassigned fields.
     */
    public static final String encodedText44 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText45 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText46 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText47 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText48 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText49 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText50 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText51 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText52 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText53 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText54 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText55 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText56 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText57 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText58 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * An initializer that read a field declared further down would see null, because later fields
     * keep their default until their own line runs; keep any such dependency pointing upward.
     */
    public static final String encodedText59 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText60 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText61 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText62 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText63 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText64 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText65 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText66 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText67 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText68 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText69 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText70 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText71 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText72 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText73 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Every added field adds one more decode call to class initialization, so the cost of first
     * access grows with the number of declarations, not with how many fields a caller actually
     * reads.
     */
    public static final String encodedText74 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText75 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText76 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText77 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText78 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText79 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText80 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText81 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText82 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText83 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Being final, the reference is fixed once assigned, and since String is immutable the value
     * cannot change at run time through this field.
     */
    public static final String encodedText84 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText85 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText86 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText87 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText88 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText89 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText90 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText91 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedText92 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Last assignment of the initializer; initialization completes, and the class becomes usable
     * by other threads, only after this decode call returns.
     */
    public static final String encodedText93 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
