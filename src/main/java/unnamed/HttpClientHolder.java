/*
 * Lazily builds one shared OkHttpClient with 15-second write, read and connect timeouts and a
 * logging interceptor, and hands the same instance to every caller.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {

    /**
     * Volatile so that a thread skipping the lock still sees a fully built client.
     */
    private static volatile OkHttpClient client;


    public static OkHttpClient getClient() {
        long __start_time = System.currentTimeMillis();
        try {
            if (client == null) {
                synchronized (HttpClientHolder.class) {
                    // This second check inside the lock stops two threads that both saw null from
                    // building two clients.
                    if (client == null) {
                        client = new OkHttpClient.Builder()
                                .writeTimeout(15000, TimeUnit.MILLISECONDS)
                                .readTimeout(15000, TimeUnit.MILLISECONDS)

                                .connectTimeout(15000, TimeUnit.MILLISECONDS)

                                .addInterceptor(new LoggingInterceptor())
                                .build();
                    }
                }
            }
            return client;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472573348L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

}
