/*
 * Combines two interfaces and adds one decoded string constant.
 */
package unnamed;

public interface CacheKeys extends ApplicationHolder, PermissionChecker2 {

    String key = StringDecoder.decode(new byte[]{}, new byte[]{});

}
