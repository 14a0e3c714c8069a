/*
 * Immutable pair of two values, either of which may be null, created through of, with equality and
 * a hash that use both parts.
 */
package unnamed;

public final class Pair2<A,B> {
  private final A first;
  private final B second;
  private Pair2(A a, B b) {
    this.first = a;
    this.second = b;
  }
  public static <A, B> Pair2<A, B> of(A a, B b) {
    return new Pair2<A, B>(a, b);
  }
  @Override
  public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null) return false;
      if (Pair2.class != o.getClass()) return false;
      // The cast is unchecked, but both parts are compared only through equals, so their real
      // types never matter.
      Pair2<A, B> other = (Pair2<A, B>) o;
      if (this.first == null) {
          if (other.first != null) return false;
      } else if (!this.first.equals(other.first)) return false;
      if (this.second == null) {
          if (other.second != null) return false;
      } else if (!this.second.equals(other.second)) return false;
      return true;
  }
  @Override
  public int hashCode() {
      // Example: a first part hashing to 5 and a second to 7 give (31 + 5) * 31 + 7 = 1123; a null
      // part counts as 0.
      int hash = 31 + ((first == null) ? 0 : first.hashCode());
      return hash * 31 + ((second == null) ? 0 : second.hashCode());
  }
  public B getSecond() {
      return second;
  }
  public A getFirst() {
      return first;
  }
}
