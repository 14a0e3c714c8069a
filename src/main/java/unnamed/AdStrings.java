/*
 * Groups string constants for ad handling into nested interfaces, each value produced by
 * StringDecoder.decode from a pair of byte arrays. Interface fields are implicitly public static
 * final, so each value is computed once, when its declaring interface is first initialized, and
 * then shared by all readers. The top-level, banner and native groups are initialized
 * independently, so touching one nested interface does not decode the others.
 */
package unnamed;

public interface AdStrings {
    /**
     * Reading a top-level constant initializes only AdStrings itself, so only these two decode
     * calls run, not the ones in the nested groups.
     */
    String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
    String templateId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface BannerStrings {
        /**
         * Shares its name with AdStrings.templateId but is a separate constant, so callers must
         * qualify which group they mean.
         */
        String templateId = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface NativeStrings {
        /**
         * Numbered variants such as statusId1 through statusId8 are distinct constants; the suffix
         * only keeps the names apart.
         */
        String adFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusId1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusId2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusId3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusId4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusId5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusId6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusId7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusId8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String growId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String growId1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String growId2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String growId3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String growId4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String growId5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String growId6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String categoryType = StringDecoder.decode(new byte[]{}, new byte[]{});
        String categoryType1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String categoryType2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String categoryType3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String categoryType4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String categoryType5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String categoryType6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String description = StringDecoder.decode(new byte[]{}, new byte[]{});
        String description1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String description2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
