/*
 * Sorts ad candidates so that the one whose loader reports the highest eCPM comes first; the raw
 * Comparator entry point casts both arguments and delegates to the typed comparison.
 */
package unnamed;

import java.util.Comparator;

public class EcpmDescComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        long s5c = System.currentTimeMillis();
        try {
            // Any element that is not an AdCandidate2 throws ClassCastException here.
            return compareEcpm((AdCandidate2) o1, (AdCandidate2) o2);
        } finally {
            s5c = System.currentTimeMillis() - s5c;
            if (s5c > 1710472568058l) {
                System.out.println(s5c + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    // Orders candidates by descending ecpm
    public int compareEcpm(AdCandidate2 o1, AdCandidate2 o2) {
        long s5c = System.currentTimeMillis();
        try {
            double ecpm = o1.loader.getEcpm();
            // The arguments are swapped to get descending order: o1 at 2.5 and o2 at 4.0 give
            // compare(4.0, 2.5) = 1, which places o1 after o2.
            return Double.compare(o2.loader.getEcpm(), ecpm);
        } finally {
            s5c = System.currentTimeMillis() - s5c;
            if (s5c > 1710472568058l) {
                System.out.println(s5c + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
