package unnamed;

/** Base of the app's holder-pattern singletons. */
public abstract class SingletonBase {
}
