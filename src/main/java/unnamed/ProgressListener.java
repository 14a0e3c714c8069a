/*
 * Callback for reporting progress text and completion, with or without a message.
 */
package unnamed;

public interface ProgressListener {
  void setProgressData(final String data);

  void complete();

  void complete(final String message);
}
