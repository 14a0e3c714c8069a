package unnamed;

import android.view.ViewGroup;

/** The image/video renderer of a banner container, as the list ad items name it: a {@link BannerImageRender}. */
public class AdLayoutHelper extends BannerImageRender {

    public AdLayoutHelper(ViewGroup container) {
        super(container);
    }

    public AdLayoutHelper(ViewGroup container, boolean autoCircle) {
        super(container, autoCircle);
    }
}
