/*
 * Parses a held JSON string into a BottomAdPoolConfig with fastjson, passes it to a callback, and
 * times the whole call.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 获取配置结果具体方法
 */
public class RequestCache {
    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});


    public void loadConfig(ResultCallback2<BottomAdPoolConfig> callback) {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // A null callback still parses the config but delivers nothing.
        if (callback != null) {
            callback.onSuccess(config);
        }
        // Timing includes onSuccess, since it stops after the callback returns.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1710472568212L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
