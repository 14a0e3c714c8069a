/*
 * createView builds a view; bindView receives a position and its data item.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public interface ViewBinder<T> {
    public View createView(Context param);

    public void bindView(Context param, int pos, T data);
}
