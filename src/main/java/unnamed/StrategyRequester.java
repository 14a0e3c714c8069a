/*
 * Holds one eagerly created instance and forwards both callbacks unchanged to the shared
 * StrategyRepository instance, adding no logic of its own.
 */
package unnamed;

/**
 * 请求广告策略，交给 {@link StrategyRepository}
 */
public class StrategyRequester {
    private static final StrategyRequester INSTANCE = new StrategyRequester();

    public static StrategyRequester getInstance() {
        return INSTANCE;
    }

    public void requestStrategy(ResponseCallbacks.SuccessCallback<ItemGroups> callback, ResponseCallbacks.ErrorCallback errorCallback) {
        StrategyRepository.getInstance().loadStrategy(callback, errorCallback);
    }
}
