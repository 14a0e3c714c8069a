package unnamed;

/** Hears the touch areas a web page disables (see AbstractTouchAreaHandler). */
public interface TouchAreaListener {
    void enableOnBackPressed(boolean enable);
}
