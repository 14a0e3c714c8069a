/*
 * Plain holder of a logged-in user's profile fields and token, all public strings.
 */
package unnamed;

public class AlipayLoginResult {
    public String userId;
    public String nickName;
    public String avatarUrl;
    public String mobile;
    public String gender;
    public String token;
    public String email;
}
