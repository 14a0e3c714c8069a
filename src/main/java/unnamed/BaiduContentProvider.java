/*
 * Supplies Baidu-based information content in two ways. loadContent starts a
 * NativeCpuContentLoader for a tag and hands it the caller's listener, and getFragment builds a
 * BaiduInfoFragment set up with the same config and tag. Both paths share the context,
 * ContentOptions and ContentConfig given to the constructor, and each sends a report event built
 * from the config. onDestroy clears the loader map and drops the context, so any loadContent call
 * after it would pass a null context to the new loader.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

final public class BaiduContentProvider implements ContentSource {
    /**
     * Not final because onDestroy sets it to null.
     */
    private Context context;
    private final ContentConfig config;
    private final ContentOptions loader;

    /**
     * May be null, and onDestroy checks for that before clearing it.
     */
    private Map<String, NativeCpuContentLoader> fragments;

    public BaiduContentProvider(Context context, ContentOptions loader, ContentConfig config) {
        this.context = context;
        this.config = config;
        this.loader = loader;
    }

    @Override
    public ContentType getType() {
        long _startTimeMillis = System.currentTimeMillis();
        // Always the same constant, whatever state the provider is in.
        ContentType type = ContentType.INFO_BAIDU;
        long _rt = System.currentTimeMillis() - _startTimeMillis;
        if (_rt > 1710472573370L) {
            System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadContent(String tag, ContentLoadListener2 listener) {
        long _startTimeMillis = System.currentTimeMillis();
        Logger4.logDebugMessage(StringDecoder.decode(new byte[]{},
                new byte[]{}) + tag);
        // TextUtils.isEmpty is true for both null and "". Either case logs an error and returns
        // before any loader is created or any report is sent.
        if (TextUtils.isEmpty(tag)) {
            Logger4.logError(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long _rt = System.currentTimeMillis() - _startTimeMillis;
            if (_rt > 1710472573370L) {
                System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A new loader is made on every call and is not stored. The tag reaches it only through
        // the CategoryConfigReader.
        NativeCpuContentLoader nativeCpuLoader = new NativeCpuContentLoader(context, new CategoryConfigReader(loader, config, tag), listener);
        nativeCpuLoader.loadContent();

        ReportHelper.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(config).send();
        long _rt = System.currentTimeMillis() - _startTimeMillis;
        if (_rt > 1710472573370L) {
            System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Fragment getFragment(String tag) {
        long _startTimeMillis = System.currentTimeMillis();
        // Each call builds a new fragment. The config goes into its arguments as a Serializable
        // and the tag as a string, and both are set before loadInfo is called.
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        fragment.setArguments(bundle);
        fragment.loadInfo(loader);
        ReportHelper.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(config).send();
        // AppActivity.canLpShowWhenLocked is called with true only when loader.isEnabled() returns
        // true. No path here calls it with false.
        if (loader.isEnabled()) {
            AppActivity.canLpShowWhenLocked(true);
        }
        long _rt = System.currentTimeMillis() - _startTimeMillis;
        if (_rt > 1710472573370L) {
            System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        long _startTimeMillis = System.currentTimeMillis();
        Map<String, NativeCpuContentLoader> fragments = this.fragments;
        if (null != fragments) {
            fragments.clear();
            this.fragments = null;
        }
        context = null;
        long _rt = System.currentTimeMillis() - _startTimeMillis;
        if (_rt > 1710472573370L) {
            System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
