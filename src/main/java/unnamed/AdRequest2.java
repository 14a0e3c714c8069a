package unnamed;

/** An ad platform as the loader factories name it: an {@link AdBase}. */
public abstract class AdRequest2 extends AdBase {

    public interface AdCallback extends AdBase.ResultCallback {
    }
}
