package unnamed;

/** The refresh layout as the refresh header, footer and listener interfaces see it. */
public interface ll1I1il {
}
