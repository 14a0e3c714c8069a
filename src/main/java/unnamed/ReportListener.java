/*
 * Adds one report callback, carrying ad identifiers and an async flag, to ValueSupplier.
 */
package unnamed;

public interface ReportListener extends ValueSupplier {
    void onReport(String adid, int adsid, String adtype, String eventName, boolean async);
}
