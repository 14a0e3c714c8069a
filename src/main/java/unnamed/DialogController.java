/*
 * Declares a two-method contract for showing and hiding a dialog.
 */
package unnamed;

public interface DialogController {
    public void showDialog();

    public void hideDialog();
}
