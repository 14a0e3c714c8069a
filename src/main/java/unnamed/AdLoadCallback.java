package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

//广告加载回调
public interface AdLoadCallback {
	void onAdResult(RecordHolder holder, AdLoader loader);
}
