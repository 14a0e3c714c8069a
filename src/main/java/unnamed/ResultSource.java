package unnamed;

/** A source of results, as ResultProvider hands it out. */
public interface ResultSource<T> {
}
