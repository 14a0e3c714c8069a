package unnamed;

/** Hears the user's answer to the privacy dialog. */
public interface PrivacyListener {
    void onPrivacyChanged(boolean accepted);
}
