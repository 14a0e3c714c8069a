/*
 * Contract for reading a boolean state and applying a new one.
 */
package unnamed;

public interface ToggleCallback {

    boolean isEnabled();
    
    boolean applyEnabled(boolean enabled);
    
}
