package unnamed;

/**
 * Callback for an ad key.
 */
public interface AdKeyCallback {

    /**
     * On result callback.
     *
     * @param result ad key
     */
    void onResult(AdKey result);

    /**
     * On error callback.
     *
     * @param error error message
     */
    void onError(String error);
}
