/*
 * Shared constants grouped into four nested interfaces: four integer codes, plus three sets of
 * strings (25 keys, 10 values and 3 extras). Each string is computed by StringDecoder.decode from
 * byte arrays rather than written as a literal. Because the strings come from a method call, they
 * are not compile-time constants, whereas the integer codes are. Each nested interface initializes
 * its own fields separately, on first use.
 */
package unnamed;

public interface Constants4 {
    /**
     * Compile-time int constants 1 to 4. The compiler copies these values into every class that
     * uses them, so changing one means recompiling those classes too.
     */
    interface Codes {
        int typeOne = 1;
        int typeTwo = 2;
        int typeThree = 3;
        int typeFour = 4;
    }

    /**
     * Each key is computed by StringDecoder.decode when Keys is initialized, which happens on the
     * first read of one of these fields. An exception thrown by decode at that point makes the
     * initialization of Keys fail. These keys cannot be used as switch case labels, since they are
     * not constant expressions.
     */
    interface Keys {
        String keyField01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyField25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Ten value strings, initialized the same way as Keys but separately from it, when Fields is
     * first used.
     */
    interface Fields {
        String valueField1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueField2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueField3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueField4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueField5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueField6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueField7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueField8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueField9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueField10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Three extra strings, again computed by decode when Extras is first used.
     */
    interface Extras {
        String extraField1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String extraField2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String extraField3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
