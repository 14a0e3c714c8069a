/*
 * Mutable holder for one ad candidate, bundling its loader, position config item, ad unit, index
 * and load listener, with an atomic flag so load state can be read and changed across threads.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

//广告候选项
public class AdCandidate2 {
	
	public final AtomicBoolean loaded = new AtomicBoolean(false);	                //加载状态
	public CacheLookup.CacheEntry loadListener;                                       //加载监听
	public AdLoader loader;                                         //加载器
	public int index;                                            //索引
	public PositionConfigBean.PositionConfigItem positionItem;                          //广告项
	public ItemGroups.Measure adUnit;                            //广告单元
}
