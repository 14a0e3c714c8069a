package unnamed;

/**
 * 结果回调接口
 *
 * @param <T> 结果类型
 */
public interface ResultCallback6<T> {
    void onResult(T result);
}
