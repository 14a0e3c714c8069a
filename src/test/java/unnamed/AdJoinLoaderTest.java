package unnamed;

import static org.junit.Assert.assertSame;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A position's loader controller, as the loader chain builds it for a position's ads, picks the loaded reward loader
 * with the highest price once its sources report their loads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJoinLoaderTest {

    private static AdLoader rewardLoader(Context context, String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdType(1);
        item.setThirdEcpm(ecpm);
        return new KsRewardVideoAdAdapter(context, new KuaishouAdapter(), item, null, new ContainerState(), "AdJoin.pos");
    }

    @Test
    public void controllerPicksTheLoadedLoaderWithTheHighestPrice() {
        Context context = RuntimeEnvironment.getApplication();
        Profile2 profile = new Profile2();
        profile.setSlotController(new AdSlotController(context, new ValueHolder("AdJoin.pos")));
        profile.setContext(context);
        FallbackAdLoader2 controller = new FallbackAdLoader2(profile);
        AdLoader low = rewardLoader(context, "low", 5);
        AdLoader high = rewardLoader(context, "high", 9);
        AdLoader failed = rewardLoader(context, "failed", 20);
        controller.addLoader(low);
        controller.addLoader(high);
        controller.addLoader(failed);

        low.onLoadSuccess();
        high.onLoadSuccess();
        failed.onLoadFail("no fill");

        assertSame(high, controller.findBestLoader());
    }
}
