/*
 * Banner image renderer that, before the inherited handling, pushes a positive inherited ratio
 * onto its RatioLayout container.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioLayoutHolder extends BannerImageRender {

    public RatioLayoutHolder(RatioLayout view) {
        super(view);
    }

    @Override
    public void onDataReady(BaseAdView<?> data) {
        if (ratio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(ratio);
        }
        super.onDataReady(data);
    }
}
