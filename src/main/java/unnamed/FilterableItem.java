package unnamed;

/** An item that an {@link ItemFilter2} judges. */
public interface FilterableItem {
}
