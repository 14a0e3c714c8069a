/*
 * Fans one login outcome out to lists of WxLoginCallback listeners. ListenerHolder2 builds two
 * composites when it is constructed, and getListener hands one out by an integer type. On
 * onLoginResult, each composite either forwards the Profile at once or, for a level-zero profile
 * that is not active, first runs UserService.login and forwards the profile once that request
 * succeeds or fails. Delivery goes through dispatchResult, which notifies the callbacks and then
 * empties the listener list, so the listeners registered before a dispatch get that result and are
 * dropped. onResp is relayed without emptying anything.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * Holds the two composites. The lists are kept by reference, so listeners the caller adds to them
 * later are picked up, and dispatch empties the caller's lists.
 */
public class ListenerHolder2 {

    private final WxLoginCallback compositeListener;

    private final WxLoginCallback primaryListener;

    /**
     * listeners goes to the primary composite together with callback, while listeners1 goes to the
     * plain composite. Both lists must be mutable, since dispatchResult calls clear on them and an
     * unmodifiable list would throw UnsupportedOperationException.
     */
    public ListenerHolder2(List<WxLoginCallback> listeners, List<WxLoginCallback> listeners1, WxLoginCallback callback) {
        compositeListener = new CompositeListener(listeners1);
        primaryListener = new PrimaryCompositeListener(callback, listeners);
    }

