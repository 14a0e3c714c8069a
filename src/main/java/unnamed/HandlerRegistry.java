/*
 * Implementers fill the given map with their loaders, keyed by integer.
 */
package unnamed;

import java.util.HashMap;

public interface HandlerRegistry {

    void registerHandlers(HashMap<Integer, AdLoaderWrapper> registry);

}
