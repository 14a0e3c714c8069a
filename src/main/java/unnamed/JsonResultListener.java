/*
 * Callback receiving a ContentFragmentHolder result, on top of LoadErrorListener's methods.
 */
package unnamed;

public interface JsonResultListener extends LoadErrorListener {
	void onResult(ContentFragmentHolder holder);
}
