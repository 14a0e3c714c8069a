/*
 * Listener contract that adds click, failure and shown callbacks on top of AdEventListener4.
 */
package unnamed;

public interface AdEventListener3 extends AdEventListener4 {
    void onAdClicked2(CodeLabel codeLabel);

    void onAdFailed2(CodeLabel codeLabel);

    void onAdShown(AdEvent adEvent);
}
