/*
 * Callback reporting completion and a status code, declared as 0, 1 or 2.
 */
package unnamed;

public interface StateCallback {
   int CODE_0 = 0;
   int CODE_2 = 2;
   int CODE_1 = 1;

   void onFinished();

   void onStatusChanged(int status);
}
