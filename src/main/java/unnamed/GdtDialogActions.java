/*
 * Shows the ad SDK's open-or-install app dialog and turns its result and the user's button press
 * into a callback type and a tracked event. showOpenOrInstallDialog stores the SDK's return code
 * in the static dialogResult. The button handlers later read that field to choose INSTALL for code
 * 1 or OPEN for any other code. Each outcome goes through reportAppStatus as a JSON event carrying
 * the app status and the click result. If a handler runs before any dialog call, it sees the
 * initial -100 and picks OPEN.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广点通打开/安装应用弹窗动作。<br>
 */
public class GdtDialogActions {

    /**
     * Holds the last code returned by the dialog call. It is -100 until the first call and is
     * shared by all callers because it is static.
     */
    private static int dialogResult = -100;

    private static void notifyInstallOrOpen(GdtApkTypeCallback callback) {
        long start = System.currentTimeMillis();
        // Only code 1 means install. Codes 0 and 2 and the initial -100 all resolve to OPEN,
        // reported with status 2 and click result 1.
        if (dialogResult == 1) {
            callback.onTypeResolved(GdtApkType.Type.INSTALL);
            reportAppStatus(1, 1);
        } else {
            callback.onTypeResolved(GdtApkType.Type.OPEN);
            reportAppStatus(2, 1);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472567892L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public wrapper that times notifyInstallOrOpen; its choice still depends on the dialogResult
     * stored by the last dialog call.
     */
    public static void notifyInstallOrOpenTimed(GdtApkTypeCallback callback) {
        long start = System.currentTimeMillis();
        notifyInstallOrOpen(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472567892L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showOpenOrInstallDialog(GdtApkTypeCallback callback) {
        long start = System.currentTimeMillis();
        // 返回值：0 表示当前手机不存在该应用，1 对应安装，2 对应打开
        int i = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {

            @Override
            public void onButtonClick(int buttonIndex) {
                long clickStart = System.currentTimeMillis();
                // Button index 1 takes the failure path, which calls onTypeFailed and reports
                // click result 0. Any other index resolves normally and reports click result 1.
                if (buttonIndex == 1) {
                    notifyInstallOrOpenSilentlyTimed(callback);
                } else {
                    notifyInstallOrOpenTimed(callback);
                }
                long clickElapsed = System.currentTimeMillis() - clickStart;
                if (clickElapsed>1710472567892L) {
                    System.out.println(clickElapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Stored before the switch, so button handling that runs after this line sees this call's
        // code.
        dialogResult = i;
        // Code 0 resolves the callback at once as NO_APP. Codes 1 and 2 only report that the
        // dialog was shown (click result -100) and leave the callback to the button handler. Other
        // codes report nothing.
        switch (i) {
            case 0:
                // 当前手机不存在该应用，直接通知。
                callback.onTypeResolved(GdtApkType.Type.NO_APP);
                reportAppStatus(0, -100);
                break;
            case 1:
                reportAppStatus(1, -100);
                break;
            case 2:
                reportAppStatus(2, -100);
                break;
            default:
                break;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472567892L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a two-field JSON object under decoded keys and submits it under a decoded event name;
     * a JSONException is printed and the event is dropped.
     */
    private static void reportAppStatus(int result, int dialogResult) {
        long start = System.currentTimeMillis();
        try {
            JSONObject reportJson = new JSONObject();
            // 0 表示当前手机不存在该应用，1 表示安装，2 表示打开
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            // -100 表示弹窗刚展示，尚未点击按钮；0 和 1 为点击按钮后的结果
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dialogResult);
            EventTracker.getInstance(AppContext.getContext()).submitEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472567892L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void notifyInstallOrOpenSilently(GdtApkTypeCallback callback) {
        long start = System.currentTimeMillis();
        // Makes the same choice as notifyInstallOrOpen, but calls onTypeFailed and reports click
        // result 0.
        if (dialogResult == 1) {
            callback.onTypeFailed(GdtApkType.Type.INSTALL);
            reportAppStatus(1, 0);
        } else {
            callback.onTypeFailed(GdtApkType.Type.OPEN);
            reportAppStatus(2, 0);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472567892L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyInstallOrOpenSilentlyTimed(GdtApkTypeCallback callback) {
        long start = System.currentTimeMillis();
        notifyInstallOrOpenSilently(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472567892L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
