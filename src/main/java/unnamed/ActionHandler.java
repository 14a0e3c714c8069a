/*
 * Callback contract that acts on a supplied AdSettings object.
 */
package unnamed;

public interface ActionHandler {

    void handleAction(AdSettings settings);
}
