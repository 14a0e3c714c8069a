/*
 * Formats a StackTraceElement array as text, one element per line.
 */
package unnamed;

public class StackTraceFormatter implements Formatter {
    @Override
    public String format(Object data) {
        // Any other argument type throws ClassCastException; a null or empty array makes format
        // return null.
        StackTraceElement[] stackTrace = (StackTraceElement[]) data;
        StringBuilder string = new StringBuilder(256);
        if (stackTrace != null && stackTrace.length != 0) {
            // One element is returned bare. With several, the text starts with a newline and puts
            // a newline between elements but not after the last, so [a, b] becomes "\na\nb".
            if (stackTrace.length == 1) {
                string.append("");
                string.append(stackTrace[0].toString());
            } else {
                final int stackTraceLength = stackTrace.length;
                for (int i = 0; i < stackTraceLength; i++) {
                    if (i == 0) {
                        string.append("\n");
                    }

                    if (i != stackTraceLength - 1) {
                        string.append("");
                        string.append(stackTrace[i].toString());
                        string.append("\n");
                    } else {
                        string.append("");
                        string.append(stackTrace[i].toString());
                    }
                }
            }

            return string.toString();
        } else {
            return null;
        }
    }
}
