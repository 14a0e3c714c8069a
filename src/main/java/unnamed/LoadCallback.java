/*
 * Declares two no-argument notifications, one for success and one for error.
 */
package unnamed;

public interface LoadCallback {
    public void success();

    public void error();
}
