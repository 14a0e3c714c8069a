package unnamed;

/** An entry of an item group. */
public class Item {
}
