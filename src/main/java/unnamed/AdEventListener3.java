package unnamed;

public interface AdEventListener3 extends AdEventListener4 {
    void onAdClicked2(CodeLabel codeLabel);

    void onAdFailed2(AdEvent adEvent);

    void onAdShown(AdEvent adEvent);
}
