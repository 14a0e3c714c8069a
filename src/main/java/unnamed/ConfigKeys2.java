/*
 * Shared string constants, each decoded once when the interface initializes; by name, one is a
 * task timeout key and the rest configure polling intervals, backoff and delay.
 */
package unnamed;

public interface ConfigKeys2 {

    String FREE_TASK_TIMEOUT = StringDecoder.decode(new byte[]{}, new byte[]{});

    String POLLING_DISCARD_HOURS = StringDecoder.decode(new byte[]{}, new byte[]{});

    String POLLING_PRIMARY_MINUTES = StringDecoder.decode(new byte[]{}, new byte[]{});

    String POLLING_SECONDARY_MINUTES = StringDecoder.decode(new byte[]{}, new byte[]{});

    String POLLING_MAX_BACKOFF = StringDecoder.decode(new byte[]{}, new byte[]{});

    String POLLING_MULTIPLIER = StringDecoder.decode(new byte[]{}, new byte[]{});

    String POLLING_DELAY_INTERVAL = StringDecoder.decode(new byte[]{}, new byte[]{});
}
