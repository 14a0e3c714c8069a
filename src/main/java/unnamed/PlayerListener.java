package unnamed;

public interface PlayerListener {
    void onStart();

    void onPlay();

    void onCompletion();

    void onPause();

    void onError(int errorCode, String errorInfo);

    void onPageClose();
}
