/*
 * Holds named string values in nested interfaces, each one produced during static initialization
 * by passing two byte arrays to StringDecoder.decode. Every field is implicitly public, static and
 * final, so callers read a value by its qualified name, such as StringTable.GroupF.Inner.text12,
 * with no instance or method call of this type. Because decode is a method call, no field is a
 * compile-time constant, so readers in other classes fetch the stored value at run time rather
 * than having it copied into their own class files. The JVM initializes each interface, nested
 * ones included, on the first read of one of its own fields, so decoding happens one group at a
 * time rather than all at once.
 */
package unnamed;

// Encoded string constants, decoded once when each interface is initialized.
public interface StringTable
{
    /**
     * The three top-level fields are decoded together, in the order written, when StringTable
     * itself is initialized. Reading a field of a nested group does not trigger this, because
     * initializing a nested interface does not initialize the one that encloses it.
     */
    String text1 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    /**
     * If decode throws while an interface is initializing, that first read fails with
     * ExceptionInInitializerError. The JVM then marks the interface as erroneous, so every later
     * read of any field in that same interface fails with NoClassDefFoundError.
     */
    String text2 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    /**
     * JVM class initialization runs under a lock, so when several threads make the first read at
     * the same moment, each decode call here still runs only once. The other threads wait and then
     * see the finished value.
     */
    String text3 = StringDecoder.decode(new byte[] {},
            new byte[] {});

    /**
     * GroupA pairs one field of its own with a nested Inner interface. Reading GroupA.text1
     * decodes only that field, and Inner's two values are not decoded until one of them is first
     * read.
     */
    interface GroupA
    {
        String text1 = StringDecoder.decode(new byte[] {},
                new byte[] {});

        /**
         * The name text1 repeats at three levels (StringTable, GroupA and Inner), so the full
         * qualified path decides which value is read. Inside a nested interface, the simple name
         * refers to that interface's own field and hides the enclosing one.
         */
        interface Inner
        {
            String text1 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text2 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
        }
    }

    /**
     * GroupB has the same shape, one group field plus an Inner holding three values. Adding a
     * field here changes no other member shown in this file.
     */
    interface GroupB
    {
        String text1 = StringDecoder.decode(new byte[] {},
                new byte[] {});

        interface Inner
        {
            String text1 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text2 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text3 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
        }
    }

    /**
     * GroupC mirrors GroupB's layout exactly, so the same qualified-name rules apply.
     */
    interface GroupC
    {
        String text1 = StringDecoder.decode(new byte[] {},
                new byte[] {});

        interface Inner
        {
            String text1 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text2 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text3 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
        }
    }

    /**
     * GroupD.Inner holds eight values, all decoded in one pass the first time any of them is read.
     * A failed decode in any one of the eight therefore makes every field of this Inner
     * unreadable.
     */
    interface GroupD
    {
        String text1 = StringDecoder.decode(new byte[] {},
                new byte[] {});

        interface Inner
        {
            String text1 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text2 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text3 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text4 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text5 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text6 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text7 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text8 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
        }
    }

    /**
     * GroupE is the smallest nested pair, one group field plus an Inner with a single value.
     */
    interface GroupE
    {
        String text1 = StringDecoder.decode(new byte[] {},
                new byte[] {});

        interface Inner
        {
            String text1 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
        }
    }

    interface GroupF
    {
        String text1 = StringDecoder.decode(new byte[] {},
                new byte[] {});

        /**
         * GroupF.Inner is the largest group, with 54 fields named text01 through text54. Its whole
         * initialization cost is paid on the first read of any one of them. For example, a first
         * read of text54 runs decode for text01 to text53 first, in the order written.
         */
        interface Inner
        {
            String text01 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text02 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text03 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text04 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text05 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text06 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text07 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text08 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text09 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text10 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text11 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text12 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text13 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text14 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text15 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text16 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text17 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text18 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text19 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text20 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text21 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text22 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text23 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text24 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text25 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text26 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text27 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text28 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text29 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text30 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text31 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text32 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text33 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text34 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text35 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text36 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text37 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text38 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text39 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text40 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text41 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text42 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text43 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text44 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text45 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text46 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text47 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text48 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text49 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text50 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text51 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text52 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text53 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text54 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
        }
    }

    /**
     * GroupG.Inner holds four values under the same lazy, per-interface initialization.
     */
    interface GroupG
    {
        String text1 = StringDecoder.decode(new byte[] {},
                new byte[] {});

        interface Inner
        {
            String text1 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text2 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text3 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            String text4 = StringDecoder.decode(new byte[] {},
                    new byte[] {});
        }
    }

    /**
     * GroupH has no Inner interface. Its three fields sit directly in the group and are decoded
     * together on the first read of any one of them.
     */
    interface GroupH
    {
        String text1 = StringDecoder.decode(new byte[] {},
                new byte[] {});
        String text2 = StringDecoder.decode(new byte[] {},
                new byte[] {});
        String text3 = StringDecoder.decode(new byte[] {},
                new byte[] {});
    }
}
