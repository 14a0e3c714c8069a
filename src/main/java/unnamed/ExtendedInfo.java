/*
 * Adds nothing to AppInfo; the nested implementation reuses AppInfo.DefaultAppInfo unchanged.
 */
package unnamed;

public interface ExtendedInfo extends AppInfo {

    final class ExtendedInfoImpl extends AppInfo.DefaultAppInfo implements ExtendedInfo {

    }
}
