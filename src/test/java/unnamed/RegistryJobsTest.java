/*
 * Robolectric builds the app's Application before each test, and these tests rely on what that
 * start-up leaves in place. The first test asks ModuleManager for each of nine interfaces and
 * expects the exact class paired with it, holding the MainApplication. The second test creates the
 * WeChat pay result screen, passes it a successful PayResp and expects the screen to be finishing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.main.MainApplication;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenlalia.ydlr.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The services that the Application registers (ClassMapRegistry, ClassRegistry) and makes (ModuleManager) at its
 * start, as the app's jobs ask ModuleManager for them.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistryJobsTest {

    @Test
    public void applicationStartMakesTheRegisteredServicesForTheApp() {
        // Each row holds the interface that is asked for and the implementation class expected
        // back; the rows are checked independently, so their order has no effect.
        Class<?>[][] services = {
                {AppConfig.class, ModernViewModel.class}, {AdSourceProvider.class, AdProvider.class},
                {AdLoader3.class, SceneAdDelegate.class}, {UserService.class, SdkApiImpl.class},
                {AuthManager.class, AlipayAuthManager.class}, {ContentFunctions.class, TimedAdProxy.class},
                {CacheKeys.class, ModuleDelegate.class}, {AdLifecycle2.class, AdBootstrap.class},
                {WechatEventHandler.class, WxApiManager.class}};
        for (Class<?>[] service : services) {
            @SuppressWarnings("unchecked")
            ApplicationHolder made = ModuleManager.get((Class<ApplicationHolder>) service[0]);
            // The interface's simple name is the failure message, and a null result is compared as
            // a null class, so a missing service fails this assertion instead of throwing.
            assertEquals(service[0].getSimpleName(), service[1], made == null ? null : made.getClass());
            // The cast requires every expected implementation to also be a
            // BaseApplicationProvider.
            assertTrue(((BaseApplicationProvider) made).getApplication() instanceof MainApplication);
        }
    }

    @Test
    public void wechatPayAnswerIsTakenAndTheScreenCloses() {
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        screen.onResp(resp);
        assertTrue(screen.isFinishing());
    }
}
