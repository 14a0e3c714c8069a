package unnamed;

/** An AdListenerHolder that stands for another one. */
public class AdListenerDelegate implements AdListenerHolder {
    public final AdListenerHolder delegate;

    public AdListenerDelegate(AdListenerHolder delegate) {
        this.delegate = delegate;
    }
}
