/*
 * Provides shared behaviour for ad loaders: it turns a raw price string into a stored rate and a
 * status label, builds extra request parameters from cached bid records, and routes load errors to
 * the listener. The rate field written by parseRate is the only state between calls, and
 * describeRate reads it, so describeRate reflects the latest parseRate call. reportAdInfo reads
 * fields by reflection from the object that fetchAdObject returns and passes them to AdReporter.
 * The base fetchAdObject returns null, so nothing is read unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseAdLoader extends com.talratra.guang.adcore.ad.loader.AdLoader {

    /**
     * Sentinel stored and returned by parseRate when the input is null or empty.
     */
    private static final double NO_VALUE = -1f;
    /**
     * Double.MIN_VALUE is the smallest positive double, so it serves as the marker that parseRate
     * has not run yet. A real price that parses to that exact value would be read the same way.
     */
    private static final double MIN_RATE = Double.MIN_VALUE;
    /**
     * Sentinel stored and returned by parseRate when the input cannot be parsed as a number.
     */
    private static final double PARSE_ERROR = -2f;
    /**
     * Starts at MIN_RATE and holds the latest parseRate result, which describeRate reads.
     */
    private double rate = MIN_RATE;


    public BaseAdLoader(Context mContext, AdBase adBase, PositionConfigBean.PositionConfigItem mConfig, AdEventListener4 listener, ContainerState containerState, String mPosId) {
        super(mContext, adBase, mConfig, listener, containerState, mPosId);
        
    }

    /**
     * Returns an empty map for a null loader; otherwise the map has two entries, the scaled ecpm
     * and a numeric code for the source type.
     */
    public HashMap<String, Object> buildLoaderInfo(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        HashMap<String, Object> loaderInfo = new HashMap<>();
        if (loader != null) {
            // Scales the ecpm by 100 and truncates toward zero, so an ecpm of 12.345 becomes 1234.
            int rate = (int) (loader.getEcpm() * 100d);
            loaderInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rate);

            AdBase adBase = loader.getAdBase();
            String name = adBase.getSourceType();
            // Source types are checked in order and the first match wins. The branch that assigns
            // 3 gives the same result as this starting value, and any unmatched or null name falls
            // through to 10.
            int posType = 3;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                posType = 1;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                posType = 2;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                posType = 3;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                posType = 4;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                posType = 5;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                posType = 9;
            } else {
                posType = 10;
            }
            loaderInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderInfo;
    }


    /**
     * 判断广告状态是否为 5.
     */
    public final boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = adStatus == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 解析广告价值. 为空时为负1, 解析失败为负2.
     *
     * @param value 原始数据
     * @return 原始数据除以 100 的值
     */
    public final double parseRate(@Nullable String value) {
        // Every path writes rate before returning, so a later describeRate call sees this result.
        long startTime = System.currentTimeMillis();
        if (value != null && !value.isEmpty()) {
            try {
                rate = Double.parseDouble(value);
                // A value of "250" parses to 250.0 and is stored as 2.5.
                rate = rate / 100d;
            } catch (Exception ignore) {
                // Input such as "abc" makes parseDouble throw NumberFormatException, which lands
                // here and leaves rate at -2.
                rate = PARSE_ERROR;
            }
            double result = rate;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567722L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // A null or empty string gives -1 and never reaches parseDouble.
            rate = NO_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567722L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return NO_VALUE;
        }
    }

    /**
     * @return 描述广告价值
     */
    public final String describeRate() {
        long startTime = System.currentTimeMillis();
        // Picks one of four labels: one when rate is -1, two when rate still holds the initial
        // value (chosen by isReady), and one for anything else. A parse error (-2) therefore gets
        // the same label as a successfully parsed price.
        String description = NO_VALUE == rate ? StringDecoder.decode(new byte[]{}, new byte[]{}) : MIN_RATE == rate ? (isReady() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public RequestParameters.Builder buildRequestParameters() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Display info is looked up by position type and current readiness, so the same loader can
        // get different extensions before and after the ad is ready.
        ArrayMap<String, String> info = BidRecordCache.getInstance().getDisplayInfo(getPositionType(), isReady());
        LogUtil.logVerboseChunked(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isReady()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(containerState).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(info != null ? info.toString() : "").toString());
        if (info != null) {
            // Copies four entries from the cached info into custom extensions. A key missing from
            // the map passes a null value to addCustExt.
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), info.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), info.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), info.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), info.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The extensions are reported only when cached info exists; with no info the builder
            // is returned without extensions.
            AdReporter.reportRequestParams(info.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public void notifyError(int code, String msg) {
        long startTime = System.currentTimeMillis();
        // Reads adListener once, so the null check and the dispatch below use the same reference.
        AdEventListener4 listener = adListener;
        if (listener != null) {
            // Only AdEventListener3 receives the code and message; other listeners just get
            // onLoadFinish, and the error details are dropped.
            if (listener instanceof AdEventListener3) {
                ((AdEventListener3) listener).onAdFailed2(new CodeLabel(code, msg));
            } else {
                listener.onLoadFinish();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportAdInfo() {
        long startTime = System.currentTimeMillis();
        Object adObject = null;
        String id = null;
        String name = null;
        String title = null;
        String category = null;
        String desc = null;
        try {
            // Any failure from the hook is logged and handled like an absent ad object.
            adObject = fetchAdObject();
        } catch (Throwable e) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (adObject != null) {
            ReflectUtils reflectUtils = ReflectUtils.reflect(adObject);
            // Six fields are read from the ad object by name. Values that are not Strings leave
            // their variable null, and the sixth value is only logged, never reported.
            Object o1 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object o2 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object o3 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object o4 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object o5 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object o6 = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            if (o1 instanceof String) {
                id = (String) o1;
            }
            if (o2 instanceof String) {
                name = (String) o2;
            }
            if (o3 instanceof String) {
                title = (String) o3;
            }
            if (o4 instanceof String) {
                category = (String) o4;
            }
            if (o5 instanceof String) {
                desc = (String) o5;
            }

            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + category + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + StringDecoder.decode(new byte[]{}, new byte[]{}) + o6);
        }

        // These reports run even when no ad object was found, in which case every value passed is
        // null.
        AdReporter.reportTitle(title);
        AdReporter.reportDescription(desc);
        AdReporter.reportCategory(category);
        AdReporter.reportName(name);
        AdReporter.reportId(id);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * obj must be non-null because getClass is called on it. Only fields declared on the runtime
     * class are listed, not inherited ones.
     */
    public String dumpFields(Object obj) {
        long startTime = System.currentTimeMillis();
        Class<? extends Object> aClass = obj.getClass();
        StringBuilder stringBuilder = new StringBuilder();
        String newline = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(aClass.getName());
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(newline);

        Field[] field = aClass.getDeclaredFields();
        for (int i = 0; i < field.length; ++i) {
            // Makes private fields readable so their values can be shown.
            field[i].setAccessible(true);
            stringBuilder.append("  ").append(field[i].getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                value = field[i].get(obj);
            } catch (IllegalAccessException ignore) {
            }
            stringBuilder.append(value).append(newline);
        }
        String result = stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports enabled; subclasses can override this.
        return true;
    }

    /**
     * Hook for subclasses to supply the SDK ad object that reportAdInfo inspects; the base version
     * always returns null.
     */
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
