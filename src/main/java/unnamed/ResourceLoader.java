/*
 * Downloads files by key into files supplied by AdStrategyLoader and merges duplicate requests for
 * the same key. pending holds keys with a download in flight, and waiters holds callbacks that
 * arrived while a key was pending. takeWaiters clears both together under the waiters lock before
 * the waiters hear the result. prefetch starts a download at most once every five minutes per key
 * and has no caller callback. loadOrDownload returns a cached file at once, joins a download in
 * flight, or starts one and reports to its own callback as well as to any waiters.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * 文件下载
 */
public class ResourceLoader {

    /**
     * Supplies both the cached-file lookup and the target file each download writes to.
     */
    private final AdStrategyLoader cache;
    /**
     * A synchronized set, but addWaiter and takeWaiters also check and change it inside the
     * waiters lock. A waiter is therefore either added before its key's waiters are taken, and
     * gets notified, or sees the key as not pending.
     */
    private final Set<String> pending;
    /**
     * Written only by prefetch when a download starts, not when it ends, so the five-minute gap
     * counts from the start.
     */
    private final Map<String, Long> lastRequestTimes;
    private final Map<String, List<ResultCallback2<String>>> waiters = new HashMap<>();

    public ResourceLoader(AdStrategyLoader cache) {
        this.cache = cache;
        this.pending = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    /**
     * Results come back on OkHttp's callback thread, not on the caller's thread.
     */
    private void download(String key, String url, ResultCallback2<String> callback) {

        Request request = new Request.Builder().url(url).build();
        NetClient.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unsuccessful answers are closed unread and reported as "HTTP" plus the status
                // code, for example "HTTP 404".
                if (!response.isSuccessful()) {
                    int code = response.code();
                    response.close();
                    if (callback != null) {
                        callback.onError("HTTP " + code);
                    }
                    return;
                }
                // Okio.sink on a File opens it without append, so the body replaces whatever the
                // file held.
                File cacheFile = getCache().getStrategyFile(key);
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + cacheFile.getAbsolutePath());

                boolean result;
                String message = null;
                BufferedSink sink = null;
                try {
                    sink = Okio.buffer(Okio.sink(cacheFile));
                    sink.writeAll(response.body().source());
                    // Closing here lets a flush failure count as an error; the close in finally
                    // does nothing more on an already closed sink.
                    sink.close();
                    result = true;
                } catch (Exception error) {
                    error.printStackTrace();
                    result = false;
                    message = error.getMessage();
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }
                if (callback != null) {
                    if (result) {
                        callback.onSuccess(cacheFile.getAbsolutePath());
                    } else {
                        callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    }
                }
            }
        });
    }

    private AdStrategyLoader getCache() {
        return cache;
    }

    private Set getPending() {
        return pending;
    }

    /**
     * A false result means the download finished between the caller's pending check and this lock,
     * so the caller must look again.
     */
    private boolean addWaiter(String key, ResultCallback2<String> callback) {
        synchronized (waiters) {
            if (!getPending().contains(key)) {
                return false;
            }
            List<ResultCallback2<String>> list = waiters.get(key);
            if (list == null) {
                list = new ArrayList<>();
                waiters.put(key, list);
            }
            list.add(callback);
            return true;
        }
    }

    /**
     * Clears the pending mark in the same locked step and returns an empty list when no one
     * waited.
     */
    private List<ResultCallback2<String>> takeWaiters(String key) {
        synchronized (waiters) {
            getPending().remove(key);
            List<ResultCallback2<String>> list = waiters.remove(key);
            return list != null ? list : new ArrayList<ResultCallback2<String>>();
        }
    }

    private void failWaiters(String key, String error) {
        // Waiters are called outside the lock, on the download's callback thread.
        for (ResultCallback2<String> waiter : takeWaiters(key)) {
            waiter.onError(error);
        }
    }

    private void passWaiters(String key, String path) {
        for (ResultCallback2<String> waiter : takeWaiters(key)) {
            waiter.onSuccess(path);
        }
    }

    /**
     * This call has no callback of its own. Results reach only callers that joined through
     * loadOrDownload while this download ran.
     */
    public void prefetch(String key, String url) {
        if (getPending().contains(key)) {
            //如果已经存在请求队列中则返回
            return;
        } else {
            //判断是否过期，如果没有过期不能请求
            Long lastTime = lastRequestTimes.get(key);
            // A key never prefetched counts as last requested at time 0, so its first prefetch
            // always passes the interval check.
            if (lastTime == null) {
                lastTime = 0L;
            }
            long timeSpace = System.currentTimeMillis() - lastTime;
            // Example: last start at 1,000,000 ms and a call at 1,180,000 ms gives 180000 <
            // 300000, so the call is skipped; at 1,300,000 ms the gap equals 300000 and the
            // download proceeds.
            if (timeSpace < retryIntervalMs) {
                //如果间隔小于5分钟则不请求
                return;
            }
            //加入请求队列
            lastRequestTimes.put(key, System.currentTimeMillis());
            getPending().add(key);
        }
        //删除旧的文件
        File cache = getCache().getCachedFile(key);
        // After this, loadOrDownload for the key finds no cached file and joins the pending
        // download instead.
        if (cache != null) {
            getCache().deleteFile(cache);
        }
        //预下载
        ResultCallback2<String> callback = new ResultCallback2<String>() {

            @Override
            public void onError(String error) {
                // The key leaves pending here, so a later loadOrDownload can try again; prefetch
                // stays throttled by its start stamp.
                failWaiters(key, error);
            }

            @Override
            public void onSuccess(String path) {
                handleSuccess(path);
            }

            public void handleSuccess(String path) {
                passWaiters(key, path);
            }
        };
        download(key, url, callback);
    }

    /**
     * The callback runs synchronously on the caller's thread for a cache hit, and later on the
     * download thread otherwise.
     */
    public void loadOrDownload(String key, String url, ResultCallback2<String> callback) {
        File cached = getCache().getCachedFile(key);
        if (cached != null) {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onSuccess(cached.getAbsolutePath());
            }
            return;
        } else if (getPending().contains(key)) {
            //如果已经存在请求队列中则返回
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If the download ended in that gap, the call starts over and either finds the new
            // file or starts a fresh download.
            if (callback != null && !addWaiter(key, callback)) {
                loadOrDownload(key, url, callback);
            }
            return;
        } else {
            //加入请求队列
            getPending().add(key);
        }
        //下载
        ResultCallback2<String> temp = new ResultCallback2<String>() {

            // Waiters hear the error first, then the caller's own callback.
            @Override
            public void onError(String error) {
                failWaiters(key, error);
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onSuccess(String path) {
                handleSuccess(path);
            }

            public void handleSuccess(String path) {
                passWaiters(key, path);
                if (callback != null) {
                    callback.onSuccess(path);
                }
            }
        };
        download(key, url, temp);
    }

    /**
     * Minimum gap between prefetch downloads of one key: 300000 ms. Only prefetch checks it;
     * loadOrDownload ignores it.
     */
    public static final int retryIntervalMs = 300000;
}
