/*
 * Holds an optional flag and a name; getFlag reads an unset flag as false, so use hasFlag to tell
 * unset apart from false.
 */
package unnamed;

import android.text.TextUtils;

public class ConfigItem {

    public Boolean flag;
    public String name;


    public boolean getFlag() {
        if (flag != null) {
            return flag;
        } else {
            return false;
        }
    }

    public boolean hasFlag() {
        return flag != null;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * An empty or null argument never matches, even when name is null too.
     */
    public boolean nameEquals(String otherName) {
        if (TextUtils.isEmpty(otherName)) {
            return false;
        }
        return TextUtils.equals(name, otherName);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
