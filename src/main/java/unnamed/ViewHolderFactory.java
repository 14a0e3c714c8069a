/*
 * Produces a view holder whose type is bounded by ViewBinder.
 */
package unnamed;

public interface ViewHolderFactory<VH extends ViewBinder> {
    VH getViewHolder();
}
