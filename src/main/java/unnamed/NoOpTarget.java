/*
 * Glide Target whose callbacks all do nothing, so loaded resources, placeholders and lifecycle
 * events are dropped. Because setRequest keeps nothing, getRequest always returns null, and Glide
 * cannot find an earlier request on this target to clear.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class NoOpTarget implements Target {

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
    }


    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    /**
     * The callback is never invoked, so a Glide request without an explicit override size waits
     * for a size forever and never starts loading.
     */
    @Override
    public void getSize(@NonNull SizeReadyCallback callback) {

    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback callback) {
    }

    @Override
    public void setRequest(@Nullable Request request) {
    }

    @Nullable
    @Override
    public Request getRequest() {
        return null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
