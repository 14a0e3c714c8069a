/*
 * Collects event parameters into a JSONObject and sends them on one of two paths. ReportBuilder
 * gathers common fields when it is constructed, then takes key-value pairs and scene or content
 * fields through chained calls, for example newBuilder(name).withScene(scene).put(key,
 * value).send(). send goes through report and sendReport to a StatsReporter5 instance that is
 * created on first use and shared by later reports, while sendAsync hands the same data to
 * EventTracker. Both methods print the event first when Logger4 is enabled.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportHelper {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set on the first sendReport call and reused afterwards. It is volatile so that a thread
     * skipping the lock still sees a fully assigned reference.
     */
    private static volatile StatsReporter5 instance;

    /**
     * Each builder owns one JSONObject that every setter writes into and both send methods pass
     * on. The setters return this, so calls can be chained.
     */
    public static class ReportBuilder {
        private final String eventName;
        private final JSONObject params;

        /**
         * 构造方法，收集通用字段
         */
        public ReportBuilder(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();
            // Runs after both fields are assigned, because the builder is handed to ReportHelper2
            // while it is still being constructed.
            ReportHelper2.collectDeviceInfo(this);
        }

        /**
         * 发送事件
         */
        public void send() {
            long currentTimeMillis = System.currentTimeMillis();
            // The debug text is built only when Logger4 is enabled, so the string joining costs
            // nothing otherwise.
            if (Logger4.isEnabled()) {
                Logger4.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), TextJsonUtil.formatJson(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Goes through the StatsReporter5 path shared with direct callers of report.
            ReportHelper.report(this.eventName, this.params);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472573353L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 通过 EventTracker 发送事件
         */
        public void sendAsync() {
            long currentTimeMillis = System.currentTimeMillis();
            if (Logger4.isEnabled()) {
                Logger4.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), TextJsonUtil.formatJson(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Differs from send only in the destination: the EventTracker for the application
            // context instead of StatsReporter5.
            EventTracker.getInstance(AppContext.getContext()).submitEvent(this.eventName, this.params);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472573353L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 往参数里面设置参数
         */
        public ReportBuilder put(@NonNull String key, @Nullable Object value) {
            long currentTimeMillis = System.currentTimeMillis();
            // TextUtils.isEmpty covers both a null and an empty key. Such a pair, or one with a
            // null value, is dropped without notice and the chain goes on.
            if (TextUtils.isEmpty(key) || value == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710472573353L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            try {
                // A repeated key replaces the earlier value, so put("a", 1).put("a", 2) leaves 2.
                this.params.put(key, value);
            } catch (JSONException e) {
                // JSONObject.put throws for values it cannot hold, such as NaN or infinite
                // doubles. The error goes to Logger4 and that pair is simply left out.
                Logger4.reportThrowable(e);
            }

            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1710472573353L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 根据SceneConfig设置上报数据
         */
        public ReportBuilder withScene(@Nullable SceneConfig scene) {
            long currentTimeMillis = System.currentTimeMillis();
            // A null scene adds nothing. Otherwise ReportHelper2 writes the scene's fields into
            // this builder.
            if (scene == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710472573353L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            ReportHelper2.reportSceneConfig(this, scene);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1710472573353L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 根据ContentConfig设置上报数据
         */
        public ReportBuilder withContent(@Nullable ContentConfig contentData) {
            long currentTimeMillis = System.currentTimeMillis();
            // Same rule as withScene: null adds nothing, and otherwise ReportHelper2 fills in the
            // content's fields.
            if (contentData == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710472573353L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            ReportHelper2.reportContentConfig(this, contentData);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1710472573353L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * 根据事件名字创建参数构造器，以便于可以调用链形进行参数设置
     */
    public static ReportBuilder newBuilder(String eventName) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only wraps the constructor, so the common fields are collected here as well.
        ReportBuilder reportBuilder = new ReportBuilder(eventName);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472573353L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportBuilder;
    }

    /**
     * 获取上报SDK并上报事件
     */
    private static void sendReport(final String eventName, final JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        // Double-checked locking. The outer test lets later calls skip the lock, and the inner
        // test stops two threads that both saw null from each calling getInstance.
        if (instance == null) {
            synchronized (ReportHelper.class) {
                if (instance == null) {
                    instance = StatsReporter5.getInstance();
                }
            }
        }
        instance.reportData(eventName, params);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472573353L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件
     *
     * @param eventName 事件名字
     * @param params    参数对象
     */
    public static void report(final String eventName, final JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        // Raw entry point: params go out exactly as given, without the common fields, debug
        // logging or null filtering that a ReportBuilder adds.
        sendReport(eventName, params);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472573353L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
