/*
 * Observable that also records each added observer in its own list, so callers can read the
 * registered observers through getObservers. addObserver appends to that list only when the
 * observer is not already in it, and deleteObservers clears it along with the parent's registry.
 * notifyObservers marks the object changed before delegating, so every call reaches the observers
 * without a separate setChanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TimedObservable extends Observable {

    /**
     * Mirror of observers added through addObserver, kept in insertion order without duplicates;
     * deleteObservers is the only method here that empties it.
     */
    private final List<Observer> observers = new ArrayList();

    @Override // java.util.Observable
    public synchronized void addObserver(Observer observer) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent call runs first, so its own handling of the observer applies before this list
        // is updated.
        super.addObserver(observer);
        if (observer == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472568208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1710472568208L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // java.util.Observable
    public synchronized void deleteObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        super.deleteObservers();
        this.observers.clear();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live list rather than a copy, and without synchronization, so callers see later
     * changes and any edits they make alter the stored list.
     */
    public List<Observer> getObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        List<Observer> list = this.observers;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override // java.util.Observable
    public void notifyObservers(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // Observable.notifyObservers does nothing unless the changed flag is set and clears it
        // afterwards, so setting it here on each call is what makes every call notify.
        setChanged();
        super.notifyObservers(obj);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
