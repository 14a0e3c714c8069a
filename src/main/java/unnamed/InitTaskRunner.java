package unnamed;

/** Starts the init tasks queued for after AppContext's set-up; the app queues none. */
public class InitTaskRunner {

    private static final InitTaskRunner instance = new InitTaskRunner();

    public static InitTaskRunner getInstance() {
        return instance;
    }

    public void start() {
    }
}
