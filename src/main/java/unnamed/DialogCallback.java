/*
 * Abstract description of a banner's look. Callers set a kind code and a layout style, and a
 * subclass supplies the layout resource and every view the ad is bound into through the abstract
 * getters.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** The look of a banner: its kind (1: express), its layout and the views the ad is bound to. */
public abstract class DialogCallback {
    private int type;
    /**
     * Protected, so a subclass can read the style passed to setLayoutStyle when it picks its
     * layout or views; this class itself never reads it.
     */
    protected int layoutStyle;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public abstract int getLayoutRes();

    public abstract View getAdRootView();

    public abstract ViewGroup getBannerContainer();

    public abstract TextView getTitleView();

    public abstract TextView getDescriptionView();

    public abstract TextView getAdLabelView();

    public abstract ImageView getIconView();

    public abstract ImageView getTagView();

    public abstract ImageView getAdvertiserIconView();

    public abstract View getAdChoicesView();
}
