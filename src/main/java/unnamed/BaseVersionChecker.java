package unnamed;

/** Says whether an update is to be offered. */
public abstract class BaseVersionChecker {
    public abstract boolean check(UpdateInfo updateInfo) throws Exception;
}
