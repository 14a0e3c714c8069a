/*
 * Process-wide holder for one pending route (a sub-tab key with a tab class) and one close
 * listener. Both getters clear what they return, so each value is handed out once and a second
 * read gives null until it is set again.
 */
package unnamed;

import android.util.Pair;

public class RouteHolder {
    private static volatile RouteHolder instance;
    private Pair<String, Class<? extends WebViewRefHolder>> pendingRoute;
    private CloseListener router;

    /**
     * Double-checked locking on a volatile field, so only one instance is ever built.
     */
    public static RouteHolder getInstance() {
        if (instance == null) {
            synchronized (RouteHolder.class) {
                if (instance == null) {
                    instance = new RouteHolder();
                }
            }
        }
        return instance;
    }

    public void setPendingRoute(String subTabKey, Class<? extends WebViewRefHolder> tabClass) {
        this.pendingRoute = new Pair<>(subTabKey, tabClass);
    }

    public Pair<String, Class<? extends WebViewRefHolder>> getPendingRoute() {
        Pair<String, Class<? extends WebViewRefHolder>> route = pendingRoute;
        pendingRoute = null;
        return route;
    }

    public void setRouter(CloseListener router) {
        this.router = router;
    }

    public CloseListener getRouter() {
        CloseListener r = router;
        router = null;
        return r;
    }
}