    // Type 2 selects the listener with a primary callback; any other type falls back to the composite one.
    public WxLoginCallback getListener(int type) {
        long begin = System.currentTimeMillis();
        // Example: getListener(1) and getListener(0) both return compositeListener, and
        // getListener(2) returns primaryListener. Each call returns the same instance, not a new
        // one.
        if (type == 1) {
            WxLoginCallback aReturn = compositeListener;
            long l = System.currentTimeMillis() - begin;
            if (l > 1710472567614L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aReturn;
        } else if (type == 2) {
            WxLoginCallback aReturn = primaryListener;
            long l = System.currentTimeMillis() - begin;
            if (l > 1710472567614L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aReturn;
        }
        WxLoginCallback aReturn = compositeListener;
        long l = System.currentTimeMillis() - begin;
        if (l > 1710472567614L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aReturn;
    }

    /**
     * Follows the same flow as CompositeListener, plus a separate primary callback. That callback
     * is notified first and is never removed from anything, so it keeps getting results and
     * responses after the list has been emptied.
     */
    public static final class PrimaryCompositeListener implements WxLoginCallback {

        private final List<WxLoginCallback> listeners;

        /**
         * May be null; each use checks for null before calling it.
         */
        private WxLoginCallback primary;

        public PrimaryCompositeListener(WxLoginCallback callback, List<WxLoginCallback> listeners) {
            this.listeners = listeners;
            this.primary = callback;
        }

        @Override
        public void onLoginResult(Profile profile) {
            long begin = System.currentTimeMillis();
            // A missing profile becomes a failure profile with level -1, so listeners still get a
            // non-null result. Any profile whose level is not zero is passed on unchanged.
            if (profile == null || !profile.isLevelZero()) {
                if (profile == null) {
                    profile = new Profile();
                    profile.setLevel(-1);
                    profile.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(profile);
            } else {
                // Level zero and already active needs no server round trip, so it is dispatched
                // straight away.
                if (profile.isActive()) {
                    dispatchResult(profile);
                    long l = System.currentTimeMillis() - begin;
                    if (l > 1710472567613L){
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    // Level zero but inactive: the result is held back until UserService.login
                    // answers. This method returns before then, and dispatch happens from the
                    // success or error handler. finalProfile is needed because profile is
                    // reassigned above, and a lambda can capture only an effectively final local.
                    UserService service = ModuleManager.get(UserService.class);
                    final Profile finalProfile = profile;
                    service.login(profile, info -> onUserInfoLoaded(finalProfile, info), this::onRequestError);
                }
            }
            long l = System.currentTimeMillis() - begin;
            if (l > 1710472567613L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Turns a failed login request into a result profile. Example: a YGServerError with code
         * 1002 gives level 1002, while any other VolleyError, such as a timeout, gives level -1.
         * In both cases the error message becomes the name.
         */
        private void onRequestError(VolleyError error) {
            long begin = System.currentTimeMillis();
            Profile profile = new Profile();
            if (error instanceof YGServerError) {
                profile.setLevel(((YGServerError) error).getErrorCode());
            } else {
                profile.setLevel(-1);
            }
            profile.setName(error.getMessage());
            dispatchResult(profile);
            long l = System.currentTimeMillis() - begin;
            if (l > 1710472567613L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the loaded UserInfo, but listeners receive the original profile and never see the
         * response object.
         */
        private void onUserInfoLoaded(Profile profile, UserInfo response) {
            long begin = System.currentTimeMillis();
            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            dispatchResult(profile);
            long l = System.currentTimeMillis() - begin;
            if (l > 1710472567613L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Notifies primary first, then every non-null listener in list order, all with the same
         * profile.
         */
        private void dispatchResult(Profile profile) {
            long begin = System.currentTimeMillis();
            if (primary != null) {
                primary.onLoginResult(profile);
            }
            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onLoginResult(profile);
                }
            }

            // Clearing makes list delivery one-shot: a second onLoginResult reaches only primary.
            listeners.clear();
            long l = System.currentTimeMillis() - begin;
            if (l > 1710472567613L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The argument is not used, so user info never reaches primary or the listeners.
         */
        @Override
        public void onUserInfo(UserInfo userInfo) {
            long begin = System.currentTimeMillis();
            long l = System.currentTimeMillis() - begin;
            if (l > 1710472567613L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Relays the response without clearing the list. After a login result has emptied the
         * list, only primary receives it.
         */
        @Override
        public void onResp(BaseResp resp) {
            long begin = System.currentTimeMillis();
            if (primary != null) {
                primary.onResp(resp);
            }
            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
            long l = System.currentTimeMillis() - begin;
            if (l > 1710472567613L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the same decision flow with no extra callback. Once dispatchResult has emptied the
     * list, later results and responses reach no one until the caller adds listeners again.
     */
    public static final class CompositeListener implements WxLoginCallback {

        private final List<WxLoginCallback> listeners;

        public CompositeListener(List<WxLoginCallback> listeners) {
            this.listeners = listeners;
        }

        @Override
        public void onLoginResult(Profile profile) {
            long begin = System.currentTimeMillis();
            // Branches the same way as the primary variant: null becomes a level -1 profile, a
            // non-zero level or an active profile is dispatched now, and an inactive level-zero
            // profile waits for UserService.login.
            if (profile == null || !profile.isLevelZero()) {
                if (profile == null) {
                    profile = new Profile();
                    profile.setLevel(-1);
                    profile.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(profile);
            } else {
                if (profile.isActive()) {
                    dispatchResult(profile);
                    long l = System.currentTimeMillis() - begin;
                    if (l > 1710472567613L){
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    UserService service = ModuleManager.get(UserService.class);
                    final Profile finalProfile = profile;
                    service.login(profile, info -> onUserInfoLoaded(finalProfile, info), this::onRequestError);
                }
            }
            long l = System.currentTimeMillis() - begin;
            if (l > 1710472567613L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Maps the error the same way: the server error code or -1 becomes the level, and the
         * message becomes the name.
         */
        private void onRequestError(VolleyError error) {
            long begin = System.currentTimeMillis();
            Profile profile = new Profile();
            if (error instanceof YGServerError) {
                profile.setLevel(((YGServerError) error).getErrorCode());
            } else {
                profile.setLevel(-1);
            }
            profile.setName(error.getMessage());
            dispatchResult(profile);
            long l = System.currentTimeMillis() - begin;
            if (l > 1710472567613L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Forwards the profile captured before login, not the loaded UserInfo, which is only
         * logged.
         */
        private void onUserInfoLoaded(Profile profile, UserInfo response) {
            long begin = System.currentTimeMillis();
            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            dispatchResult(profile);
            long l = System.currentTimeMillis() - begin;
            if (l > 1710472567613L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void dispatchResult(Profile profile) {
            long begin = System.currentTimeMillis();
            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onLoginResult(profile);
                }
            }
            // After this, a repeated login result finds an empty list and notifies nobody.
            listeners.clear();
            long l = System.currentTimeMillis() - begin;
            if (l > 1710472567613L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The user info is ignored here as well.
         */
        @Override
        public void onUserInfo(UserInfo userInfo) {
            long begin = System.currentTimeMillis();
            long l = System.currentTimeMillis() - begin;
            if (l > 1710472567613L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Reaches only the listeners still in the list, so a response that arrives after a
         * dispatch is dropped.
         */
        @Override
        public void onResp(BaseResp resp) {
            long begin = System.currentTimeMillis();
            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
            long l = System.currentTimeMillis() - begin;
            if (l > 1710472567613L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
