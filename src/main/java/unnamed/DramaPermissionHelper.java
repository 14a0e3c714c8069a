/*
 * Runs the runtime-permission flow for two groups, storage and phone state, against a
 * DramaCheckPermissionActivity. Each request method goes one of three ways. If the permissions are
 * held, it calls the group's check method at once. If a rationale should be shown, it hands the
 * activity a Cancelable whose run asks again and whose cancel reports a denial. Otherwise it asks
 * the system with the group's request code. The activity must forward its result to
 * onRequestPermissionsResult, which matches that code to pick the callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class DramaPermissionHelper {

    /**
     * Each group's code is used both when requesting and in the switch of
     * onRequestPermissionsResult, so the two codes must stay distinct for results to reach the
     * right group.
     */
    private static final int REQUEST_CODE_STORAGE = 0;

    private static final int REQUEST_CODE_PHONE_STATE = 1;

    private static final String[] STORAGE_PERMISSIONS = {};

    private static final String[] PHONE_STATE_PERMISSIONS = {};

    private DramaPermissionHelper() {
    }

    /**
     * Dispatches a permission result by request code, and results with any other code are ignored.
     * A grant calls the group's check method; on a denial the rationale check decides which
     * callback runs.
     */
    public static void onRequestPermissionsResult(@NonNull DramaCheckPermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                if (PermissionCheckUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    // After a denial, a false rationale answer is treated as never-ask-again, so
                    // onStorageNeverAskAgain runs; a true answer is handled as a plain denial.
                    if (!PermissionCheckUtils.shouldShowRationale(target, STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            case REQUEST_CODE_PHONE_STATE:
                if (PermissionCheckUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionCheckUtils.shouldShowRationale(target, PHONE_STATE_PERMISSIONS)) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns the static array itself, so a caller that writes into it changes what every later
     * check and request uses.
     */
    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static void requestPhoneStatePermission(@NonNull DramaCheckPermissionActivity target) {
        if (PermissionCheckUtils.hasPermissions(target, PHONE_STATE_PERMISSIONS)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionCheckUtils.shouldShowRationale(target, PHONE_STATE_PERMISSIONS)) {
            // The activity decides when to show the rationale, then calls run to ask again or
            // cancel to report a denial.
            target.onStorageNotPhoneStateShowRationale(new PhoneStateRationale(target));
        } else {
            ActivityCompat.requestPermissions(target, PHONE_STATE_PERMISSIONS, REQUEST_CODE_PHONE_STATE);
        }
    }

    public static void requestStoragePermission(@NonNull DramaCheckPermissionActivity target) {
        if (PermissionCheckUtils.hasPermissions(target, STORAGE_PERMISSIONS)) {
            target.checkStorageNeedPermission();
        } else if (PermissionCheckUtils.shouldShowRationale(target, STORAGE_PERMISSIONS)) {
            target.onStorageShowRationale(new StorageRationale(target));
        } else {
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Holds the activity only weakly so a pending rationale does not keep it alive; once the
     * activity is collected, run and cancel do nothing. The private constructor means only the
     * request method creates one.
     */
    public static final class StorageRationale implements Cancelable{
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull DramaCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.onStorageDenied();
        }

        @Override
        public void run() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Asks again without rechecking the rationale, so the outcome returns through
            // onRequestPermissionsResult under the storage code.
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), REQUEST_CODE_STORAGE);
        }
    }

    public static final class PhoneStateRationale implements Cancelable {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private PhoneStateRationale(@NonNull DramaCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Cancelling the phone-state rationale counts as an ordinary denial, not as
            // never-ask-again.
            activity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void run() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity, getPhoneStatePermissions(), REQUEST_CODE_PHONE_STATE);
        }
    }
}
