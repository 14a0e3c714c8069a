/*
 * Pairs a View with an int array of rounded corners, both public and stored exactly as passed in.
 */
package unnamed;

import android.view.View;

/**
 * view corner holder
 */
public class ViewCornerHolder {
    public View view;
    public int[] roundedCorners;


    public ViewCornerHolder(View view, int[] roundedCorners) {
        this.view = view;
        this.roundedCorners = roundedCorners;
    }


}
