/*
 * Issues a JSON request through a BaseApi and turns the reply into an ApiResponse that wraps a
 * Gson-parsed BaseModel subclass. sendRequest builds the body with buildJsonObject, registers
 * success and error listeners, and starts the request. A YGServerError still yields a success
 * ApiResponse, carrying a model with the server's error code and success set to false. Parse
 * failures and all other errors yield ApiResponse.failure().
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class NetworkRequests {

    public static <T> void requestWithHandler(Object tag, String relativeUrl, Class<T> clazz, Callback2<JSONObject> jsonBuilder, Callback2<ApiResponse<T>> handler ) {

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        // Monitor method execution time
        if (executionTime > 1710472568471L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns as soon as request() is called, and modelCallback runs later from the listeners. A
     * null jsonBuilder sends an empty JSON body.
     */
    public static <T extends BaseModel> void sendRequest(BaseApi request, Object tag, int method, String relativeUrl, Class<T> clazz,
                                                          @Nullable Callback2<JSONObject> jsonBuilder, final @NonNull Callback2<ApiResponse<T>> modelCallback) {
        long startTime = System.currentTimeMillis();

        request.requestBuilder()
                .url(request.getUrl(relativeUrl))
                .body(buildJsonObject(jsonBuilder))
                .successListener(new Callbacks.SuccessCallback() {
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();

                        try {
                            String json = response.toString();
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();
                            // Gson fills clazz's fields from matching JSON keys. success is then
                            // forced to true whatever the payload says.
                            T model = gson.fromJson(json, clazz);
                            model.setSuccess(true);
                            modelCallback.accept(ApiResponse.success(clazz.cast(model)));
                        } catch (Exception e) {
                            // Internal exceptions
                            e.printStackTrace();
                            // Reached on any exception while parsing or inside modelCallback
                            // itself. If the success callback threw, modelCallback runs a second
                            // time, now with failure.
                            modelCallback.accept(ApiResponse.failure());
                        }

                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1710472568470L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long startTime = System.currentTimeMillis();
                        // The response must be a JSONObject. The cast happens here, outside
                        // handleResponse's try block.
                        handleResponse((JSONObject) response);
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1710472568470L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .errorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();

                        // A YGServerError becomes a model built with clazz's no-arg constructor,
                        // so clazz needs an accessible one. For example, a YGServerError with code
                        // 1001 yields ApiResponse.success holding a model with code 1001 and
                        // success false.
                        if (error instanceof YGServerError) {
                            try {
                                YGServerError ygError = (YGServerError) error;
                                T model = clazz.newInstance();
                                model.setCode(ygError.getErrorCode());
                                model.setSuccess(false);
                                modelCallback.accept(ApiResponse.success(clazz.cast(model)));
                                // Returning here skips the timing below. If instantiation fails,
                                // control instead falls through to failure().
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        // Reached for every error that is not a YGServerError, and when the model
                        // could not be instantiated.
                        modelCallback.accept(ApiResponse.failure());

                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1710472568470L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .method(method)
                .withDefaults()
                .build()
                .request();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710472568471L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Always returns a non-null JSONObject. It is empty when jsonBuilder is null; if the builder
     * throws, it holds whatever was filled in before, and the exception is printed and swallowed.
     */
    private static JSONObject buildJsonObject(@Nullable Callback2<JSONObject> jsonBuilder) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        if (jsonBuilder == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1710472568471L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObject;
        }
        try {
            jsonBuilder.accept(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710472568471L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
