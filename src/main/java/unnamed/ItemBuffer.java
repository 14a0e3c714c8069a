package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Append-only buffer backed by an ArrayList for collecting items before converting to an array.
 *
 * <p>Capacity is requested at construction time and grows via standard ArrayList heuristics.
 */
public class ItemBuffer {
    private final ArrayList<Object> items;

    public ItemBuffer(int capacity) {
        this.items = new ArrayList<>(capacity);
    }

    /**
     * Adds all elements from the given source.
     *
     * @param source an Object[], Collection, Iterable, or Iterator; null is silently ignored
     * @throws UnsupportedOperationException if the source type is not supported
     */
    public void addAll(Object source) {
        if (source == null) {
            return;
        }
        if (source instanceof Object[]) {
            Object[] array = (Object[]) source;
            if (array.length > 0) {
                this.items.ensureCapacity(this.items.size() + array.length);
                Collections.addAll(this.items, array);
                return;
            }
            return;
        }
        if (source instanceof Collection) {
            this.items.addAll((Collection) source);
            return;
        }
        if (source instanceof Iterable) {
            for (Object item : (Iterable) source) {
                this.items.add(item);
            }
            return;
        }
        if (source instanceof Iterator) {
            Iterator iterator = (Iterator) source;
            while (iterator.hasNext()) {
                this.items.add(iterator.next());
            }
            return;
        }
        throw new UnsupportedOperationException("" + String.valueOf(source.getClass()));
    }

    public Object[] toArray(Object[] array) {
        return this.items.toArray(array);
    }

    public int size() {
        return this.items.size();
    }

    public void add(Object item) {
        this.items.add(item);
    }
}
