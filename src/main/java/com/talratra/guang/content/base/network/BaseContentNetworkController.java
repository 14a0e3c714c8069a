/*
 * Base for content network controllers that ties each controller's lifetime to the lifecycle of
 * its hosting Activity. The constructor resolves the Activity from the Context and registers the
 * controller as an observer when that Activity is a ComponentActivity. ON_DESTROY then calls
 * destroy, which unregisters the controller and clears the lifecycle before BaseApi's teardown.
 * Subclasses create builders with newContentRequest and attach a JSON-to-model Transformer through
 * parse.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.AdRequestBuilder;
import unnamed.BaseApi;
import unnamed.DataRequest;
import unnamed.StringDecoder;
import unnamed.Transformer;

public abstract class BaseContentNetworkController extends BaseApi implements LifecycleEventObserver {

    /**
     * Non-null only while this controller is registered as an observer; destroy resets it to null.
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        // If the context does not lead to a ComponentActivity, mLifecycle stays null and the owner
        // has to call destroy itself.
        Activity activity = ActivityHelper.getActivity(context);
        if (activity instanceof ComponentActivity) {
            this.mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Because of the null check, destroy can run twice, once explicitly and once from
        // ON_DESTROY, and removes the observer only once; super.destroy still runs on each call.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        super.destroy();
        long threshold = 1710472573347L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public AdRequestBuilder newContentRequest() {
        long startTime = System.currentTimeMillis();
        long threshold = 1710472573347L;
        // Builds on mContext inherited from BaseApi, giving a new builder on every call.
        AdRequestBuilder builder = AdRequestBuilder.create(mContext);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return builder;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        long threshold = 1710472573347L;
        // Only ON_DESTROY has an effect; every other event passes through unchanged.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public <T> void parse(DataRequest<T> request, Transformer<T, JSONObject> transformer) {
        long startTime = System.currentTimeMillis();
        long threshold = 1710472573347L;
        // The transformer becomes the request's parser, turning the response JSONObject into a T.
        request.setParser(transformer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
