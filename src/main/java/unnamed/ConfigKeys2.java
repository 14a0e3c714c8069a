package unnamed;

public interface ConfigKeys2 {

    String FREE_TASK_TIMEOUT = il11lI1.li1llI1ll(new byte[]{}, new byte[]{});

    String POLLING_DISCARD_HOURS = il11lI1.li1llI1ll(new byte[]{}, new byte[]{});

    String POLLING_PRIMARY_MINUTES = il11lI1.li1llI1ll(new byte[]{}, new byte[]{});

    String POLLING_SECONDARY_MINUTES = il11lI1.li1llI1ll(new byte[]{}, new byte[]{});

    String POLLING_MAX_BACKOFF = il11lI1.li1llI1ll(new byte[]{}, new byte[]{});

    String POLLING_MULTIPLIER = il11lI1.li1llI1ll(new byte[]{}, new byte[]{});

    String POLLING_DELAY_INTERVAL = il11lI1.li1llI1ll(new byte[]{}, new byte[]{});
}
