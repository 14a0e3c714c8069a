package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public interface ImageTarget {
    boolean acceptBitmap(Bitmap bitmap);
    
    boolean acceptDrawable(Drawable drawable);
    
    boolean isReusable();
    
    /**
     * Returns the scale type that an image component intends to use.
     */
    ViewScaleType getScaleType();
 
    int getWidth();

    int getHeight();

    int getId();
    
    /**
     * Returns the {@link View} used to display the target.
     */
    View getView();
}
