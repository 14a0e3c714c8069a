/*
 * Keeps ProgressNotifier items in a SparseArray keyed by notification id. Callers look items up,
 * push progress or state to them, and cancel them by id. Releasing removes an item before calling
 * cancel2 on it.
 */
package unnamed;

import android.util.SparseArray;

public class ItemStore<T extends ProgressNotifier> {
    private final SparseArray<T> items = new SparseArray<>();

    public T get(int id) {
        return items.get(id);
    }

    public void release(int id) {
        T item = remove(id);
        if(item == null)
            return;

        item.cancel2();
    }

    public T remove(int id) {
        T item = get(id);
        if(item != null) {
            items.remove(id);
            return item;
        }
        return null;
    }

    public boolean contains(int id) {
        return get(id) != null;
    }

    public void releaseAll() {
        // Iterating over a snapshot lets the live array be emptied before any cancel2 call runs.
        SparseArray<T> copy = items.clone();
        items.clear();

        for(int i = 0; i < copy.size(); i++) {
            T item = copy.get(copy.keyAt(i));
            item.cancel2();
        }
    }

    public void update(int id, int progress, int total) {
        T item = get(id);
        if(item == null)
            return;
        // Progress updates always set target value 3 first. setState instead applies the caller's
        // value and refreshes through updateNotification(false).
        item.setTargetValue(3);
        item.update(progress, total);
    }

    public void put(T item) {
        // An existing item with the same id is replaced without being cancelled.
        items.remove(item.getNotificationId());
        items.put(item.getNotificationId(), item);
    }

    public void setState(int id, int state) {
        T item = get(id);
        if(item == null)
            return;
        item.setTargetValue(state);
        item.updateNotification(false);
    }
}
