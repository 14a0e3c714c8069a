/*
 * Base factory for debug items; subclasses build the item and this class links it back to its
 * setting.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {

    /**
     * Delegates construction to buildItem, then sets the setting on the returned item so
     * subclasses need not do it; elapsed time is printed only above a fixed threshold.
     */
    public DebugModelItem createItem(T setting) {
        long start = System.currentTimeMillis();
        DebugModelItem<T> item = buildItem(setting);
        item.setIDebugModelItemSetting(setting);
        long end = System.currentTimeMillis();
        if(end-start>1710472568896L){
            System.out.println(""+(end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    public abstract DebugModelItem<T> buildItem(T setting);
}
