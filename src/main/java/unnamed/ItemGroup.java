/*
 * Holds a type code and a list of TaskItem2 entries; isSingle compares the code with TYPE_SINGLE.
 */
package unnamed;

import java.util.List;

public class ItemGroup {
    // 1-单一类型
    public static final int TYPE_SINGLE = 1;
    private int type;
    private List<TaskItem2> items;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stops at the first matched item; an empty list gives false, and a call before setItems
     * throws NullPointerException.
     */
    public boolean hasMatchingItem() {
        for (TaskItem2 item : items) {
            if (item.isMatched()) {
                return true;
            }
        }
        return false;
    }

    public void setItems(List<TaskItem2> items) {
        this.items = items;
    }

    public boolean isSingle() {
        return type == TYPE_SINGLE;
    }

    public List<TaskItem2> getItems() {
        return items;
    }
}
