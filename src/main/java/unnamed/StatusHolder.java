/*
 * Wraps a single int status that is set at construction and can be changed directly.
 */
package unnamed;

public class StatusHolder {
    public int status;

    public StatusHolder(int status) {

        this.status = status;
    }
}
