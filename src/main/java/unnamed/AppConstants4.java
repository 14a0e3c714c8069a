/*
 * Groups integer and string constants into nested interfaces, each a small named set of codes,
 * alongside two top-level strings produced by StringDecoder.decode and the platform file
 * separator. The int members are compile-time constants, so the compiler copies their values into
 * callers, and callers must be recompiled after any value changes. The String members are computed
 * at run time, when their enclosing interface is initialized. Each nested interface initializes on
 * its own, so its decode calls run only when code first reads one of its String fields. All fields
 * are implicitly public, static and final, and none changes after initialization.
 */
package unnamed;

import java.io.File;

public interface AppConstants4 {
    /**
     * Both strings are computed once, when AppConstants4 itself is initialized. If decode throws
     * at that point, the JVM reports ExceptionInInitializerError, and later uses of the interface
     * fail with NoClassDefFoundError.
     */
    String firstEncoded = StringDecoder.decode(new byte[] {}, new byte[] {});
    String secondEncoded = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * File.separator is read at run time, so this value depends on the host platform and is not
     * inlined into callers the way the int constants are.
     */
    String fileSeparator = File.separator;

    /**
     * Member names spell out their values. A class that implements two of these nested interfaces
     * and uses a name they share, such as TWO, without qualification will not compile because the
     * reference is ambiguous, so qualify it with the interface name.
     */
    interface DeprecatedFlagSet {
        /**
         * NEGATIVE_ONE is the only negative value here. Deprecation only raises compiler warnings
         * at use sites, and the value remains usable.
         */
        @Deprecated
        int NEGATIVE_ONE = -1;
        int TWO = 2;
        int FIVE = 5;
        int ONE = 1;
    }

    /**
     * The values are not contiguous: 1 to 4, then 8 and 12. A range check such as 1 to 12 would
     * therefore admit codes like 5 that have no name in this set.
     */
    interface TwelveStateCodes {
        int EIGHT = 8;
        int TWO = 2;
        int TWELVE = 12;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
    }

    interface TwelveSlotCodes {
        int FIVE = 5;
        int TWO = 2;
        int SIX = 6;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
        int TWELVE = 12;
    }

    /**
     * Holds 1 to 4 and 8 to 10, so 5, 6 and 7 are absent.
     */
    interface EightSlotCodes {
        int NINE = 9;
        int TWO = 2;
        int TEN = 10;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
        int EIGHT = 8;
    }

    /**
     * ThreeLevelFlags, ThreeLevelFlagsTwo, ThreeSlotFlags and ThreeSlotFlags1 hold the same three
     * values. A value from one compares equal to the same-named member of another, because plain
     * ints carry nothing that keeps the sets apart.
     */
    interface ThreeLevelFlags {
        int TWO = 2;
        int THREE = 3;
        int ONE = 1;
    }

    interface NineStateCodes {
        int FIVE = 5;
        int TWO = 2;
        int SIX = 6;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
        int NINE = 9;
    }

    interface TwelveWideCodes {
        int NINE = 9;
        int TWO = 2;
        int TWELVE = 12;
        int EIGHT = 8;
        int FOUR = 4;
        int ONE = 1;
    }

    interface ThreeLevelFlagsTwo {
        int TWO = 2;
        int THREE = 3;
        int ONE = 1;
    }

    interface SingleLevelFlags {
        int ONE = 1;
    }

    interface FourLevelFlags {
        int TWO = 2;
        int FOUR = 4;
        int ONE = 1;
    }

    interface ModeFlags {
        int TWO = 2;
        int ONE = 1;
    }

    interface EightOrSixCodes {
        int SIX = 6;
        int EIGHT = 8;
        int ONE = 1;
    }

    interface FourModeFlags {
        int TWO = 2;
        int FOUR = 4;
        int ONE = 1;
    }

    interface FiveSlotCodes {
        int FIVE = 5;
        int TWO = 2;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
    }

    interface TwelveLevelCodes {
        int EIGHT = 8;
        int TWO = 2;
        int NINE = 9;
        int FIVE = 5;
        int FOUR = 4;
        int ONE = 1;
        int TWELVE = 12;
    }

    interface SevenSlotCodes {
        int FIVE = 5;
        int TWO = 2;
        int SIX = 6;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
        int SEVEN = 7;
    }

    /**
     * Deprecated FIVE and FIVE_ALT are both 5, so a switch over this set cannot list both as case
     * labels without a duplicate-label compile error. Deprecated THREE and SEVEN still compile to
     * 3 and 7, and the set covers every value from 1 to 11.
     */
    interface TwelveSlotDeprecatedCodes {
        int NINE = 9;
        int TEN = 10;
        @Deprecated
        int FIVE = 5;
        int TWO = 2;
        int FIVE_ALT = 5;
        int FOUR = 4;
        int ELEVEN = 11;
        int EIGHT = 8;
        @Deprecated
        int THREE = 3;
        @Deprecated
        int SEVEN = 7;
        int ONE = 1;
        int SIX = 6;
    }

    interface ThreeSlotFlags {
        int TWO = 2;
        int THREE = 3;
        int ONE = 1;
    }

    interface FourSlotFlags {
        int TWO = 2;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
    }

    interface FourSlotFlagsTwo {
        int TWO = 2;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
    }

