package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A position's controller starts a waterfall (not bidding) loader of its chain: the Kuaishou reward loader loads
 * through its SDK (its load is onLoadReport) and the app's listener hears the ad loaded, once.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJoin2WaterfallTest {

    @Test
    public void controllerStartsAWaterfallKuaishouLoaderThatLoadsOnce() {
        Context context = RuntimeEnvironment.getApplication();
        KuaishouAdapter source = new KuaishouAdapter();
        AdConfig config = new AdConfig();
        config.setRequestId("ks-app");
        source.doInit(context, config);
        List<String> events = new ArrayList<>();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(1);
        AdLoader loader = new KsRewardVideoAdAdapter(context, source, item, new AdEventListener5() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed");
            }
        }, new ContainerState(), "AdJoin2.pos");
        Profile2 profile = new Profile2();
        profile.setSlotController(new AdSlotController(context, new ValueHolder("AdJoin2.pos")));
        profile.setContext(context);
        FallbackAdLoader2 controller = new FallbackAdLoader2(profile);

        controller.scheduleLoad(loader);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("loaded"), events);
    }
}
