/*
 * A plain holder of a user's profile and access token; every field is a public string, null until
 * set.
 */
package unnamed;

public class LoginResult {
    public String openId;
    public String unionId;
    public String nickname;
    public String headImgUrl;
    public String sex;
    public String city;
    public String province;
    public String country;
    public String language;
    public String privilege;
    public String accessToken;
}
