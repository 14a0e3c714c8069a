/*
 * Requests one runtime permission and, once it is granted, builds the debug menu. Several
 * DebugModel pages built from the host activity are added to the DebugModelStore returned by
 * AdSdkProvider, then an optional page from the main component provider, and finally the store is
 * refreshed. A rationale prompt repeats the request. A denial shows a short toast, plus an exit
 * dialog when any permission was denied permanently.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuPermission {

    /**
     * Every page and dialog captures hostActivity, so it must be a live activity; the outcome
     * arrives only through the callbacks below.
     */
    public static void showDebugMenu(Activity hostActivity)
    {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, request) -> {
                    // 同意权限申请
                    request.again(true);
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel informationDisplay = InformationDisplay.createDebugModel(hostActivity);

                        //构建路由
                        DebugModel debugCreateRoute = new DebugCreateRoute().getDebugModel(hostActivity);
                        //构建页面
                        DebugModel debugCreateJump = new DebugCreateJump().createDebugModel(hostActivity);
                        //构建广告跳转
                        DebugModel debugCreateJumpAd = new DebugCreateJumpAd().createDebugModel(hostActivity);
                        //信息修改
                        DebugModel informationEdit = InformationEdit.createDebugModel(hostActivity);
                        // Pages are added in this order. The first is built inline and holds a
                        // single edit item from InformationEdit.
                        DebugModelStore provider = AdSdkProvider.getAdSdk(AppUtils2.getApplication())
                                .addModel(
                                        DebugModel.newDebugModel(AppUtils2.getApplication(),StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .appendItem(InformationEdit.createEditItem(hostActivity))
                                )
                                .addModel(debugCreateJumpAd)
                                .addModel(informationDisplay)
                                .addModel(debugCreateRoute)
                                .addModel(debugCreateJump)
                                .addModel(informationEdit)
                                .addModel(FunctionSwitch.createDebugModel());
                        // The main provider's page is optional; a null model is skipped so the
                        // store gets no null entry.
                        DebugModel debugModel = ComponentManager.Companion.getInstance().getMainProvider().getDebugModel();
                        if (debugModel != null) {
                            provider.addModel(debugModel);
                        }
                        // refresh is called last, after every page, including the optional one,
                        // has been added.
                        provider.refresh();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The dialog appears only for permanent denials, while the toast below
                        // appears for every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            //无权限显示确认弹窗
                            AppUtils2.showDialogWithExit(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        //短暂提醒
                        ToastUtils2.showShortToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Puts the activity that shows the permission request into full-screen
                        // mode.
                        ScreenUtils.setFullScreen(activity);
                    }
                }).request();
    }
}
