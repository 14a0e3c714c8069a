/*
 * Abstract fetcher whose subclasses turn an input string into an UpdateInfo or throw.
 */
package unnamed;

public abstract class AdFetcher {

    public abstract UpdateInfo fetch(String input) throws Exception;
}
