/*
 * Holds one scored entry as a value object: a code, a label, a source, a numeric score and a long
 * version. Lombok's @Data supplies the getters and setters, while equals, hashCode, canEqual and
 * toString are written out here and read every field through those getters. equals and hashCode
 * consult the same five fields, so two records that compare equal also produce the same hash; a
 * field added to one method must be added to the other.
 */
package unnamed;

import lombok.Data;

@Data
public class Record {

    private String code;

    private String label;

    private double score;

    private String source;

    private long version;

    /**
     * A subclass can override this to refuse equality with plain Record objects; here any Record,
     * subclasses included, qualifies, and null gives false through instanceof.
     */
    public boolean canEqual(final Object other) {
        final long variable = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - variable;
        if (elapsed > 1710472568264L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return other instanceof Record;
    }

    @Override
    public boolean equals(final Object other) {
        final long variable = System.currentTimeMillis();

        // The same reference returns true at once, before any getter is called.
        if (other == this) {
            long elapsed = System.currentTimeMillis() - variable;
            if (elapsed > 1710472568264L) {

                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // instanceof is also false for null, so equals(null) returns false.
        if (!(other instanceof Record)) {
            long elapsed = System.currentTimeMillis() - variable;
            if (elapsed > 1710472568264L) {

                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        Record other1 = (Record) other;
        // The other object is asked whether it accepts this one, so equality stays symmetric if a
        // subclass narrows canEqual.
        boolean flag = other1.canEqual(this);
        if (!flag) {
            long elapsed = System.currentTimeMillis() - variable;
            if (elapsed > 1710472568264L) {

                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // bit-pattern hash below; two records whose score is NaN can therefore be equal.
        if (Double.compare(this.getScore(), other1.getScore()) != 0) {
            long elapsed = System.currentTimeMillis() - variable;
            if (elapsed > 1710472568264L) {

                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getVersion() != other1.getVersion()) {
            long elapsed = System.currentTimeMillis() - variable;
            if (elapsed > 1710472568264L) {

                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$code = this.getCode();
        final Object other$code = other1.getCode();
        // Null-safe test: two null codes count as equal, while null against non-null does not;
        // label and source below follow the same rule.
        if (!(this$code == null ? other$code == null : this$code.equals(other$code))) {
            long elapsed = System.currentTimeMillis() - variable;
            if (elapsed > 1710472568264L) {

                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other1.getLabel();
        if (!(this$label == null ? other$label == null : this$label.equals(other$label))) {
            long elapsed = System.currentTimeMillis() - variable;
            if (elapsed > 1710472568264L) {

                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$source = this.getSource();
        final Object other$source = other1.getSource();
        if (!(this$source == null ? other$source == null : this$source.equals(other$source))) {
            long elapsed = System.currentTimeMillis() - variable;
            if (elapsed > 1710472568264L) {

                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - variable;
        if (elapsed > 1710472568264L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        final long variable = System.currentTimeMillis();

        // Each field is folded in as result * 59 + part, in a fixed order, so swapping two fields
        // changes the hash.
        final int PRIME = 59;
        int result = 1;
        // The score is hashed by its raw bits with the upper 32 bits XORed into the lower, so
        // scores that Double.compare treats as equal hash alike.
        final long $score = Double.doubleToLongBits(this.getScore());
        result = result * PRIME + (int) ($score >>> 32 ^ $score);
        final long $version = this.getVersion();
        // The same fold for a long: version 5 gives (5 >>> 32) ^ 5 = 5, so this step yields 59 *
        // result + 5.
        result = result * PRIME + (int) ($version >>> 32 ^ $version);
        final Object $code = this.getCode();
        // A null field adds a fixed 43, while an empty string adds 0, so null and "" give
        // different hashes.
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        long elapsed = System.currentTimeMillis() - variable;
        if (elapsed > 1710472568264L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        final long variable = System.currentTimeMillis();

        // Appends code, label, score, source and version in that order, each preceded by a decoded
        // fragment; null fields print as "null" through StringBuilder.append.
        String text = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.getCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.getLabel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.getScore())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.getSource())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.getVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
        long elapsed = System.currentTimeMillis() - variable;
        if (elapsed > 1710472568264L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
