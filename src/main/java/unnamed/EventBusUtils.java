/*
 * Thin wrappers over the default EventBus instance: subscribe, unsubscribe, and post a
 * StringResponse built from an int.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/*
 * 简单总线封装
 */
public class EventBusUtils {
    /**
     * Subscribers added with register2 should be removed here when done, so the default bus stops
     * holding them.
     */
    public static void unregister2(Object subscriber) {
        long nowTIme = System.currentTimeMillis();
        EventBus.getDefault().unregister(subscriber);
        long elapsed = System.currentTimeMillis() - nowTIme;
        if (elapsed > 1710472568456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postEvent(int i) {
        long nowTIme = System.currentTimeMillis();
        // Each call posts a new StringResponse holding the int; subscribers receive it by that
        // event type.
        EventBus.getDefault().post(new StringResponse(i));
        long elapsed = System.currentTimeMillis() - nowTIme;
        if (elapsed > 1710472568456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register2(Object subscriber) {
        long nowTIme = System.currentTimeMillis();
        // EventBus.register throws if the subscriber has no @Subscribe methods, and also if it is
        // already registered.
        EventBus.getDefault().register(subscriber);
        long elapsed = System.currentTimeMillis() - nowTIme;
        if (elapsed > 1710472568456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
