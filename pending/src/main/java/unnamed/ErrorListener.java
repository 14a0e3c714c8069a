package unnamed;

public interface ErrorListener {
    void onError(RequestError error);
}
