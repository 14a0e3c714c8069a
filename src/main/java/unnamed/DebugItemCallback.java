package unnamed;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * @param <T> Debug item type
 */
public interface DebugItemCallback<T extends DebugModelItem> {

    /**
     * Receives a debug item.
     *
     * @param item The item
     */
    void onItem(T item);
}
