/*
 * Contract for a task that is started with run and can be stopped with cancel.
 */
package unnamed;

public interface Cancelable {
    void run();
    void cancel();
}
