/*
 * Empty class whose type is its only content.
 */
package unnamed;

public class DramaNoticeDialogCloseEvent {
}
