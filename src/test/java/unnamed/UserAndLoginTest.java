/*
 * Each test starts a LocalBackendServer for the application before it runs and stops it
 * afterwards. Callback results are collected in heard, a list safe for concurrent use, because the
 * test polls it while the load's callbacks add to it. The user tests queue a canned HTTP answer,
 * load through a new UserInfoManager and wait for the callbacks. They then check the kept user,
 * its fields and the number of requests that reached the server. The sign-in test passes one
 * listener to the account service and to LoginManager and expects both to report an error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.base.beans.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The user: loaded from the backend and kept by UserInfoManager; sign-in through the account service and the login manager. */
@RunWith(RobolectricTestRunner.class)
public class UserAndLoginTest {
    private LocalBackendServer server;
    private final List<Object> heard = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        server = LocalBackendServer.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void userLoadedFromTheBackendIsKept() throws Exception {
        // A ctime of 5 and a bindWeixinFlag of true must come back through getCtime as 5 and
        // through isWeixinBined as true.
        server.answer(200, "{\"ctime\":5,\"bindWeixinFlag\":true}");
        UserInfoManager users = new UserInfoManager(RuntimeEnvironment.getApplication());
        // Both the success and the error callback add to heard, so the wait ends on either
        // outcome; if the first entry is an error, the cast at 212 fails.
        users.loadUserInfo(heard::add, heard::add);
        LocalBackendServer.waitUntil(() -> !heard.isEmpty());

        UserInfo user = (UserInfo) heard.get(0);
        assertSame(user, users.getUserInfo());
        assertEquals(5, users.getCtime());
        assertTrue(users.isWeixinBined());
        // The second load must answer synchronously from the kept user: heard.get(1) is read
        // without waiting, and the server still counts one request.
        users.loadUserInfo(heard::add, heard::add);
        assertSame("the kept user answers at once", user, heard.get(1));
        assertEquals(1, server.requests().size());
    }

    @Test
    public void failedLoadTellsEveryWaitingCallerAndLaterCallbacks() throws Exception {
        server.answer(500, "{}");
        UserInfoManager users = new UserInfoManager(RuntimeEnvironment.getApplication());
        users.loadUserInfo(heard::add, error -> heard.add("first"));
        // This call is made while the first load is still in flight; both error callbacks must
        // fire, in call order, from a single request.
        users.loadUserInfo(heard::add, error -> heard.add("second"));
        LocalBackendServer.waitUntil(() -> heard.size() >= 2);
        // A callback added after the failure must also hear the error at once, as the third entry,
        // without sending a new request.
        users.addUserCallback(new UserInfoCallback() {
            @Override
            public void onError(String message) {
                heard.add("later");
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
                heard.add(userInfo);
            }
        });

        assertEquals("a load that is under way is not asked again", 1, server.requests().size());
        assertEquals(List.of("first", "second", "later"), heard);
    }

    @Test
    public void signInIsAnsweredAsRefused() {
        // setup takes the activity through create, start and resume before it is used for sign-in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginListener2 listener = new LoginListener2() {
            @Override
            public void onLoginSuccess(LoginResult result) {
                heard.add(result);
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }

            @Override
            public void onError(String reason) {
                heard.add("refused");
            }
        };
        // heard is checked without waiting, so both sign-in paths must call onError before they
        // return.
        ComponentManager.getInstance().getAccountService().login(activity, listener);
        LoginManager.getInstance().startQuickLogin(activity, listener);
        assertEquals(List.of("refused", "refused"), heard);
    }
}
