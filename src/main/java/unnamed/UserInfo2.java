package unnamed;

/** The user info an AuthCallback receives. */
public class UserInfo2 {
}
