/*
 * Single constant naming the default channel, zero.
 */
package unnamed;

public class ChannelConfig {
    public static final int DEFAULT_CHANNEL = 0;
}
