/*
 * Callback interface reporting error and loading state changes, each as an int.
 */
package unnamed;

public interface StateListener2 {

    void changeError(int i);

    void changeLoading(int i);

}
