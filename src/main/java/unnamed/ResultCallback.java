/*
 * Receives a result as a pair of an Integer and a String.
 */
package unnamed;

import android.util.Pair;

public interface ResultCallback {

    void onResult(Pair<Integer, String> result);
}
