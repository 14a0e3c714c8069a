/*
 * Formats an Android Bundle as text by casting the value and delegating to BundleParser.
 */
package unnamed;

import android.os.Bundle;

public class BundleConverter implements Formatter {

    @Override
    public String format(Object value) {
        return BundleParser.parse((Bundle) value);
    }
}
