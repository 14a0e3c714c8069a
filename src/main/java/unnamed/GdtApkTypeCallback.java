package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * apk类型判断回调接口
 */
public interface GdtApkTypeCallback {

  /**
   * 成功判断app类型回调
   */
  void onTypeResolved(GdtApkType.Type type);

  /**
   * 判断失败回调
   */
  void onTypeFailed(GdtApkType.Type type);
}
