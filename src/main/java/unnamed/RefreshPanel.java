package unnamed;

/** The refresh layout as the refresh header, footer and listener interfaces see it. */
public interface RefreshPanel {
}
