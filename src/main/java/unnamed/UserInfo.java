package unnamed;

/** The signed-in user's record: request token, when the account was made and when the record was fetched. */
public class UserInfo {
    public String token;
    public long createTime;
    public long timestamp;
}
