package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.jvm.functions.Function1;

/** The user-group value callback DramaNotificationManagement registers: hands the value to its static cancel handler. */
public final class UserGroupCallback implements Function1 {
    public static final UserGroupCallback INSTANCE = new UserGroupCallback();

    private UserGroupCallback() {
    }

    @Override
    public Object invoke(Object value) {
        return DramaNotificationManagement.onCancelCallback((Integer) value);
    }
}
