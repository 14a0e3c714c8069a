package unnamed;

/** An entry of the info feed: a piece of content or a named marker. */
public interface ImpressionListener {
}
