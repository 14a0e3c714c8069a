/*
 * Derives an int id from a random UUID's hash code passed through Math.abs.
 */
package unnamed;

import java.util.UUID;

public class IdGenerator {
    public static int nextId() {
        return Math.abs(UUID.randomUUID().hashCode());
    }
}
