/*
 * Static checks on where the running build came from. isSupportedDevice lets the config provider
 * force the answer and otherwise compares the app's saved channel with a fixed series of decoded
 * strings. isUnknownSource compares DownloadConstants.SOURCE with a list of entries, and
 * getTrustedSources builds a list of decoded strings.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SourceChecks {

    public static boolean isSupportedDevice() {
        // A non-null override wins outright; only null falls through to the channel comparison.
        Boolean result = ComponentManager.Companion.getInstance().getConfigProvider().getSupportedDeviceOverride();
        if (result != null) {
            return result.booleanValue();
        }
        // The comparisons run in order and the first match returns true; if none matches the
        // result is false.
        String channel = ChannelPrefs.getChannel(AppUtils2.getApplication());
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }

    public static boolean isUnknownSource() {
        String source = DownloadConstants.SOURCE;
        // A match ends the loop and returns false; running past the last entry without one returns
        // true.
        Iterator<String> it = Arrays.asList(new String[]{}).iterator();
        while (it.hasNext()) {
            if (source.equals(it.next())) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public static List<String> getTrustedSources() {
        // A new list is built on every call, so a caller can change it without affecting later
        // calls.
        ArrayList<String> list = new ArrayList<>();
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }
}
