/*
 * Abstract hook whose subclasses request an ad for a named position.
 */
package unnamed;

import android.content.Context;

public abstract class AdRequester {

  public abstract void requestAd(Context context, String adPosName, UpdateInfo updateInfo);
}
