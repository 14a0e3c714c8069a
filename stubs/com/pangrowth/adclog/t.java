// Stand-in for the ad-log library bundled in the Pangle content SDK (served by no registry): holder of the caller-info type.
package com.pangrowth.adclog;

public class t {
    /** Where a log call came from. */
    public static class a {
    }
}
