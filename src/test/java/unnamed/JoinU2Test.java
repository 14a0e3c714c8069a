package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Jobs of unnamed's classes as the app's providers reach them. */
@RunWith(RobolectricTestRunner.class)
public class JoinU2Test {

    @Test
    public void signInOfTheAccountServiceReachesTheLoginManager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        ComponentManager.getInstance().getAccountService().login(activity, new LoginListener() {
            @Override
            public void onCancel() {
                heard.add("cancel");
            }

            @Override
            public void onError(String reason) {
                heard.add("refused");
            }
        });
        assertEquals("the login manager refuses (no WeChat here)", List.of("refused"), heard);
    }
}
