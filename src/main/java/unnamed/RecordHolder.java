/*
 * Holds one ad-position task record on top of AppTask: a long list of private fields, a few timing
 * and request values that callers set through setters, and a large equals method. Equals runs a
 * fixed sequence of checks and returns at the first mismatch. The sequence is identity, type, a
 * reversed kind check, the AppTask comparison, then each compared value in turn. Every exit from
 * equals measures how long the comparison took and prints a decoded message only when that elapsed
 * time exceeds a fixed constant. The public key constants are decoded once when the class
 * initializes, and each new instance copies the global ad-enabled switch into a field.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Because it extends AppTask, equals can call super.equals. Two holders therefore count as equal
 * only when the inherited part agrees as well as every value this class checks. Any change to
 * AppTask's own equality rules changes the result here too.
 */
public class RecordHolder extends AppTask {

    /**
     * A primitive double, so it reads as 0.0 until assigned. None of the getters shown in this
     * class returns it directly.
     */
    private double ecpmValue;
    private String extra;
    private String adPosIndex;
    private String adPosValue;
    private String adPosVersion;
    /**
     * Boxed Long, so it starts as null rather than 0. Code that unboxes it before it is assigned
     * throws a NullPointerException.
     */
    private Long durationMillis2;
    private int ecpmLimitValue;
    private long bootTime;
    private String metadata;
    private String detail;
    private String author;
    private String host;
    /**
     * A primitive boolean, so it starts as false until something sets it.
     */
    private boolean alwaysLoad;
    private String path;
    private String cpAdPosId;
    private String autoStrategyDesc;
    /**
     * Boxed Boolean with three possible states: null, TRUE and FALSE. It starts as null, and
     * unboxing it in a condition before assignment throws a NullPointerException.
     */
    private Boolean approved;
    private String channel;
    private String alias;
    private boolean enabled;
    /**
     * Boxed Double, so an unset floor is null rather than 0.0. Readers must test for null before
     * doing arithmetic with it.
     */
    private Double ecpmFloor;
    private String adPosCode;
    private String comment2;
    private String itemType;
    private String summary;
    private String code2;
    private boolean locked;
    private long endTime;
    private String description2;
    private String adPosName;
    /**
     * Holds an org.json object reference and starts as null. Whoever assigns it shares the same
     * object, so later changes to that object are visible through this field.
     */
    private JSONObject extras;
    private int ecpmStep;
    private String key;
    private String autoStrategyLabel;
    private long createdAtMillis;
    private int depth;
    private String cpAdPosId2;
    private String autoStrategyName;
    private String code;
    private int autoStrategyType;
    private int ecpmRank;
    private String ownerName;
    private int batchSize;
    private int priority2;
    /**
     * Boxed Boolean that starts as null, so a check of the form "if (ecpmCache)" fails with a
     * NullPointerException until it is assigned.
     */
    private Boolean ecpmCache;
    private String crowdValue;
    private String moduleName;
    /**
     * Stored as an int but exposed by getPriority3 as its decimal text, so equals compares it as a
     * string.
     */
    private int priority3;
    /**
     * Read by getCacheHits. Equals widens it to double before comparing, which is exact for every
     * int value.
     */
    private int cacheHits;
    private String comment;
    private String query;
    private String itemTitle;
    private String category2;
    private String comment3;
    private String itemCode;
    private long durationMillis;
    private String category;
    private long bytes;
    private String alias3;
    /**
     * A list reference with no initial value, so it is null, not empty, until assigned. Equals
     * treats null and an empty list as different.
     */
    private List<String> items;
    /**
     * Returned unchanged by getColumnCount and compared exactly in equals. It starts at 0.
     */
    private int columnCount;
    private String adPosDesc;
    private String displayName;
    private int limit;
    private String altText;
    private String prefix;
    private int count;
    private String adPosType;
    private boolean active;
    private int priority;
    private boolean algStrategy;
    /**
     * The annotation changes no behaviour. It only marks the field for tools and readers, and the
     * field is still a plain private string that starts as null.
     */
    @Deprecated
    private String legacyCode;
    /**
     * Returned by getAdPosTag and compared in equals with Objects.equals, so two null tags count
     * as equal.
     */
    private String adPosTag;
    /**
     * Returned by getTags without copying, so callers that change the returned list change this
     * holder's tags and can change the outcome of equals.
     */
    private List<String> tags;
    private String kind;
    private boolean visible;
    private String adPosLevel;
    private double amount;
    private String moduleName2;
    /**
     * Boxed Boolean that starts as null, separate from the primitive enabled and enabledFlag2
     * fields. Each of the three holds its own state.
     */
    private Boolean enabledFlag;
    private long beginMillis;
    private String alias2;
    /**
     * Returned by getUpdatedAt and compared exactly in equals, so two holders stamped even one
     * millisecond apart are unequal.
     */
    private long updatedAt;
    /**
     * Starts at -1 instead of Java's default 0, so any reader sees -1 until the field is assigned.
     * That value is numerically equal to DEFAULT_VALUE.
     */
    private long lastIndex = -1L;
    /**
     * The four ecpm doubles below all start at -1.0 rather than 0.0, so a reader sees -1.0 for
     * each until it is set.
     */
    private double ecpmMinimum = -1.0;
    private double ecpmMaximum = -1.0;
    private double ecpmStepSize = -1.0;
    private double ecpmDefault = -1.0;
    /**
     * Written out as 0 even though that is already the int default. The value is the same either
     * way.
     */
    private int retries = 0;
    /**
     * Starts at -1, the same number as DEFAULT_VALUE.
     */
    private int limit2 = -1;
    /**
     * Evaluated once per instance while the object is being constructed, so the field keeps the
     * switch value from that moment. Later changes to the global setting are not reflected here
     * unless the field is reassigned.
     */
    private boolean enabledFlag2 = AdConfigManager.isAdEnabled();
    /**
     * Each key constant is produced once, during class initialization, by passing two byte arrays
     * to StringDecoder.decode. Other classes read the decoded string, never the arrays.
     */
    public static final String ENCODED_KEY_PRIMARY = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    public static final String ENCODED_KEY_SECONDARY = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    public static final String ENCODED_KEY_TERTIARY = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    public static final String ENCODED_KEY_QUATERNARY = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    /**
     * Equal to -1, the same number used to initialize lastIndex and limit2.
     */
    public static final int DEFAULT_VALUE = -1;
    /**
     * Shares the value 4 with LEVEL_FOUR and MODE_QUAD, so a stored 4 matches all three names and
     * cannot show which one was meant.
     */
    public static final int SOURCE_FALLBACK = 4;
    /**
     * LEVEL_ONE_ALT, LEVEL_SINGLE and LEVEL_ONE all hold 1, so a comparison with any of them
     * accepts the same stored value.
     */
    public static final int LEVEL_ONE_ALT = 1;
    public static final int LEVEL_SINGLE = 1;
    public static final int LEVEL_DUAL = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    /**
     * LEVEL_UNSET and MODE_DEFAULT are both 0, which is also the value Java gives an int field
     * that has never been assigned. A field nobody has set already reads as these constants.
     */
    public static final int LEVEL_UNSET = 0;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_TRIPLE = 3;
    public static final int MODE_QUAD = 4;
    /**
     * SOURCE_SECONDARY, LEVEL_DUAL, MODE_DUAL and MODE_SECONDARY all hold 2.
     */
    public static final int SOURCE_SECONDARY = 2;
    public static final int LEVEL_ONE = 1;
    public static final int MODE_DUAL = 2;
    public static final int MODE_SECONDARY = 2;

