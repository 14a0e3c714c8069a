/*
 * Single-method callback reporting whether a load succeeded, along with a message.
 */
package unnamed;

public interface LoadResultCallback {

  void onResult(boolean success, String message);
}
