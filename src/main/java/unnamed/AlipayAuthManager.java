/*
 * An AuthManager built on BaseApplicationProvider that adds no members of its own.
 */
package unnamed;

public class AlipayAuthManager extends BaseApplicationProvider implements AuthManager {
}
