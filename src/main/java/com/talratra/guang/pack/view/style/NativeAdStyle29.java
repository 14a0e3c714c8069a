/*
 * Carries four string values for a native ad style. Each setter only stores its value, and the
 * fields are public, so they can also be read and written directly.
 */
package com.talratra.guang.pack.view.style;

public class NativeAdStyle29 {
    public String versionName;
    public String authorName;
    public String privacyAgreement;
    public String permissionsUrl;

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }
}
