/*
 * Immutable pair of possibly-null strings with value equality, usable as a hash key.
 */
package unnamed;

public class StringPair {
  public final String first;
  public final String second;

  public StringPair(String first, String second) {
    this.first  = first;
    this.second = second;
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) return true;

    if (!(obj instanceof StringPair)) return false;

    StringPair other = (StringPair)obj;
    // Two nulls in the same slot count as equal; because instanceof is used, a subclass instance
    // can equal a plain StringPair.
    return (first != null ? first.equals(other.first) : other.first == null) &&
           (second != null ? second.equals(other.second) : other.second == null);
  }

  @Override public int hashCode() {
    int result = first != null ? first.hashCode() : 0;
    result = 31 * result + (second != null ? second.hashCode() : 0);
    return result;
  }
}
