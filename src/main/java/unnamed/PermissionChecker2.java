/*
 * Contract that takes a Context and reports a permission request's outcome as a Boolean.
 */
package unnamed;

import android.content.Context;

public interface PermissionChecker2 {
    void initialize(Context context);

    void requestPermission(SuccessCallback<Boolean> callback);
}
