/*
 * Single-method callback through which a result is reported as an ApiError.
 */
package unnamed;

public interface Callback3 {
    void onResult(ApiError error);
}
