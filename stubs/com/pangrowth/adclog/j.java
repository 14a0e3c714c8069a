// Stand-in for the ad-log library bundled in the Pangle content SDK (served by no registry): the formatter's exception.
package com.pangrowth.adclog;

public class j extends RuntimeException {
    public j(String message) {
        super(message);
    }

    public j(String message, Throwable cause) {
        super(message, cause);
    }
}
