/*
 * Base for API clients on a Volley queue: each instance keeps the application context and a queue,
 * builds endpoint URLs from a host, the subclass's getFunName and an endpoint through UrlBuilder2,
 * and hands GET and POST calls to NetworkRequests. Call destroy last, since it cancels requests
 * and clears both fields.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseApi {
    public static final int NO_RETRY = 0;
    public static final int RETRY_ONE_TIME = 1;
    public static final int DEFAULT_AD_TIMEOUT = 5000;

    public Context mContext;
    public RequestQueue mRequestQueue;

    public BaseApi(Context context) {
        // Keeping the application context rather than the one passed in stops the instance from
        // holding a shorter-lived context such as an Activity.
        mContext = context.getApplicationContext();
        mRequestQueue = RequestQueueFactory.getSharedQueue(mContext);
    }

    public void destroy() {
        if (mRequestQueue != null) {
            // The filter accepts every request, so every pending request in this queue is
            // cancelled, not only the ones this instance added.
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });

            // After this, requestBuilder passes a null context and a null queue to the builder, so
            // the instance should not be used again.
            mRequestQueue = null;
        }

        mContext = null;
    }

    /**
     * 创建请求构建器
     */
    public RequestBuilder.Builder requestBuilder() {
        return RequestBuilder.Builder.createBuilder(mContext, mRequestQueue);
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    public abstract String getFunName();

    /**
     * Only this pair goes through getHost, so overriding getHost redirects them; the three helpers
     * below take fixed hosts from UrlBuilder2.
     */
    public String getUrl(String funName, String endPoint) {
        return UrlBuilder2.buildUrl(getHost(), funName, endPoint);
    }

    public String getUrl(String endPoint) {
        return getUrl(getFunName(), endPoint);
    }

    public String getHostCommerceNew(String endPoint) {
        return UrlBuilder2.buildUrl(UrlBuilder2.getCommerceHost(), getFunName(), endPoint);
    }

    public String getHostXmsensors(String endPoint) {
        return UrlBuilder2.buildUrl(UrlBuilder2.getXmsensorsHost(), getFunName(), endPoint);
    }

    public String getNewUrl(String endPoint) {
        return UrlBuilder2.buildUrl(UrlBuilder2.getNewHost(), getFunName(), endPoint);
    }

    public String getHost() {
        return UrlBuilder2.getHost();
    }

    public <T extends BaseModel> void post(Object tag, String host, Class<T> modelClass,
                                           @Nullable Callback2<JSONObject> callback2,
                                           @NonNull Callback2<ApiResponse<T>> model) {
        // The codes 1 and 0 match Volley's Request.Method.POST and GET; callback2 may be null,
        // while model must be given and receives the parsed ApiResponse.
        NetworkRequests.sendRequest(this, tag, 1, host, modelClass, callback2, model);
    }

    public <T extends BaseModel> void get(Object tag, String host, Class<T> modelClass,
                                          @Nullable Callback2<JSONObject> callback2,
                                          @NonNull Callback2<ApiResponse<T>> model) {
        NetworkRequests.sendRequest(this, tag, 0, host, modelClass, callback2, model);
    }
}
