/*
 * Callback that hands over a FragmentHost result, on top of whatever LoadErrorListener declares.
 */
package unnamed;

public interface AdCallback2 extends LoadErrorListener {

    void onResult(FragmentHost holder);
}
