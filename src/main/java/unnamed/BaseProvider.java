/*
 * Abstract base for providers that adds nothing of its own, so concrete subclasses must implement
 * AdListener themselves.
 */
package unnamed;

public abstract class BaseProvider implements AdListener {
}
