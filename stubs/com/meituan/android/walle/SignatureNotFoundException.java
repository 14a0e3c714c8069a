// Stand-in for walle's payload reader (com.meituan.android.walle): the APK has no signing block.
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
