/*
 * Keeps a lazily created singleton list of candidate package names. The list is persisted in a
 * PrefsStore as one joined string and split back in the constructor. updatePackageNames replaces
 * the list, rewrites the stored string only when the content differs, and reports whether it
 * changed. findAvailablePackage returns the first listed package that is installed.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class PackageListManager {

    /**
     * Null until a non-empty stored string or an update arrives; when built in the constructor it
     * is a fixed-size Arrays.asList view.
     */
    private List<String> packageNames;
    private PrefsStore store = new PrefsStore(AppConfig.getContext(), StringDecoder.decode( new byte[]{}, new byte[]{}));
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile PackageListManager instance;

    public static PackageListManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PackageListManager.class) {
                if (instance == null) {
                    instance = new PackageListManager();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568289L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
        return instance;
    }

    public PackageListManager() {
        String packNames = store.getString(StringDecoder.decode( new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(packNames)) {
            // String.split treats the separator as a regex; an empty stored string leaves the list
            // null.
            packageNames = Arrays.asList(packNames.split(StringDecoder.decode( new byte[]{}, new byte[]{})));
        }
    }


    public boolean updatePackageNames(List<String> packageNames) {
        long startTime = System.currentTimeMillis();
        boolean isSame = false;
        int size = 0;
        if (this.packageNames != null) {
            size = this.packageNames.size();
        }

        int newSize = 0;
        if (packageNames != null) {
            newSize = packageNames .size();
        }


        // 先进行数量判断
        if (size == newSize) {
            // Each old name must appear somewhere in the new list, but duplicates are not counted,
            // so [a, a, b] and [a, b, b] pass as the same.
            if (size > 0) {
                // 对比内容是否相同
                for (String packageName : this.packageNames) {
                    isSame = false;
                    for (String newPackageName : packageNames) {
                        if (newPackageName.equals(packageName)) {
                            isSame = true;
                            break;
                        }
                    }
                    if (!isSame) {
                        break;
                    }
                }
            } else {
                // 都为空
                isSame = true;
            }
        }
        // The caller's list object is kept directly even when unchanged, so later edits by the
        // caller show up here.
        this.packageNames = packageNames;
        if (!isSame) {
            // A null new list is stored as an empty string, which the constructor reads back as no
            // list.
            StringBuffer packageNamesSb = new StringBuffer();
            if (packageNames != null) {
                for (String name : packageNames) {
                    if (packageNamesSb.length() > 0) {
                        packageNamesSb.append(StringDecoder.decode( new byte[]{}, new byte[]{}));
                    }
                    packageNamesSb.append(name);
                }
            }
            store.putString(StringDecoder.decode( new byte[]{}, new byte[]{}), packageNamesSb.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568289L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
        return !isSame;
    }

    public String findAvailablePackage() {
        long startTime = System.currentTimeMillis();
        // A null or empty list yields null without any install checks.
        if (packageNames != null && packageNames.size() > 0) {

            for (String packageName : packageNames) {
                // 检查宿主可用性
                if (AppUtils3.isPackageInstalled(AppConfig.getContext(), packageName)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472568289L) {
                                System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                            }
                    return packageName;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568289L) {
                        System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                    }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568289L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
        return null;
    }

}