    /**
     * The checks run in a fixed order and the method returns false at the first difference. All
     * primitive comparisons come before the boxed, string, JSON and list comparisons, so a
     * primitive mismatch skips the later calls entirely.
     */
    @Override
    public boolean equals(Object o) {
        // Records the wall-clock start in milliseconds. Every exit path subtracts it to get the
        // time this call took.
        long l = System.currentTimeMillis();
        // Identity returns true immediately, before the type, kind and super checks and before any
        // value comparison.
        if (o == this) {
            long l2 = System.currentTimeMillis() - l;
            // Prints the elapsed milliseconds followed by a decoded string, but only when the
            // elapsed time exceeds this fixed constant. Below the constant nothing is printed, and
            // the return value never depends on the timing.
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return true;
        }

        // Instanceof is false for null, so equals(null) ends here with false. Instances of
        // subclasses pass this check.
        if (!(o instanceof RecordHolder)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // The cast cannot fail, because the instanceof check above has already returned for every
        // other type.
        final RecordHolder other = (RecordHolder) o;
        // The roles are reversed: other is asked whether it accepts this. A subclass that narrows
        // isSameKind can therefore refuse the comparison from either side, which keeps a.equals(b)
        // and b.equals(a) in agreement.
        if (!other.isSameKind(this)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // Runs only after both type checks, so the inherited comparison always receives a
        // RecordHolder. If it fails, none of the values below are compared.
        if (!super.equals(o)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // From here on, each check returns false on the first value that differs, so the order
        // below also sets which getters run for a given mismatch.
        if (this.getEcpmValue() != other.getEcpmValue()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getLimitMillis() != other.getLimitMillis()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getAdPosCount() != other.getAdPosCount()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.isLocked() != other.isLocked()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getSequence() != other.getSequence()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getLimit() != other.getLimit()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getBatchSize() != other.getBatchSize()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different. For
        // example, NaN against NaN passes, but 0.0 against -0.0 returns false.
        if (Double.compare(this.getPrimaryValue(), other.getPrimaryValue()) != 0) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getStartTime2() != other.getStartTime2()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getEndTime() != other.getEndTime()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getStartTime() != other.getStartTime()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getStartMillis() != other.getStartMillis()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getDuration() != other.getDuration()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getTimestamp() != other.getTimestamp()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // This uses the same Double.compare rule, so two holders whose value is NaN are still
        // treated as equal at this step.
        if (Double.compare(this.getEcpmDefault(), other.getEcpmDefault()) != 0) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (Double.compare(this.getSecondaryValue(), other.getSecondaryValue()) != 0) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getSortIndex() != other.getSortIndex()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getSize() != other.getSize()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getCreatedAtMillis() != other.getCreatedAtMillis()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (Double.compare(this.getMinimum(), other.getMinimum()) != 0) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (Double.compare(this.getMaximum(), other.getMaximum()) != 0) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // Exact comparisons continue through the remaining primitive getters. A difference in any
        // single one makes the two holders unequal.
        if (this.getVersion() != other.getVersion()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getUpdatedAt() != other.getUpdatedAt()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // Reads the pinned field through isPinned. Two holders that never set it both read false
        // and pass.
        if (this.isPinned() != other.isPinned()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // Reads the enabled3 field directly through isEnabled3, with the same default of false.
        if (this.isEnabled3() != other.isEnabled3()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getMaxRetry() != other.getMaxRetry()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // Objects.equals is null-safe: null against null passes, while null against any string
        // fails.
        if (!Objects.equals(this.getAdPosTag(), other.getAdPosTag())) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getAutoStrategyType() != other.getAutoStrategyType()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.isReady2() != other.isReady2()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getPriority2() != other.getPriority2()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.isReady() != other.isReady()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.isEnabled2() != other.isEnabled2()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.isComplete() != other.isComplete()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getColumnCount() != other.getColumnCount()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // getCacheHits returns an int that is widened to double for Double.compare. Every int
        // converts to double exactly, so 7 against 7 gives 0 and 7 against 8 gives a nonzero
        // result, the same as comparing the ints directly.
        if (Double.compare(this.getCacheHits(), other.getCacheHits()) != 0) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getWidth() != other.getWidth()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getRetryCount() != other.getRetryCount()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getCpAdPosId() != other.getCpAdPosId()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        if (this.getPageIndex() != other.getPageIndex()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // This is the last primitive check. The checks after it work on boxed numbers, booleans,
        // strings, lists and JSON.
        if (this.getIndex() != other.getIndex()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // Null-safe pattern: a null value matches only another null, and otherwise the boxed
        // equals decides. For example, null against 5L returns false, and 5L against 5L passes.
        final Long this$durationMillis$value = this.getDurationMillis();
        final Long other$durationMillis$value = other.getDurationMillis();
        if (this$durationMillis$value == null ? other$durationMillis$value != null : !this$durationMillis$value.equals(other$durationMillis$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // Double.equals follows the same rules as Double.compare above: NaN equals NaN, and 0.0
        // differs from -0.0.
        final Double this$score$value = this.getScore();
        final Double other$score$value = other.getScore();
        if (this$score$value == null ? other$score$value != null : !this$score$value.equals(other$score$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // Boolean comparison with the same null handling, so null, TRUE and FALSE are three
        // distinct states here.
        final Boolean this$moduleId$value = this.getModuleId();
        final Boolean other$moduleId$value = other.getModuleId();
        if (this$moduleId$value == null ? other$moduleId$value != null : !this$moduleId$value.equals(other$moduleId$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final Boolean this$optionalFlag$value = this.getOptionalFlag();
        final Boolean other$optionalFlag$value = other.getOptionalFlag();
        if (this$optionalFlag$value == null ? other$optionalFlag$value != null : !this$optionalFlag$value.equals(other$optionalFlag$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final Boolean this$stgEnabled$value = this.getStgEnabled();
        final Boolean other$stgEnabled$value = other.getStgEnabled();
        if (this$stgEnabled$value == null ? other$stgEnabled$value != null : !this$stgEnabled$value.equals(other$stgEnabled$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // Reads the categoryValue field, which starts as null, so two holders that never set it
        // pass this check.
        final Double this$categoryValue$value = this.getCategoryValue();
        final Double other$categoryValue$value = other.getCategoryValue();
        if (this$categoryValue$value == null ? other$categoryValue$value != null : !this$categoryValue$value.equals(other$categoryValue$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final Boolean this$enabled$value = this.getEnabled();
        final Boolean other$enabled$value = other.getEnabled();
        if (this$enabled$value == null ? other$enabled$value != null : !this$enabled$value.equals(other$enabled$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // From here the checks are string comparisons with the same null rule. String.equals is
        // case-sensitive, so "Ab" against "ab" returns false.
        final String this$tag$value = this.getTag();
        final String other$tag$value = other.getTag();
        if (this$tag$value == null ? other$tag$value != null : !this$tag$value.equals(other$tag$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$name$value = this.getName();
        final String other$name$value = other.getName();
        if (this$name$value == null ? other$name$value != null : !this$name$value.equals(other$name$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$fileName$value = this.getFileName();
        final String other$fileName$value = other.getFileName();
        if (this$fileName$value == null ? other$fileName$value != null : !this$fileName$value.equals(other$fileName$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$path2$value = this.getPath2();
        final String other$path2$value = other.getPath2();
        if (this$path2$value == null ? other$path2$value != null : !this$path2$value.equals(other$path2$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$description4$value = this.getDescription4();
        final String other$description4$value = other.getDescription4();
        if (this$description4$value == null ? other$description4$value != null : !this$description4$value.equals(other$description4$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$titleText$value = this.getTitleText();
        final String other$titleText$value = other.getTitleText();
        if (this$titleText$value == null ? other$titleText$value != null : !this$titleText$value.equals(other$titleText$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$title2$value = this.getTitle2();
        final String other$title2$value = other.getTitle2();
        if (this$title2$value == null ? other$title2$value != null : !this$title2$value.equals(other$title2$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$caption$value = this.getCaption();
        final String other$caption$value = other.getCaption();
        if (this$caption$value == null ? other$caption$value != null : !this$caption$value.equals(other$caption$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$headline$value = this.getHeadline();
        final String other$headline$value = other.getHeadline();
        if (this$headline$value == null ? other$headline$value != null : !this$headline$value.equals(other$headline$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$caption2$value = this.getCaption2();
        final String other$caption2$value = other.getCaption2();
        if (this$caption2$value == null ? other$caption2$value != null : !this$caption2$value.equals(other$caption2$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$url3$value = this.getUrl3();
        final String other$url3$value = other.getUrl3();
        if (this$url3$value == null ? other$url3$value != null : !this$url3$value.equals(other$url3$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568243L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$message$value = this.getMessage();
        final String other$message$value = other.getMessage();
        if (this$message$value == null ? other$message$value != null : !this$message$value.equals(other$message$value)) {
            long l2 = System.currentTimeMillis() - l;
            // The threshold constant on this exit and every later one is one higher than on the
            // earlier exits. Otherwise the timing check works the same way.
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$note$value = this.getNote();
        final String other$note$value = other.getNote();
        if (this$note$value == null ? other$note$value != null : !this$note$value.equals(other$note$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$subtitle2$value = this.getSubtitle2();
        final String other$subtitle2$value = other.getSubtitle2();
        if (this$subtitle2$value == null ? other$subtitle2$value != null : !this$subtitle2$value.equals(other$subtitle2$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$summaryText$value = this.getSummaryText();
        final String other$summaryText$value = other.getSummaryText();
        if (this$summaryText$value == null ? other$summaryText$value != null : !this$summaryText$value.equals(other$summaryText$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$detail$value = this.getDetail();
        final String other$detail$value = other.getDetail();
        if (this$detail$value == null ? other$detail$value != null : !this$detail$value.equals(other$detail$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$category$value = this.getCategory();
        final String other$category$value = other.getCategory();
        if (this$category$value == null ? other$category$value != null : !this$category$value.equals(other$category$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$stgName$value = this.getStgName();
        final String other$stgName$value = other.getStgName();
        if (this$stgName$value == null ? other$stgName$value != null : !this$stgName$value.equals(other$stgName$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$moduleName$value = this.getModuleName();
        final String other$moduleName$value = other.getModuleName();
        if (this$moduleName$value == null ? other$moduleName$value != null : !this$moduleName$value.equals(other$moduleName$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$suffix$value = this.getSuffix();
        final String other$suffix$value = other.getSuffix();
        if (this$suffix$value == null ? other$suffix$value != null : !this$suffix$value.equals(other$suffix$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$language$value = this.getLanguage();
        final String other$language$value = other.getLanguage();
        if (this$language$value == null ? other$language$value != null : !this$language$value.equals(other$language$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$groupName$value = this.getGroupName();
        final String other$groupName$value = other.getGroupName();
        if (this$groupName$value == null ? other$groupName$value != null : !this$groupName$value.equals(other$groupName$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$token2$value = this.getToken2();
        final String other$token2$value = other.getToken2();
        if (this$token2$value == null ? other$token2$value != null : !this$token2$value.equals(other$token2$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$hint$value = this.getHint();
        final String other$hint$value = other.getHint();
        if (this$hint$value == null ? other$hint$value != null : !this$hint$value.equals(other$hint$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$subtitle$value = this.getSubtitle();
        final String other$subtitle$value = other.getSubtitle();
        if (this$subtitle$value == null ? other$subtitle$value != null : !this$subtitle$value.equals(other$subtitle$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$kind$value = this.getKind();
        final String other$kind$value = other.getKind();
        if (this$kind$value == null ? other$kind$value != null : !this$kind$value.equals(other$kind$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$bodyText$value = this.getBodyText();
        final String other$bodyText$value = other.getBodyText();
        if (this$bodyText$value == null ? other$bodyText$value != null : !this$bodyText$value.equals(other$bodyText$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$url2$value = this.getUrl2();
        final String other$url2$value = other.getUrl2();
        if (this$url2$value == null ? other$url2$value != null : !this$url2$value.equals(other$url2$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$description2$value = this.getDescription2();
        final String other$description2$value = other.getDescription2();
        if (this$description2$value == null ? other$description2$value != null : !this$description2$value.equals(other$description2$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // Reads the extraValue field directly. A null value matches only another null.
        final String this$extraValue$value = this.getExtraValue();
        final String other$extraValue$value = other.getExtraValue();
        if (this$extraValue$value == null ? other$extraValue$value != null : !this$extraValue$value.equals(other$extraValue$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // Reads the altPath field directly. As with every check here, an empty string and null are
        // unequal.
        final String this$altPath$value = this.getAltPath();
        final String other$altPath$value = other.getAltPath();
        if (this$altPath$value == null ? other$altPath$value != null : !this$altPath$value.equals(other$altPath$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$notes$value = this.getNotes();
        final String other$notes$value = other.getNotes();
        if (this$notes$value == null ? other$notes$value != null : !this$notes$value.equals(other$notes$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$keyword$value = this.getKeyword();
        final String other$keyword$value = other.getKeyword();
        if (this$keyword$value == null ? other$keyword$value != null : !this$keyword$value.equals(other$keyword$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // Compares getPath and getPath2 separately at different points, so the two values can each
        // cause a mismatch on their own.
        final String this$path$value = this.getPath();
        final String other$path$value = other.getPath();
        if (this$path$value == null ? other$path$value != null : !this$path$value.equals(other$path$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$originLabel$value = this.getOriginLabel();
        final String other$originLabel$value = other.getOriginLabel();
        if (this$originLabel$value == null ? other$originLabel$value != null : !this$originLabel$value.equals(other$originLabel$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$footnote$value = this.getFootnote();
        final String other$footnote$value = other.getFootnote();
        if (this$footnote$value == null ? other$footnote$value != null : !this$footnote$value.equals(other$footnote$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$key$value = this.getKey();
        final String other$key$value = other.getKey();
        if (this$key$value == null ? other$key$value != null : !this$key$value.equals(other$key$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$hintText$value = this.getHintText();
        final String other$hintText$value = other.getHintText();
        if (this$hintText$value == null ? other$hintText$value != null : !this$hintText$value.equals(other$hintText$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$remark$value = this.getRemark();
        final String other$remark$value = other.getRemark();
        if (this$remark$value == null ? other$remark$value != null : !this$remark$value.equals(other$remark$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$stgId$value = this.getStgId();
        final String other$stgId$value = other.getStgId();
        if (this$stgId$value == null ? other$stgId$value != null : !this$stgId$value.equals(other$stgId$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // org.json's JSONObject does not override equals, so this passes only when both getters
        // return the same object or both return null. Two separately built objects with identical
        // content are unequal here.
        final JSONObject this$lastShowTime$value = this.getLastShowTime();
        final JSONObject other$lastShowTime$value = other.getLastShowTime();
        if (this$lastShowTime$value == null ? other$lastShowTime$value != null : !this$lastShowTime$value.equals(other$lastShowTime$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$text$value = this.getText();
        final String other$text$value = other.getText();
        if (this$text$value == null ? other$text$value != null : !this$text$value.equals(other$text$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$title3$value = this.getTitle3();
        final String other$title3$value = other.getTitle3();
        if (this$title3$value == null ? other$title3$value != null : !this$title3$value.equals(other$title3$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$summary$value = this.getSummary();
        final String other$summary$value = other.getSummary();
        if (this$summary$value == null ? other$summary$value != null : !this$summary$value.equals(other$summary$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$vadPosName$value = this.getVadPosName();
        final String other$vadPosName$value = other.getVadPosName();
        if (this$vadPosName$value == null ? other$vadPosName$value != null : !this$vadPosName$value.equals(other$vadPosName$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // List.equals compares elements pairwise in order, so ["a","b"] against ["b","a"] returns
        // false. An empty list against null also returns false.
        final List<String> this$tags$value = this.getTags();
        final List<String> other$tags$value = other.getTags();
        if (this$tags$value == null ? other$tags$value != null : !this$tags$value.equals(other$tags$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // Applies the same order-sensitive list rule to getItems.
        final List<String> this$items$value = this.getItems();
        final List<String> other$items$value = other.getItems();
        if (this$items$value == null ? other$items$value != null : !this$items$value.equals(other$items$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$token$value = this.getToken();
        final String other$token$value = other.getToken();
        if (this$token$value == null ? other$token$value != null : !this$token$value.equals(other$token$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$owner$value = this.getOwner();
        final String other$owner$value = other.getOwner();
        if (this$owner$value == null ? other$owner$value != null : !this$owner$value.equals(other$owner$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$code$value = this.getCode();
        final String other$code$value = other.getCode();
        if (this$code$value == null ? other$code$value != null : !this$code$value.equals(other$code$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$label2$value = this.getLabel2();
        final String other$label2$value = other.getLabel2();
        if (this$label2$value == null ? other$label2$value != null : !this$label2$value.equals(other$label2$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$source$value = this.getSource();
        final String other$source$value = other.getSource();
        if (this$source$value == null ? other$source$value != null : !this$source$value.equals(other$source$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$author$value = this.getAuthor();
        final String other$author$value = other.getAuthor();
        if (this$author$value == null ? other$author$value != null : !this$author$value.equals(other$author$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$headerText$value = this.getHeaderText();
        final String other$headerText$value = other.getHeaderText();
        if (this$headerText$value == null ? other$headerText$value != null : !this$headerText$value.equals(other$headerText$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final String this$rangeLabel$value = this.getRangeLabel();
        final String other$rangeLabel$value = other.getRangeLabel();
        if (this$rangeLabel$value == null ? other$rangeLabel$value != null : !this$rangeLabel$value.equals(other$rangeLabel$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // getPriority3 returns String.valueOf of an int, which is never null, so only the equals
        // branch can decide. For example, 12 becomes "12", so equal ints give equal strings and
        // different ints give different strings.
        final String this$priority$value = this.getPriority3();
        final String other$priority$value = other.getPriority3();
        if (this$priority$value == null ? other$priority$value != null : !this$priority$value.equals(other$priority$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // This is the final value check. Passing it means every earlier comparison agreed.
        final String this$description$value = this.getDescription3();
        final String other$description$value = other.getDescription3();
        if (this$description$value == null ? other$description$value != null : !this$description$value.equals(other$description$value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710472568244L)
                System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // This is the one exit that returns true after a full comparison, and it applies the same
        // timing and print rule as every other exit.
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710472568244L)
            System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        return true;
    }

    // ---- when the ad task ran (uptime millis) ----

    private long startTime;
    /**
     * These three timestamps and startTime are plain longs that start at 0. The setters below
     * accept any value and do not enforce any order between them.
     */
    private long bidStartTime;
    private long readyTime;
    private long finishTime;

    /**
     * Overwrites the stored value with no check, so a negative or out-of-order time is kept as
     * given.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setBidStartTime(long bidStartTime) {
        this.bidStartTime = bidStartTime;
    }

    /**
     * Stores the value as given. Nothing here compares it with the bid start or finish time.
     */
    public void setReadyTime(long readyTime) {
        this.readyTime = readyTime;
    }

    /**
     * Stores the value as given. It is not checked against startTime or readyTime.
     */
    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    // ---- the values its equals/hashCode compare ----

    private String altPath;
    /**
     * Boxed, so null means never assigned. Equals compares it null-safely through
     * getCategoryValue.
     */
    private Double categoryValue;
    private String extraValue;
    private String groupName;
    /**
     * Starts at 0 and is compared exactly in equals through getSortIndex.
     */
    private int sortIndex;
    private boolean enabled3;
    private boolean pinned;

    public String getAdPosTag() {
        return adPosTag;
    }

    public int getCacheHits() {
        return cacheHits;
    }

    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Converts the int on every call, so each call returns a new String with the same text, for
     * example "0" while the field is unset. Callers should compare the result with equals, not ==.
     */
    public String getPriority3() {
        return String.valueOf(priority3);
    }

    /**
     * Returns the field itself, not a copy. Adding to or removing from the result changes this
     * holder and its equality with others.
     */
    public List<String> getTags() {
        return tags;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getAltPath() {
        return altPath;
    }

    /**
     * May return null until categoryValue is assigned, so callers must not unbox the result
     * blindly.
     */
    public Double getCategoryValue() {
        return categoryValue;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Returns 0 until sortIndex is assigned, because no initializer is given.
     */
    public int getSortIndex() {
        return sortIndex;
    }

    /**
     * Returns false until enabled3 is assigned.
     */
    public boolean isEnabled3() {
        return enabled3;
    }

    /**
     * Returns false until pinned is assigned.
     */
    public boolean isPinned() {
        return pinned;
    }

    // ---- the request it records ----

    private String sourceKey;
    /**
     * These request fields start as null, or 0 for the numeric ones, and are filled in through the
     * setters below. Only sourceKey and adPosition have getters here.
     */
    private String adPosition;
    private String requestId;
    private String moduleId;
    private String stateBinary;
    private int timeout;
    private long concurrentStartTime;

    /**
     * Returns null until sourceKey is assigned.
     */
    public String getSourceKey() {
        return sourceKey;
    }

    /**
     * Returns null until adPosition is assigned.
     */
    public String getAdPosition() {
        return adPosition;
    }

    /**
     * Stores the id as given, including null or an empty string. No format check is applied.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Writes the adPosName field declared with the other record fields, replacing any earlier
     * value.
     */
    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    /**
     * Takes a String and stores it in the moduleId field declared in this section.
     */
    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * Stores the string unchanged. Nothing here parses it or checks its content.
     */
    public void setStateBinary(String stateBinary) {
        this.stateBinary = stateBinary;
    }

    /**
     * Accepts any int, including 0 and negative values. No range is enforced here.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Overwrites the earlier value with no comparison against startTime or bidStartTime.
     */
    public void setConcurrentStartTime(long concurrentStartTime) {
        this.concurrentStartTime = concurrentStartTime;
    }
}
