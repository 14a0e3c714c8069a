/*
 * Wraps an ad payload of type T, leaving its content (title, body, ids, URLs, tracking links) to
 * subclasses. It relays ad events to an optional listener on the main thread. registerView calls
 * prepareView at once and then posts a 200 ms delayed task into loadViewsOnce, which uses the
 * loading flag to let the loadViews hook run at most once per instance. toJson gathers several
 * abstract getters into one JSON object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdView<T> {

    public T payload;
    public NativeAdViewHolder container;
    public AdEventListener4 listener;
    /**
     * Set to true on the first loadViewsOnce call and never cleared here, so later calls only log
     * and never reach loadViews again.
     */
    private boolean loading;
    public List<String> names;
    public Handler mainHandler;
    public static final String encodedText = StringDecoder.decode(new byte[]{}, new byte[]{});


    public BaseAdView(T payload, @Nullable AdEventListener4 listener) {

        this.payload = payload;

        setListener(listener);

        // Bound to the main looper so the delayed view loading posted by registerView runs on the
        // UI thread.
        mainHandler = new Handler(Looper.getMainLooper());

        loading = false;
    }


    public abstract String getAdTitle();


    public abstract String getAdLabel();

    public abstract String getAdId();

    public abstract View getAdView();

    public abstract String getAdBody();

    @DrawableRes
    public abstract int getIconRes();

    public abstract String getAdUrl();

    public abstract String getAdType();

    public abstract List<String> getTrackingUrls();

    public abstract boolean isReady();

    public abstract void onBind();


    private void processViewsDelayed(View view, ViewGroup viewGroup) {

        // The single registered view is wrapped in a list so the delayed path goes through the
        // same once-only guard as direct loadViewsOnce callers.
        List<View> views = new ArrayList<>();

        views.add(view);

        loadViewsOnce(viewGroup, views);

        LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    private void notifyListener(CodeLabel codeLabel) {

        if (listener != null) {
            // Listeners that are AdEventListener3 receive the code label through onAdFailed2; any
            // other listener only gets onLoadFinish and never sees the label.
            if (listener instanceof AdEventListener3) {
                ((AdEventListener3) listener).onAdFailed2(codeLabel);
            } else {
                listener.onLoadFinish();
            }
        }
    }


    private void notifyLoaded() {


        if (listener != null) {
            listener.onLoadReady();
        }
    }


    private void notifyAdClosed() {


        if (listener != null) {
            listener.onAdClosed();
        }
    }


    private void notifyAdClicked() {


        if (listener != null) {
            listener.onAdClicked();
        }
    }


    public void registerView(@NonNull ViewGroup container, @NonNull View view) {

        // This hook runs synchronously, before the delayed load, so subclasses can set up the view
        // before loadViews sees it.
        prepareView(container, view);

        // 延迟 200ms 后再加载视图
        mainHandler.postDelayed(() -> processViewsDelayed(view, container), 200L);
    }


    public void setContainer(NativeAdViewHolder container) {

        this.container = container;
    }


    public void dispatchEvent(CodeLabel codeLabel) {

        // Callers may be on any thread; the notification itself happens on the main thread.
        HandlerUtils.runOnMainThread(() -> notifyListener(codeLabel), false);
    }


    public void reportClick() {

        HandlerUtils.runOnMainThread(() -> notifyAdClicked(), false);
    }


    public void reportAdClosed() {

        HandlerUtils.runOnMainThread(() -> notifyAdClosed(), false);
    }


    public void reportLoaded() {

        HandlerUtils.runOnMainThread(() -> notifyLoaded(), false);
    }


    public void setListener(AdEventListener4 listener) {

        this.listener = listener;
    }


    public int getRenderTagId() {


        return R.id.tag_native_render;
    }


    public void prepareView(@NonNull ViewGroup container, @NonNull View view) {

    }


    public void loadViewsOnce(@NonNull ViewGroup container, @NonNull List<View> views) {

        // Passing null removes every pending task on this handler. For example, calling
        // loadViewsOnce 50 ms after registerView cancels the 200 ms task, so only this call can
        // load views.
        mainHandler.removeCallbacksAndMessages(null);

        if (!loading) {

            loading = true;

            loadViews(container, views);
        } else {

            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public ViewGroup createContainer(ViewGroup viewGroup) {
        // Default has no container; subclasses that need one override this.
        return null;
    }


    public void loadViews(@NonNull ViewGroup container, @NonNull List<View> oriViews) {

    }


    /**
     * 生成 JSon对象
     */
    public JSONObject toJson() {

        JSONObject object = new JSONObject();

        // A JSONException is swallowed, so the object is returned holding whatever keys were put
        // before the failure.
        try {

            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdId());

            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdTitle());

            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdType());

            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JSONObject.wrap(getTrackingUrls()));

            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdUrl());
        } catch (JSONException e) {

        }

        return object;
    }


    //获取标识符
    public String getCacheKey() {


        // Default returns null; subclasses override this and the getters below when they have the
        // value.
        return null;
    }


    //获取图源
    public String getSourceName() {


        return null;
    }


    //获取描述
    public String getDescription() {


        return null;
    }


    public String getPlacementId() {


        return null;
    }


    /**
     * Null when no listener was passed to the constructor or setListener.
     */
    @Nullable

    public AdEventListener4 getListener() {


        return listener;
    }
}
