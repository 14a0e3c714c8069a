/*
 * Lazily creates one repository that wraps a GlobalConfigRequest and offers two ways to obtain an
 * AdConfig3. Both report through a ResultCallback2 that receives either the config or an error
 * message string. loadLocal forwards the success value untouched, while loadRemote receives a JSON
 * object and converts it with fastjson. In both, an error is reduced to the exception's
 * getMessage(), which may be null.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class DataRepository {
    private static final String emptyValue = "";
    private static volatile DataRepository instance;
    private final GlobalConfigRequest localStore;

    private DataRepository(final Context context) {
        // Takes the application context, so the singleton keeps that longer-lived context rather
        // than the one passed in.
        this.localStore = new GlobalConfigRequest(context.getApplicationContext());
    }

    /**
     * Once the instance exists, later calls ignore their context argument. A null context on the
     * first call fails at getApplicationContext in the constructor.
     */
    public static DataRepository getInstance(final Context context) {
        final long startTime = System.currentTimeMillis();
        try {
            if (DataRepository.instance == null) {
                synchronized (DataRepository.class) {
                    if (DataRepository.instance == null) {
                        DataRepository.instance = new DataRepository(context);
                    }
                }
            }
            return DataRepository.instance;
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568066L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void loadLocal(final ResultCallback2<AdConfig3> callback) {
        final long startTime = System.currentTimeMillis();
        try {
            // callback::onSuccess is passed straight through, so fetchGlobalConfig's success value
            // reaches the caller unconverted.
            this.localStore.fetchGlobalConfig(callback::onSuccess, e -> {
                final long callbackStart = System.currentTimeMillis();
                callback.onError(e.getMessage());
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1710472568066L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568066L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void loadRemote(final ResultCallback2<AdConfig3> callback) {
        final long startTime = System.currentTimeMillis();
        try {
            this.localStore.postGlobalConfig(object -> {
                final long callbackStart = System.currentTimeMillis();
                // The response is converted to a string with toString and parsed into AdConfig3.
                // If parsing throws, the exception leaves this lambda and callback.onError is not
                // called.
                callback.onSuccess(JSON.parseObject(object.toString(), AdConfig3.class));
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1710472568066L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, e -> {
                final long callbackStart = System.currentTimeMillis();
                callback.onError(e.getMessage());
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1710472568066L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568066L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
