package unnamed;

/**
 * 加载回调
 */
public interface LoadCallback2 {

  interface StatusCode {
    int STATUS_IDLE = 0x00; // 空闲状态（初始化）
    int STATUS_LOADING = 0x01; // 加载中状态
    int STATUS_LOADED = 0x02; // 加载成功状态
    int STATUS_FAILED = 0x03; // 加载失败状态
  }

  /**
   * 加载完成
   */
  void onComplete();

  /**
   * 加载异常
   *
   * @param code 异常码
   * @param message 异常信息
   */
  void onError(int code, String message);
}
