/*
 * Holds groups of string constants, each produced by passing two byte arrays to
 * StringDecoder.decode, plus one group of plain int constants. The outer interface declares no
 * methods; it only nests the groups and has one decoded string of its own, so callers read fields
 * directly, as in StringTable2.UiStrings.s3. The JVM initializes each nested interface separately,
 * on the first read of one of its decoded fields, and then runs that group's decode calls top to
 * bottom. The int group works differently: its values are compile-time constants that the compiler
 * copies into calling code, so reading them triggers no decoding.
 */
package unnamed;

/**
 * Interface fields are implicitly public, static and final, and member interfaces are implicitly
 * public and static, so every value below is shared, read-only and reachable without an instance.
 * Reading a field of a nested group does not initialize this outer interface. Only a read of the
 * outer s1 at the bottom does that.
 */
public interface StringTable2 {
    /**
     * Sixteen decoded strings, s1 through s16. The values are method-call results rather than
     * constant expressions, so the first read of any one of them initializes this interface and
     * runs all sixteen decode calls in declaration order. Later reads return the stored results.
     */
    interface UiStrings {
        /**
         * Each initializer allocates two new byte arrays and hands them to StringDecoder.decode,
         * and the returned reference is kept in a final field. Decode therefore runs once per
         * field for each load of this interface, and a change to decode only shows after the
         * interface is loaded again.
         */
        String s1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s8 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s9 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s15 = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * Callers read these values at run time instead of having them inlined, so a changed entry
         * here reaches callers without recompiling them. A field whose initializer is a
         * compile-time constant would be inlined instead.
         */
        String s16 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Four decoded strings, s1 through s4. Field names restart at s1 in every group, so
     * ReportStrings.s1 and UiStrings.s1 are different fields, and a caller must name the group to
     * pick the right one.
     */
    interface ReportStrings {
        String s1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s4 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * The largest group, with 140 decoded strings from s1 to s140. The first read of any single
     * field pays for all 140 decode calls, because the JVM initializes the whole interface at once
     * rather than one field at a time.
     */
    interface ResourceStrings {
        /**
         * If any decode call in this group throws, initialization of the entire interface fails
         * with ExceptionInInitializerError. Every later read of any field here then throws
         * NoClassDefFoundError instead of retrying, so one failing entry makes all 140
         * unreachable.
         */
        String s1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s8 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s9 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s15 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s16 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s17 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s18 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s19 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s20 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s21 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s22 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s23 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s24 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s25 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s26 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s27 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s28 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s29 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s30 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s31 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s32 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s33 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s34 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s35 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s36 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s37 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s38 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s39 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s40 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s41 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s42 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s43 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s44 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s45 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s46 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s47 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s48 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s49 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s50 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s51 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s52 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s53 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s54 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s55 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s56 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s57 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s58 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s59 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s60 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s61 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s62 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s63 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s64 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s65 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s66 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s67 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s68 = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * Initializers run strictly in textual order. An initializer that read a field declared
         * further down in this group would see null there, because that field has not been
         * assigned yet.
         */
        String s69 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s70 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s71 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s72 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s73 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s74 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s75 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s76 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s77 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s78 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s79 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s80 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s81 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s82 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s83 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s84 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s85 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s86 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s87 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s88 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s89 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s90 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s91 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s92 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s93 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s94 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s95 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s96 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s97 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s98 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s99 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s100 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s101 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s102 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s103 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s104 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s105 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s106 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s107 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s108 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s109 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s110 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s111 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s112 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s113 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s114 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s115 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s116 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s117 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s118 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s119 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s120 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s121 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s122 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s123 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s124 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s125 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s126 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s127 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s128 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s129 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s130 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s131 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s132 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s133 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s134 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s135 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s136 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s137 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s138 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s139 = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * Numbering runs without gaps up to s140. A new entry can continue the sequence, and
         * reusing an existing name is rejected at compile time.
         */
        String s140 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Eight decoded strings, s1 through s8, initialized together on first read of any of them,
     * independently of every other group.
     */
    interface ErrorStrings {
        String s1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * The JVM guards interface initialization with a lock. If several threads read this group
         * for the first time at once, one thread runs the eight decode calls, and the others wait
         * and then see the finished values.
         */
        String s8 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Five decoded strings, s1 through s5, following the same pattern. Each array argument is
     * newly allocated in the initializer, so nothing outside this line can change the bytes a
     * given call receives.
     */
    interface LogStrings {
        String s1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s5 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Three decoded strings, s1 through s3, the smallest decoded group. Its initialization cost is
     * three decode calls, paid on the first read of any of them.
     */
    interface ConfigStrings {
        String s1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s3 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Four decoded strings, s1 through s4. Reading one of them does not initialize any sibling
     * group, so a failure inside a sibling's decode calls does not affect these fields.
     */
    interface StorageStrings {
        String s1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s4 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Four decoded strings, s1 through s4, initialized as a unit on first access like each other
     * decoded group.
     */
    interface NetworkStrings {
        String s1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s4 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Twenty-seven decoded strings, s1 through s27. A single decode failure makes the whole group
     * unreadable, as described for the larger group above.
     */
    interface SecurityStrings {
        String s1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s8 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s9 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s15 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s16 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s17 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s18 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s19 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s20 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s21 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s22 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s23 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s24 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s25 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s26 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s27 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Twenty-five decoded strings, s1 through s25, decoded in declaration order the first time any
     * field of this group is read.
     */
    interface DatabaseStrings {
        String s1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s8 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s9 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s15 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s16 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s17 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s18 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s19 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s20 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s21 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s22 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s23 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String s24 = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * This is the last decoded group. The int group that follows contains no decode calls at
         * all.
         */
        String s25 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Seven int constants whose values are 0 through 6, each used exactly once. In every name the
     * digit matches the value, for example code4 is 4. They are declared out of numeric order,
     * which has no effect because each is a constant expression with no side effects.
     */
    interface StatusCodes {
        /**
         * These are compile-time constants, so the compiler copies each number into every class
         * that reads it, and such a read neither loads nor initializes this interface. Changing a
         * value here therefore requires recompiling those classes; until then they keep using the
         * old number.
         */
        int code4 = 4;
        int code1 = 1;
        int code5 = 5;
        int code3 = 3;
        int code2 = 2;
        /**
         * code0 equals the default value of an int field or array element, so an int that was
         * never assigned compares equal to code0.
         */
        int code0 = 0;
        int code6 = 6;
    }

    /**
     * This is the outer interface's only field, decoded when StringTable2 itself is initialized.
     * Because reading a nested group's fields never triggers that initialization, this call can
     * run at a different time from every group above. A class that implements StringTable2 can
     * also refer to this field as plain s1.
     */
    String s1 = StringDecoder.decode(new byte[] {}, new byte[] {});
}
