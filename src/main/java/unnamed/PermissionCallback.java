/*
 * Callback interface with two no-argument hooks: onRequest and onGranted.
 */
package unnamed;

public interface PermissionCallback {
    void onRequest();

    void onGranted();
}
