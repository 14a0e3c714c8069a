/*
 * Single-method callback that passes an int cost time to its receiver.
 */
package unnamed;

public interface ResultCallback4 {

  void onResult(int costTime);
}
