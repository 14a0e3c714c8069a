/*
 * Three no-argument callbacks: pause, resume and destroy.
 */
package unnamed;

public interface Lifecycle2 {
    void pause();

    void resume();

    void destroy();
}