    interface FourSlotFlagsThree {
        int TWO = 2;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
    }

    interface FiveSlotFlags {
        int FIVE = 5;
        int TWO = 2;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
    }

    /**
     * Covers 2 through 15 with no 1. NINE and SEVEN are deprecated but still compile to 9 and 7 at
     * their use sites.
     */
    interface FourteenSlotCodes {
        int FIFTEEN = 15;
        int ELEVEN = 11;
        int TWELVE = 12;
        int FIVE = 5;
        int THREE = 3;
        int SIX = 6;
        int FOURTEEN = 14;
        int FOUR = 4;
        int THIRTEEN = 13;
        int TEN = 10;
        @Deprecated
        int NINE = 9;
        int EIGHT = 8;
        int TWO = 2;
        @Deprecated
        int SEVEN = 7;
    }

    interface SingleFlag {
        int ONE = 1;
    }

    interface TwoSlotFlags {
        int TWO = 2;
        int ONE = 1;
    }

    /**
     * Holds 1 to 7 and 9 to 11, so 8 has no name here.
     */
    interface TenSlotCodes {
        int ELEVEN = 11;
        int FIVE = 5;
        int TWO = 2;
        int SIX = 6;
        int FOUR = 4;
        int TEN = 10;
        int THREE = 3;
        int NINE = 9;
        int ONE = 1;
        int SEVEN = 7;
    }

    interface ThreeSlotFlags1 {
        int TWO = 2;
        int THREE = 3;
        int ONE = 1;
    }

    interface SevenSlotCodes1 {
        int FIVE = 5;
        int TWO = 2;
        int SEVEN = 7;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
        int SIX = 6;
    }

    interface SixSlotCodes1 {
        int FIVE = 5;
        int TWO = 2;
        int SIX = 6;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
    }

    interface SixSlotCodes2 {
        int FIVE = 5;
        int TWO = 2;
        int SIX = 6;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
    }

    interface SixSlotCodes3 {
        int FIVE = 5;
        int TWO = 2;
        int SIX = 6;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
    }

    /**
     * There is no 1, 2 or 4. The values are 3, then 5 to 13, then a jump to 22 and 23.
     */
    interface TwentyThreeSlotCodes {
        int TWELVE = 12;
        int THIRTEEN = 13;
        int EIGHT = 8;
        int FIVE = 5;
        int TWENTY_TWO = 22;
        int SEVEN = 7;
        int TWENTY_THREE = 23;
        int ELEVEN = 11;
        int SIX = 6;
        int TEN = 10;
        int THREE = 3;
        int NINE = 9;
    }

    interface SixSlotCodes {
        int FIVE = 5;
        int TWO = 2;
        int SIX = 6;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
    }

    /**
     * Sparse: 18 members between 1 and 27. For example, 3, 9 to 11, 13, 14, 18, 19 and 24 are
     * missing, so code that walks a numeric range must skip unnamed values.
     */
    interface TwentySlotCodes {
        int TWENTY_ONE = 21;
        int FIFTEEN = 15;
        int TWENTY_FIVE = 25;
        int SIXTEEN = 16;
        int SIX = 6;
        int TWENTY_THREE = 23;
        int TWO = 2;
        int SEVEN = 7;
        int TWENTY = 20;
        int FIVE = 5;
        int SEVENTEEN = 17;
        int TWELVE = 12;
        int TWENTY_SIX = 26;
        int FOUR = 4;
        int EIGHT = 8;
        int ONE = 1;
        int TWENTY_SEVEN = 27;
        int TWENTY_TWO = 22;
    }

    interface FourSlotCodes {
        int TWO = 2;
        int FOUR = 4;
        int THREE = 3;
        int ONE = 1;
    }

    interface SingleFlagTwo {
        int ONE = 1;
    }

    /**
     * ZERO is the only zero value in the file. Zero is also the default of an unset int field or
     * array element, so a stored ZERO cannot be told apart from a value that was never assigned.
     */
    interface BinaryFlags {
        int ONE = 1;
        int ZERO = 0;
    }

    /**
     * These decode calls run once, when this nested interface is first initialized, not when
     * AppConstants4 is. Reading STRING_1 here does not trigger the decoding in
     * EncodedStringRegistry or any other nested interface.
     */
    interface EncodedPairHolderThree {
        String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    interface EncodedStringRegistry {
        String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * STRING_3 is deprecated yet is still decoded during initialization, because initializing
         * an interface runs all of its static field initializers together, in textual order.
         */
        @Deprecated
        String STRING_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_8 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_9 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_15 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_16 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_17 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_18 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_19 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_20 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_21 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_22 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_23 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_24 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    interface EncodedPairHolderFour {
        String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Reading any one of these four strings causes all four to be decoded, since they share one
     * initialization of this interface.
     */
    interface EncodedStringTable {
        String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_4 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    interface EncodedTripleHolder {
        String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    interface EncodedPairHolderTwo {
        String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    interface EncodedPairHolder {
        String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * The eighteen strings are decoded in declaration order on first access. If any decode call
     * fails, initialization of the whole interface stops, and none of its strings can be read
     * afterward.
     */
    interface EncodedStringSet {
        String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_8 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_9 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_15 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_16 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_17 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String STRING_18 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
