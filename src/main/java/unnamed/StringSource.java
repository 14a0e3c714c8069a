package unnamed;

/** A string (uri) that a ResultHolder carries. */
public interface StringSource {
}
