/*
 * Declares how listeners register against an AdSettings and receive a boolean change callback.
 */
package unnamed;

public interface ChangeSource {
    public interface ChangeListener {
        void onChanged(boolean full);
    }

    void addListener(AdSettings settings, ChangeListener listener);
}
