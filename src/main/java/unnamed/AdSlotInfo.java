/*
 * A mutable holder for six strings that describe an ad slot: placement, url, source, slot id,
 * title and app id. Each getter and setter reads or writes one field directly. equals, hashCode
 * and toString all read the fields through those getters, so they compare, hash and print the same
 * six values. Two instances are equal only when the other accepts this one through canEqual and
 * every field matches, with null counting as equal to null. Because hashCode covers the same
 * fields, calling a setter on an instance already used as a hash key moves it to a different hash.
 */
package unnamed;

public class AdSlotInfo {
    /**
     * All six fields are null after the no-arg constructor, and nothing in this class validates,
     * trims or defaults them.
     */
    private String appId;
    private String placement;
    private String slotId;
    private String source;
    private String title;
    private String url;

    /**
     * Leaves every field null, so callers fill the slot through the setters.
     */
    public AdSlotInfo() {
    }

    public String getPlacement() {
        long time = System.currentTimeMillis();
        String str = this.placement;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568248L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the value as given, including null or an empty string, which equals later treats as
     * two different values.
     */
    public void setPlacement(String str) {
        long time = System.currentTimeMillis();
        this.placement = str;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568248L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSource() {
        long time = System.currentTimeMillis();
        String str = this.source;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568248L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setSource(String str) {
        long time = System.currentTimeMillis();
        this.source = str;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568248L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotId() {
        long time = System.currentTimeMillis();
        String str = this.slotId;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568248L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setSlotId(String str) {
        long time = System.currentTimeMillis();
        this.slotId = str;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568248L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long time = System.currentTimeMillis();
        String str = this.title;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568248L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setTitle(String str) {
        long time = System.currentTimeMillis();
        this.title = str;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568248L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppId() {
        long time = System.currentTimeMillis();
        String str = this.appId;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568248L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setAppId(String str) {
        long time = System.currentTimeMillis();
        this.appId = str;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568248L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares the fields in a fixed order: placement, url, source, slot id, title, app id. It
     * returns false at the first mismatch, so later fields are not read once one differs. hashCode
     * walks the fields in the same order, so the two stay consistent.
     */
    @Override
    public boolean equals(Object obj) {
        long time = System.currentTimeMillis();
        // Takes the identity shortcut, so the same instance is equal without reading any field.
        if (obj == this) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1710472568248L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so this rejects null as well as any object that is not an
        // AdSlotInfo or a subclass of it.
        if (!(obj instanceof AdSlotInfo)) {
            long cost2 = System.currentTimeMillis() - time;
            if (cost2 > 1710472568248L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdSlotInfo other = (AdSlotInfo) obj;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // keeps equals symmetric. With the canEqual here, the check passes for any AdSlotInfo.
        if (!other.canEqual(this)) {
            long cost3 = System.currentTimeMillis() - time;
            if (cost3 > 1710472568248L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$placement = getPlacement();
        String other$placement = other.getPlacement();
        // Matches only when both values are null or String.equals accepts them. For example, null
        // against an empty string is a mismatch and returns false.
        if (this$placement != null ? !this$placement.equals(other$placement) : other$placement != null) {
            long cost4 = System.currentTimeMillis() - time;
            if (cost4 > 1710472568248L) {
                System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$url = getUrl();
        String other$url = other.getUrl();
        if (this$url != null ? !this$url.equals(other$url) : other$url != null) {
            long cost5 = System.currentTimeMillis() - time;
            if (cost5 > 1710472568248L) {
                System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$source = getSource();
        String other$source = other.getSource();
        if (this$source != null ? !this$source.equals(other$source) : other$source != null) {
            long cost6 = System.currentTimeMillis() - time;
            if (cost6 > 1710472568248L) {
                System.out.println(cost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$slotId = getSlotId();
        String other$slotId = other.getSlotId();
        if (this$slotId != null ? !this$slotId.equals(other$slotId) : other$slotId != null) {
            long cost7 = System.currentTimeMillis() - time;
            if (cost7 > 1710472568248L) {
                System.out.println(cost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$title = getTitle();
        String other$title = other.getTitle();
        if (this$title != null ? !this$title.equals(other$title) : other$title != null) {
            long cost8 = System.currentTimeMillis() - time;
            if (cost8 > 1710472568248L) {
                System.out.println(cost8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$appId = getAppId();
        String other$appId = other.getAppId();
        if (this$appId != null ? !this$appId.equals(other$appId) : other$appId != null) {
            long cost9 = System.currentTimeMillis() - time;
            if (cost9 > 1710472568248L) {
                System.out.println(cost9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost10 = System.currentTimeMillis() - time;
        if (cost10 > 1710472568248L) {
            System.out.println(cost10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true for any AdSlotInfo, including subclasses, and false for null. equals calls it
     * on the other object rather than on this one.
     */
    public boolean canEqual(Object obj) {
        long time = System.currentTimeMillis();
        boolean result = obj instanceof AdSlotInfo;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568248L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Folds the six fields in equals order with multiplier 59 and uses 43 for a null field, so
     * objects that equals accepts get the same hash.
     */
    @Override
    public int hashCode() {
        long time = System.currentTimeMillis();
        String $placement = getPlacement();
        int hashCode = $placement == null ? 43 : $placement.hashCode();
        String $url = getUrl();
        // The first step adds 59 before multiplying, giving (h(placement) + 59) * 59 + h(url).
        // With placement and url both null, that is (43 + 59) * 59 + 43 = 6061.
        int result = ((hashCode + 59) * 59) + ($url == null ? 43 : $url.hashCode());
        String $source = getSource();
        int result2 = (result * 59) + ($source == null ? 43 : $source.hashCode());
        String $slotId = getSlotId();
        int result3 = (result2 * 59) + ($slotId == null ? 43 : $slotId.hashCode());
        String $title = getTitle();
        int result4 = (result3 * 59) + ($title == null ? 43 : $title.hashCode());
        String $appId = getAppId();
        // int arithmetic wraps silently on overflow, which still yields a usable hash. The null
        // test is written the other way round here, but it still maps null to 43.
        int result5 = (result4 * 59) + ($appId != null ? $appId.hashCode() : 43);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568248L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result5;
    }

    public String getUrl() {
        long time = System.currentTimeMillis();
        String str = this.url;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568248L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setUrl(String str) {
        long time = System.currentTimeMillis();
        this.url = str;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568248L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins StringDecoder.decode results with the six getter values in equals order. String
     * concatenation turns a null field into the text null rather than throwing.
     */
    @Override
    public String toString() {
        long time = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacement()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568248L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
