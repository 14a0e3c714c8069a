/*
 * Contract for registering a StateListener2 that receives loading state.
 */
package unnamed;

public interface LoadingListener2 {
    void setLoading(StateListener2 listener);
}
