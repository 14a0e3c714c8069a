/*
 * Requests a runtime permission through PermissionUtils and, separately, maps this device's unique
 * id to a channel string. resolveChannel compares the id from DeviceInfoHelper against a sequence
 * of decoded strings and DownloadConstants.channelValue. It returns the decoded string paired with
 * the first match, or an empty string when none match. requestPermission uses the Activity given
 * to the constructor for its dialog, its toast and the debug item built on grant.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionRequester {

    private Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public static String resolveChannel() {
        // The checks below run in order, so an id matching several entries gets the value of the
        // first matching branch.
        String uniqueId = DeviceInfoHelper.getUniqueId(true);

        byte[] v1 = new byte[]{};
        byte[] k1 = new byte[]{};
        if (StringDecoder.decode(v1, k1).equals(uniqueId)) {
            byte[] v2 = new byte[]{};
            byte[] k2 = new byte[]{};
            return StringDecoder.decode(v2, k2);
        } else if (DownloadConstants.channelValue.equals(uniqueId)) {
            byte[] v3 = new byte[]{};
            byte[] k3 = new byte[]{};
            return StringDecoder.decode(v3, k3);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uniqueId)) {
            byte[] v4 = new byte[]{};
            byte[] k4 = new byte[]{};
            return StringDecoder.decode(v4, k4);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uniqueId)) {
            byte[] v5 = new byte[]{};
            byte[] k5 = new byte[]{};
            return StringDecoder.decode(v5, k5);
        }
        return "";
    }

    public void requestPermission() {
        // The rationale callback always asks again, so showing a rationale leads straight to a
        // repeat request. The request screen is shown full screen.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A permanent denial also shows a dialog from AppUtils2, while the toast
                        // below appears on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils2.showDialogWithExit(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        byte[] v1 = new byte[]{};
                        byte[] k1 = new byte[]{};
                        ToastUtils2.showShortToast(activity, StringDecoder.decode(v1, k1));

                    }

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        byte[] v1 = new byte[]{};
                        byte[] k1 = new byte[]{};
                        // On grant, a debug model carrying an InformationEdit item for this
                        // activity is added to the ad SDK, which is then refreshed.
                        AdSdkProvider.getAdSdk(AppContextHolder.getApplication()).addModel(DebugModel.newDebugModel(AppContextHolder.getApplication(),
                                StringDecoder.decode(v1, k1)).appendItem(InformationEdit.createItem(activity))).refresh();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
