/*
 * Contract for supplying a time as milliseconds and two string forms.
 */
package unnamed;

public interface ServerTimeSource {
    long getMillis();

    String getTimeText();

    String getValue();
}
