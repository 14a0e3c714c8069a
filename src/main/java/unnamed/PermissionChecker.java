/*
 * Reports, for any context and input, that this handler cannot take the request: canHandle
 * overrides the BaseAdHandler check and always returns false.
 */
package unnamed;

import android.content.Context;

public class PermissionChecker extends BaseAdHandler {

    @Override
    public boolean canHandle(Context context, String idea) {
        final long variable = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - variable;
        if (elapsed > 1710472568270L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
