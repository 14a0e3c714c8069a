/*
 * Turns an ad unit id into objects by reflection. AdSourceManager.getSourceEntry maps the unit id
 * to a ReflectionEntry, whose ownerType is instantiated as an AdBase channel and whose targetType
 * is instantiated as an AdLoaderFactory that then builds the AdLoader. Each call creates fresh
 * instances through the no-argument constructor, and every failure path returns null rather than
 * throwing. Each method also prints its elapsed time when that exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {

  /**
   * Any Exception from newInstance, including a failed cast to AdBase, is swallowed and leaves the
   * result null.
   */
  private static AdBase instantiateChannel(Class<?> clazz) {
    long start = System.currentTimeMillis();
    AdBase result = null;
    try {
      result = (AdBase) clazz.newInstance();
    } catch (Exception ignore) {
    }
    // An info line is logged only when instantiation succeeded, so getUnitId is never called on
    // null here.
    if (result != null) {
      LogUtil.logInfo(StringDecoder.decode(new byte[]{},
          new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getUnitId() +
          StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
    }
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568187L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return result;
  }

  /**
   * 通过广告源，获取对应的渠道。
   *
   * @param unitId 广告源
   */
  public static AdBase getChannel(String unitId) {
    long start = System.currentTimeMillis();
    // An unknown unit id gives a null entry, and the method then returns null without trying
    // reflection.
    ReflectionEntry sourceEntry = AdSourceManager.getSourceEntry(unitId);
    if (sourceEntry != null) {
      AdBase adBase = instantiateChannel(sourceEntry.ownerType);
      long tMethod = System.currentTimeMillis() - start;
      if (tMethod > 1710472568187L + 2L) {
        System.out.println(tMethod + StringDecoder.decode(new byte[]{},
                new byte[]{}));
      }
      return adBase;
    }
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568187L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return null;
  }

  private static AdLoaderFactory instantiateLoaderProvider(Class<?> loaderFactoryClass) {
    long start = System.currentTimeMillis();
    AdLoaderFactory factory = null;
    try {
      // A class lacking an accessible no-argument constructor, or not an AdLoaderFactory, ends in
      // the catch and yields null.
      factory = (AdLoaderFactory) loaderFactoryClass.newInstance();
    } catch (Exception ex) {
      long tMethod = System.currentTimeMillis() - start;
      if (tMethod > 1710472568187L + 2L) {
        System.out.println(tMethod + StringDecoder.decode(new byte[]{},
                new byte[]{}));
      }
      return null;
    }
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568187L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return factory;
  }

  /**
   * 找到广告源对应的渠道工厂，创建加载器
   */
  public static AdLoader createLoader(Context context, AdBase adRequest, PositionConfigBean.PositionConfigItem item, AdEventListener4 eventListener, ContainerState callback, String adPosition) {
    long start = System.currentTimeMillis();
    final String logTitle = StringDecoder.decode(new byte[]{},
        new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{});
    AdLoader adLoader = null;
    AdLoaderFactory factory = null;
    // A null adRequest becomes an empty unit id, and that id is still looked up in
    // AdSourceManager.
    final String unitId = adRequest == null ? "" : adRequest.getUnitId();
    ReflectionEntry sourceEntry = AdSourceManager.getSourceEntry(unitId);
    if (sourceEntry != null) {
      // Uses targetType here, while getChannel uses ownerType from the same entry.
      factory = instantiateLoaderProvider(sourceEntry.targetType);
    }
    if (factory != null) {
      // The loader the factory returns, null included, is passed back unchanged.
      adLoader = factory.createLoader(context, adRequest, item, eventListener, callback, adPosition);
      long tMethod = System.currentTimeMillis() - start;
      if (tMethod > 1710472568187L + 2L) {
        System.out.println(tMethod + StringDecoder.decode(new byte[]{},
                new byte[]{}));
      }
      return adLoader;
    } else {
      // Reached both when the unit id has no entry and when the factory could not be instantiated;
      // the warning includes the unit id.
      LogUtil.logWarn(logTitle, StringDecoder.decode(new byte[]{},
          new byte[]{}) + unitId +
          StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568187L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return null;
  }
}
