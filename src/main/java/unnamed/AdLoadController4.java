/*
 * A load controller contract: start begins loading and show displays the AdLoader a source
 * produced; either can report failure as a reason string through ErrorCallback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 加载控制器。
 */
public interface AdLoadController4 {

  /** 开始加载 */
  void start(ErrorCallback callback);

  /** 找到广告源，准备展示 */
  void show(AdLoader adLoader, ErrorCallback callback);

  /** 错误回调 */
  interface ErrorCallback {
    void onError(String reason);
  }

  int getTimeout();
}
