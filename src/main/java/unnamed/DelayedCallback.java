/*
 * Wraps a ResultCallback7 so a preset result res reaches it through HandlerUtils.postMainDelayed
 * after timeout unless onResult arrives first. The constructor schedules the task, onResult
 * removes it and forwards to the delegate, and afterCallback runs only on the delayed path.
 */
package unnamed;

/**
 * 一个回调，经过延迟几秒之后，可以进行回调一次。
 */
public class DelayedCallback<T> implements ResultCallback7<T> {

  private final Runnable task;
  private final ResultCallback7<T> delegate;
  private Runnable afterCallback;

  public DelayedCallback(ResultCallback7<T> delegate, int timeout, T res) {
    this.delegate = delegate;
    // The lambda captures res, so the fallback result is fixed at construction.
    this.task = () -> deliverResult(res);
    // Scheduling happens in the constructor, so the countdown starts as soon as the object exists.
    HandlerUtils.postMainDelayed(task, timeout);
  }

  private void deliverResult(Object o) {
    long start = System.currentTimeMillis();
    // The unchecked cast is sound because the only caller passes the captured res, which is a T.
    onResult((T) o);
    // Checked at run time, so setAfterCallback takes effect only if called before the delayed task
    // fires; an early onResult skips it.
    if (afterCallback != null) {
      afterCallback.run();
    }
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568269L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void onResult(T res) {

    long start = System.currentTimeMillis();

    // Removing the pending task is what stops the fallback result from also being delivered after
    // a real one.
    HandlerUtils.removeMainCallbacks(task);
    // With a null delegate the result is dropped, but the pending task is still removed.
    if (delegate != null) {
      delegate.onResult(res);
    }
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568269L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public void setAfterCallback(Runnable afterCallback) {
    long start = System.currentTimeMillis();
    this.afterCallback = afterCallback;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568269L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }
}
