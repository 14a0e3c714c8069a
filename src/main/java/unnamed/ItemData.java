package unnamed;

/** The data an {@link ItemState} is about. */
public class ItemData {
}
