package unnamed;

/** The work AppContext runs in the background once it is set up; the app adds none. */
public final class PostInitTasks {

    private PostInitTasks() {
    }

    public static void run() {
    }
}
