/*
 * Process-wide singleton that snaps the system font scale to one of two levels and applies it to
 * Resources. The first call to getScaledResources or getScaleValue reads the configuration's
 * fontScale once and caches the chosen level, and later calls reuse it even if the configuration
 * changes. applyFontScale changes the passed Resources' configuration in place and returns that
 * same object.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FontScaleManager {
    private float targetScale = -1;
    private float currentScale = -1;
    private Double cachedScale;

    public static class InstanceHolder {
        private static final FontScaleManager INSTANCE = new FontScaleManager();

        private InstanceHolder() {
        }

        public static FontScaleManager getInstance() {
            return INSTANCE;
        }
    }

    public static FontScaleManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private FontScaleManager() {
    }

    /**
     * The body runs only on the first call, because cachedScale is set at its end and
     * short-circuits every later call. For example, a fontScale of 1.15 gives a target of 1.0, and
     * 1.3 gives 1.3.
     */
    private void updateScale(Resources res) {
        if (cachedScale != null) {
            return;
        }
        if (currentScale == -1) {
            currentScale = res.getConfiguration().fontScale;
            if (targetScale == -1) {
                // System font scales above 1.29 map to 1.3, all others to 1.0
                if (currentScale <= 1.29) {
                    targetScale = 1.0f;
                } else {
                    targetScale = 1.3f;
                }
                // Rounds to two decimals so that getScaleValue returns 1.3 rather than the float's
                // widened value of about 1.2999999523.
                cachedScale = new BigDecimal(targetScale).setScale(2, RoundingMode.HALF_UP).doubleValue();
            }
        }
    }

    public Resources getScaledResources(Resources res) {
        updateScale(res);
        return applyFontScale(res, targetScale);
    }

    public double getScaleValue(Resources res) {
        updateScale(res);
        return cachedScale;
    }

    public Resources getDefaultResources(Resources res) {
        return applyFontScale(res, 1.0f);
    }

    public Resources applyFontScale(Resources res, float fontScale) {
        Configuration config = res.getConfiguration();
        // Calls updateConfiguration only when the scale actually differs, which avoids a redundant
        // configuration update.
        if (config.fontScale != fontScale) {
            config.fontScale = fontScale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    public void resetWebViewZoom(WebView webView, String scaleFactor) {
        WebSettings webSettings = webView.getSettings();
        // Forces text zoom to 100 percent, so page text does not follow the system font size.
        webSettings.setTextZoom(100);
    }
}
