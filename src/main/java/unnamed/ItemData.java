package unnamed;

/** The data of an item state. */
public class ItemData {
}
