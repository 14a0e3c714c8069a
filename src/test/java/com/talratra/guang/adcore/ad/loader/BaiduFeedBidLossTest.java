/*
 * Checks that a losing Baidu feed loader reports the loss to the SDK. The loader's NativeResponse
 * is replaced with a dynamic proxy that records every method name called on it. notifyResult is
 * then called with a second loader as the winner.
 */
package com.talratra.guang.adcore.ad.loader;

import static org.junit.Assert.assertEquals;

import com.baidu.mobads.sdk.api.NativeResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdsJobsTest;
import unnamed.BaiduFeedAdLoader;
import unnamed.ContainerState;

/** A loader that lost the bid hears it from the controller's call (notifyResult) and tells its SDK. */
@RunWith(RobolectricTestRunner.class)
public class BaiduFeedBidLossTest {

    private static BaiduFeedAdLoader loader(String adId) {
        return new BaiduFeedAdLoader(RuntimeEnvironment.getApplication(), AdsJobsTest.plainSource(),
                AdsJobsTest.positionItem(adId), null, new ContainerState(), "BidLoss.pos");
    }

    @Test
    public void losingBaiduFeedLoaderTellsItsSdkTheBidFailed() {
        List<String> calls = new ArrayList<>();
        BaiduFeedAdLoader loser = loader("lost");
        // The proxy returns null for every method; a method with a primitive return type would
        // throw NullPointerException on unboxing.
        BaiduFeedAdLoader.setNativeResponse(loser, (NativeResponse) Proxy.newProxyInstance(
                NativeResponse.class.getClassLoader(), new Class<?>[]{NativeResponse.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        BaiduFeedAdLoader winner = loader("won");

        loser.notifyResult(winner);

        // An exact list, so any other call made on the response, or a repeated call, also fails
        // the test.
        assertEquals(List.of("biddingFail"), calls);
    }
}
