/*
 * Subclasses supply the request through execute. run passes execute's result to the config's
 * listener to be parsed, asks the config's callback to check the parsed info, and reports the
 * outcome to the proxy listener. setConfig and setListener must both be called before run.
 */
package unnamed;

/** Runs the update check request and hands the parsed answer to the listener. */
public abstract class Task implements Runnable {
    public RequestBuilder2 config;
    public AdListenerProxy listener;

    public final void setConfig(RequestBuilder2 config) {
        this.config = config;
    }

    public final void setListener(AdListenerProxy listener) {
        this.listener = listener;
    }

    public abstract String execute(Tokenizer request) throws Exception;

    public abstract boolean isCacheable();

    @Override
    public final void run() {
        // Any Throwable from execute, parsing or the check goes to onError; a passing check calls
        // onShowSuccess with the info, and a failing one calls onExpose.
        try {
            UpdateInfo info = config.getListener().fetch(execute(config.getTokenizer()));
            if (config.getCallback().check(info)) {
                listener.onShowSuccess(info);
            } else {
                listener.onExpose();
            }
        } catch (Throwable e) {
            listener.onError(e);
        }
    }
}
