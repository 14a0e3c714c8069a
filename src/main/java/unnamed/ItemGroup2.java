/*
 * Holds a name and a list of Item objects; setItems keeps the caller's list reference, so later
 * changes to that list show through getItems.
 */
package unnamed;

import java.util.ArrayList;

public class ItemGroup2 {
    private String name;
    private ArrayList<Item> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    public ArrayList<Item> getItems() {
        return items;
    }
}
