package unnamed;

/**
 * 带展示、点击、失败详情回调的广告监听
 */
public interface ExtendedAdListener extends AdEventListener3 {
}
