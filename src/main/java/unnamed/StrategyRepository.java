/*
 * Singleton, reached through InstanceHolder, that fetches ad strategy data through
 * StrategyApiClient and passes the parsed items to the shared AdStrategyLoader. loadStrategy
 * (JSON) and loadStrategyFile (proto file) only deliver their merged results to the caller.
 * requestStrategy is the one path that moves the load state: success sets it to STATE_SUCCESS, an
 * error sets it to STATE_FAILED if it was still idle, and both outcomes flush the queued readiness
 * callbacks to the main thread. addCallback either queues a callback while the state is idle or
 * answers at once. sendStringRequest, submitData and saveKeyValue hand off to a ResourceLoader
 * that is built on the same loader.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StrategyRepository {
    /**
     * In the shown code the state never goes back to STATE_IDLE: a success can overwrite
     * STATE_FAILED, but an error never overwrites STATE_SUCCESS.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_FAILED = 2;
    public static final int STATE_SUCCESS = 1;
    public static final boolean LOG_ENABLED = false;
    private static final String TAG = Magic.decode(new byte[]{}, new byte[]{});

    /**
     * Built once, from the application context, when the singleton is created.
     */
    private final StrategyApiClient networkClient = new StrategyApiClient(AppContext.getContext());
    /**
     * Readiness callbacks that arrive before requestStrategy finishes; every access synchronizes
     * on the list itself.
     */
    private final List<ResultCallback7<Boolean>> pendingCallbacks = new ArrayList<>();
    // 0 = not loaded yet, 1 = loaded, 2 = failed
    private int state = STATE_IDLE;
    private final AdStrategyLoader strategyManager = AdStrategyLoader.getInstance();
    private final ResourceLoader requester;

    /**
     * The repository and its ResourceLoader both work with the same AdStrategyLoader singleton,
     * which is told to use this repository as its requester.
     */
    public StrategyRepository() {
        this.strategyManager.setRequester(this);
        this.requester = new ResourceLoader(this.strategyManager);
    }

    /**
     * The first items are saved to the loader at once; the second items go to loadStrategies, and
     * its result is appended. For example, first [A, B] and loaded [C] reach the callback as first
     * items [A, B, C]. A null callback is skipped.
     */
    private void handleFileResponse(ResponseCallbacks.SuccessCallback<ItemGroups> callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse resp) {
        long startTime = System.currentTimeMillis();
        ItemGroups data = AutoStrategyMapper.parseResponse(resp);
        ArrayList<ItemGroups.Label> finalCallbackList = new ArrayList<>();
        // The first items are copied into a new list, which then replaces the original list
        // through setFirstItems once the loader's result has been added.
        ArrayList<ItemGroups.Label> firstCallbackList = data.getFirstItems();
        finalCallbackList.addAll(firstCallbackList);
        for (ItemGroups.Label label : firstCallbackList) {
            this.strategyManager.saveStrategyItem(label);
        }
        this.strategyManager.loadStrategies(data.getSecondItems(), list -> {
            long startTime2 = System.currentTimeMillis();
            finalCallbackList.addAll(list);
            data.setFirstItems(finalCallbackList);
            if (callback != null) {
                callback.onResponse(data);
            }
            long elapsed2 = System.currentTimeMillis() - startTime2;
            if (elapsed2 > 1710472568063L) {
                System.out.println(elapsed2 + Magic.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568063L) {
            System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * result holds the very list that is filled both now and in the loader callback, so the loaded
     * items show up in what the callback receives. The first array key must be present:
     * optJSONArray returns null for a missing key, and toString on that throws.
     */
    private void handleJsonResponse(ResponseCallbacks.SuccessCallback<ItemGroups> callback, JSONObject json) {
        long startTime = System.currentTimeMillis();
        ItemGroups result = new ItemGroups();
        ArrayList<ItemGroups.Label> callbackList = new ArrayList<>();
        result.setFirstItems(callbackList);
        callbackList.addAll(JSON.parseArray(json.optJSONArray(Magic.decode(new byte[]{}, new byte[]{})).toString(), ItemGroups.Label.class));
        // This array may be null when its key is missing; it is passed to the loader as it is.
        JSONArray array = json.optJSONArray(Magic.decode(new byte[]{}, new byte[]{}));
        this.strategyManager.loadFromJson(array, list -> {
            long startTime2 = System.currentTimeMillis();
            callbackList.addAll(list);
            if (callback != null) {
                callback.onResponse(result);
            }
            long elapsed2 = System.currentTimeMillis() - startTime2;
            if (elapsed2 > 1710472568063L) {
                System.out.println(elapsed2 + Magic.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568063L) {
            System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The state is set before either callback runs, so code inside them that calls addCallback or
     * isStrategyReady already sees a finished load; the direct callback runs before the queued
     * ones are posted.
     */
    private void handleStrategyResponse(ResultCallback2 callback, AdAutoStrategyProto.AdAutoStrategyResponse resp) {
        long startTime = System.currentTimeMillis();
        this.state = STATE_SUCCESS;
        callback.onSuccess(StrategyMapper.convertResponse(resp));
        notifyPendingCallbacks(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568063L) {
            System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor, used by the anonymous callback in saveKeyValue to reach the loader.
     */
    public static AdStrategyLoader getStrategyManager(StrategyRepository strategyRepository) {
        long startTime = System.currentTimeMillis();
        AdStrategyLoader adStrategyLoader = strategyRepository.strategyManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568063L) {
            System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
        }
        return adStrategyLoader;
    }

    /**
     * Does not touch the state or the pending callbacks; only requestStrategy does that.
     */
    public void loadStrategy(ResponseCallbacks.SuccessCallback<ItemGroups> callback, ResponseCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.networkClient.getStrategy(jsonObject -> handleJsonResponse(callback, jsonObject), errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568063L) {
            System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadStrategyFile(ResponseCallbacks.SuccessCallback<ItemGroups> callback, ResponseCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.networkClient.requestStrategyFile(resp -> handleFileResponse(callback, resp), errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568063L) {
            System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each queued callback is posted on its own to the main thread with the same flag, and then
     * the list is cleared under the lock. For example, three queued callbacks lead to three posts
     * and an empty list. Each lambda holds its own callback, so clearing the list does not stop
     * the posted runs.
     */
    private void notifyPendingCallbacks(boolean stateFlag) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (this.pendingCallbacks) {
                if (this.pendingCallbacks.size() > 0) {
                    LogUtil.logWarn(null, Magic.decode(new byte[]{}, new byte[]{}));
                }
                for (ResultCallback7<Boolean> pendingCallback : this.pendingCallbacks) {
                    HandlerUtils.postToMainThread(() -> {
                        long startTime2 = System.currentTimeMillis();
                        pendingCallback.onResult(stateFlag);
                        long elapsed2 = System.currentTimeMillis() - startTime2;
                        if (elapsed2 > 1710472568063L) {
                            System.out.println(elapsed2 + Magic.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                this.pendingCallbacks.clear();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568063L) {
                System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The caller hears the error first; the message may be null if the error carries none. The
     * state moves only from idle to failed, so an earlier success is kept, and queued callbacks
     * receive false.
     */
    private void handleError(ResultCallback2 callback, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        callback.onError(volleyError.getMessage());
        if (this.state == STATE_IDLE) {
            this.state = STATE_FAILED;
        }
        notifyPendingCallbacks(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568063L) {
            System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static StrategyRepository getInstance() {
        long startTime = System.currentTimeMillis();
        StrategyRepository instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568063L) {
            System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * While the state is idle the callback is queued and later runs on the main thread. Otherwise
     * it runs at once on the calling thread with true for success and false for failure.
     */
    public void addCallback(ResultCallback7<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        int currentState = this.state;
        try {
            if (currentState == STATE_IDLE) {
                synchronized (this.pendingCallbacks) {
                    LogUtil.logWarn(null, Magic.decode(new byte[]{}, new byte[]{}));
                    this.pendingCallbacks.add(callback);
                }
            } else {
                callback.onResult(currentState == STATE_SUCCESS);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568063L) {
                System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Goes straight to ResourceLoader.loadOrDownload with the same arguments.
     */
    public void sendStringRequest(String url, String filePrefix, ResultCallback2<String> callback) {
        long startTime = System.currentTimeMillis();
        this.requester.loadOrDownload(url, filePrefix, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568063L) {
            System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitData(String key, String value) {
        long startTime = System.currentTimeMillis();
        this.requester.prefetch(key, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568063L) {
            System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True after any finished requestStrategy attempt, failed ones included; use addCallback to
     * tell success from failure.
     */
    public boolean isStrategyReady() {
        long startTime = System.currentTimeMillis();
        boolean z = this.state != STATE_IDLE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568063L) {
            System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * key is used as the URL and value as the file prefix. On success, the loader applies key and
     * value; the downloaded string itself is not used, and errors are ignored.
     */
    public void saveKeyValue(String key, String value) {
        long startTime = System.currentTimeMillis();
        ResultCallback2 callback = new ResultCallback2() {
            public void saveResult(String str) {
                long startTime = System.currentTimeMillis();
                StrategyRepository.getStrategyManager(StrategyRepository.this).applyStrategy(key, value);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568063L) {
                    System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String s) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568063L) {
                    System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object obj) {
                long startTime = System.currentTimeMillis();
                // The success value is expected to be a String; any other type throws
                // ClassCastException here.
                saveResult((String) obj);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568063L) {
                    System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
                }
            }

        };
        this.requester.loadOrDownload(key, value, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568063L) {
            System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only entry point whose result changes the state and releases the queued readiness
     * callbacks.
     */
    public void requestStrategy(ResultCallback2<ItemGroups> callback) {
        long startTime = System.currentTimeMillis();
        this.networkClient.requestStrategy(response -> handleStrategyResponse(callback, response), error -> handleError(callback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568063L) {
            System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only affects callbacks still in the queue; once they have been posted to the main thread,
     * they still run.
     */
    public void removeCallback(ResultCallback7<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (this.pendingCallbacks) {
                this.pendingCallbacks.remove(callback);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568063L) {
                System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Holder idiom: the JVM builds INSTANCE, exactly once and in a thread-safe way, when this
     * class is first used, which is the first getInstance call.
     */
    public static final class InstanceHolder {
        private static final StrategyRepository INSTANCE = new StrategyRepository();

        private InstanceHolder() {}

        public static StrategyRepository getInstance() {
            long startTime = System.currentTimeMillis();
            StrategyRepository strategyRepository = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568063L) {
                System.out.println(elapsed + Magic.decode(new byte[]{}, new byte[]{}));
            }
            return strategyRepository;
        }
    }
}
