/*
 * Callback extending BaseCallback whose one method takes the no-more-data flag and returns a
 * boolean; RestrictTo limits its use to library code and subclasses.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface LoadMoreStatus extends BaseCallback {

    @RestrictTo({
        RestrictTo.Scope.LIBRARY,
        RestrictTo.Scope.LIBRARY_GROUP,
        RestrictTo.Scope.SUBCLASSES,
    })
    boolean setNoMoreData(boolean noMoreData);

}
