/*
 * Value holder for one key string, with equality and hashing based on that key alone.
 */
package unnamed;

public class AdKey {
    private String key;

    @Override
    public String toString() {
        // Surrounds the key with two strings produced by StringDecoder.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public boolean canEqual(Object other) {
        return other instanceof AdKey;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int hashCode() {
        // A null key hashes to 59 + 43 = 102; otherwise it is 59 plus the key's hash, matching
        // equals.
        return 59 + (key == null ? 43 : key.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AdKey)) return false;
        final AdKey other = ((AdKey) o);
        // Lets a subclass that overrides canEqual refuse equality, keeping equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$key = this.getKey();
        final Object other$key = other.getKey();
        // Two null keys count as equal.
        if (this$key == null ? other$key != null : !this$key.equals(other$key)) return false;
        return true;
    }
}
