package unnamed;

import android.os.Bundle;

public class BundleConverter implements Formatter {

    @Override
    public String convert(Object value) {
        return BundleParser.parse((Bundle) value);
    }
}
