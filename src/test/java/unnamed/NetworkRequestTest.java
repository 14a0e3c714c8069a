/*
 * Each test starts a LocalBackendServer, writes it into the prefs as the host, and stops it
 * afterward. A request goes through LogoutManager.fetchConfig or FunRequest.post, and the main
 * looper is pumped until a listener fires. The tests then check the number and method of the
 * requests, the parsed answer, and the status that reaches the error listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A request of the app's network layer (BaseApi on the shared Volley queue) goes to the backend host setting. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestTest {
    /**
     * Each test gets a new server, with its own port and an empty request list.
     */
    private LocalBackendServer server;
    /**
     * JUnit builds a new instance for each test method, so these lists start empty every time.
     */
    private final List<JSONObject> answers = new CopyOnWriteArrayList<>();
    private final List<VolleyError> errors = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        server = LocalBackendServer.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
    }

    private void fetchLogoutConfig() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        LogoutManager.getInstance(app).fetchConfig(answers::add, errors::add);
        // Stops on either list, so an error answer does not keep the test waiting the full 10 s.
        LocalBackendServer.waitUntil(() -> !answers.isEmpty() || !errors.isEmpty());
    }

    @Test
    public void backendAnswerIsParsedAndHandedToTheCallersListener() throws Exception {
        server.answer(200, "{\"drama\":7}");
        fetchLogoutConfig();
        assertEquals(1, server.requests().size());
        // Only the method and the leading slash are checked, not the route path.
        assertTrue(server.requests().get(0).startsWith("POST /"));
        assertEquals(0, errors.size());
        assertEquals(7, answers.get(0).getInt("drama"));
    }

    @Test
    public void errorAnswerReachesTheErrorListener() throws Exception {
        server.answer(500, "{\"error\":1}");
        fetchLogoutConfig();
        assertEquals(0, answers.size());
        // The 500 answer reaches the error listener as a VolleyError that still carries the
        // response status.
        assertEquals(500, errors.get(0).networkResponse.statusCode);
    }

    /** A model request of an API (BaseApi.post) is sent, and the parsed answer reaches the caller's callback. */
    @Test
    public void postedModelRequestIsSentAndItsAnswerParsed() throws Exception {
        server.answer(200, "{\"code\":0}");
        List<ApiResponse<BaseModel>> models = new CopyOnWriteArrayList<>();
        // models::add is the callback that receives the parsed ApiResponse.
        new FunRequest(RuntimeEnvironment.getApplication()).post(null, "", BaseModel.class, null, models::add);
        LocalBackendServer.waitUntil(() -> !models.isEmpty());
        assertEquals(1, server.requests().size());
        // The body {"code":0} must come back as a success.
        assertTrue(models.get(0).success);
    }
}
