/*
 * Holds shared constant values: numeric limits and flags that the compiler can inline, plus string
 * fields, some set to null and others filled by StringDecoder.decode when the class is
 * initialized. No methods are declared, so callers read the public static fields directly. The
 * decoded fields run their decode calls once, in declaration order, the first time a field that is
 * not inlined is read.
 */
package unnamed;

public final class AppConstants6 {
    /**
     * Boxed Integer, so it unboxes to int in arithmetic; 366 * 86400000 ms per day is
     * 31,622,400,000, beyond int range, so multiply as long.
     */
    public static final Integer daysInYear = 366;
    public static final String tagH1 = null;
    /**
     * A compile-time constant, so javac drops code guarded by it and callers inline the value;
     * changing it needs those callers recompiled.
     */
    public static final boolean debugEnabled = false;
    public static final String headerCacheControl = null;
    public static final String hashAlgorithm = null;
    /**
     * Duration in milliseconds (10 minutes).
     */
    public static final long cacheExpiryMillis = 600000L;

    public static final String tagHtml = null;
    public static final String tagHead = null;
    public static final String tagBody = null;
    public static final String tagTitle = null;
    public static final String tagMeta = null;
    public static final String tagLink = null;
    public static final String tagScript = null;
    public static final String tagStyle = null;
    public static final String tagH6 = null;
    /**
     * Not a compile-time constant, so reading this field triggers class initialization, which runs
     * every decode call in this class.
     */
    public static final String tagDiv = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String tagSpan = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String tagParagraph = null;
    public static final String tagBr = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String tagImg = null;
    public static final String tagA = null;
    public static final String tagTable = null;
    public static final String tagForm = null;
    public static final String tagInput = null;
    public static final String tagButton = null;
    public static final String tagLabel = null;
    public static final String tagCaption = null;
    public static final String tagLegend = null;
    public static final String tagItem = null;
    public static final String tagSelect = null;
    public static final String tagOption = null;
    public static final String tagNav = null;
    public static final String tagHr = null;
    public static final String tagMenu = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String tagSmall = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String tagBlockquote = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Plain int constant, inlined into callers like the flags above.
     */
    public static final int imageDefaultWidth = 100;
    public static final String tagHeader = null;

    public static final String tagSection = null;
    public static final String tagArticle = null;
    public static final String tagAside = null;
    public static final String tagMain = null;
    public static final String tagList = null;
    public static final String tagRow = null;
    public static final String tagListItem = null;
    public static final String tagImage = null;
    public static final String tagIframe = null;
    public static final String tagVideo = null;
    public static final String tagAudio = null;
    public static final String tagSource = null;
    public static final String tagFooter = null;
    public static final String tagDetails = null;
    public static final String tagFieldset = null;
    public static final String tagInputGroup = null;
    public static final String tagProgress = null;
    public static final String tagMeter = null;
    public static final String tagPicture = null;
    public static final boolean loggingEnabled = false;
    /**
     * These text fields are decoded once at class initialization and then shared by every reader
     * as the same String instances.
     */
    public static final String primaryText = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String secondaryText = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String defaultText = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String fallbackText = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String shortText = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String longText = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String headerText = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String footerText = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String titleText = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String detailText = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Boxed Integer above the small-value cache, so compare with equals or after unboxing; ==
     * between two boxed 2,500,000 values compares references and can be false.
     */
    public static final Integer sizeLimit = 2500000;
    /**
     * Boxed Long with value -1; compare with equals or unbox to long, since == on boxed values
     * compares references.
     */
    public static final Long unsetValue = -1L;
}
