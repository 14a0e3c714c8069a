/*
 * Mutable holder pairing a list of items with an ItemGroup2; setters store the given references as
 * they are, and both fields stay null until set.
 */
package unnamed;

import java.util.ArrayList;

public class ItemHolder {
    private ArrayList<Item> items;
    private ItemGroup2 config;

    public ArrayList<Item> getItems() {
        return items;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    public void setConfig(ItemGroup2 config) {
        this.config=config;
    }

    public ItemGroup2 getConfig() {
        return config;
    }
}
