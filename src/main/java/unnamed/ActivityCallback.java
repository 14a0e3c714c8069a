/*
 * Callback reporting that an activity finished or failed with a message.
 */
package unnamed;

public interface ActivityCallback {


    void onFinishActivity();


    void onFailure(String result);

}
