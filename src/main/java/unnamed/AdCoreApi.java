package unnamed;

/** A module that is created by name and handed the application. */
public interface AdCoreApi extends ApplicationHolder {
}
