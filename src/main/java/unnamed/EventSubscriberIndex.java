/*
 * Gives EventBus a prebuilt table of subscriber methods for SplashScreen and MainActivity, so once
 * this index is registered, EventBus can find their handlers without scanning them by reflection.
 * The static block fills one shared map, keyed by subscriber class, before any lookup, and
 * getSubscriberInfo only reads it.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventSubscriberIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap = new HashMap<>();

    static {
        // The true flag asks EventBus to check superclasses too. The PrivacyChangedEvent handler
        // runs on the main thread at priority 0 and is sticky, so it also receives the latest
        // sticky event of that type when the screen registers.
        putSubscriberInfo(new SimpleSubscriberInfo(
            SplashScreen.class,
            true,
            new SubscriberMethodInfo[] {
                new SubscriberMethodInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    PrivacyChangedEvent.class,
                    ThreadMode.MAIN, 0, true
                )
            }
        ));

        // Six main-thread handlers. Those given 0 and true are sticky at priority 0, while the
        // ResultHolder and ThemeEvent entries take the defaults: priority 0 and not sticky.
        putSubscriberInfo(
            new SimpleSubscriberInfo(
                MainActivity.class,
                true,
                new SubscriberMethodInfo[]{
                    new SubscriberMethodInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        RunnableHolder.class,
                        ThreadMode.MAIN,
                        0,
                        true
                    ),
                    new SubscriberMethodInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ResultHolder.class,
                        ThreadMode.MAIN
                    ),
                    new SubscriberMethodInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        NetworkEvent.class,
                        ThreadMode.MAIN,
                        0,
                        true
                    ),
                    new SubscriberMethodInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ThemeEvent.class,
                        ThreadMode.MAIN
                    ),
                    new SubscriberMethodInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Flag.class,
                        ThreadMode.MAIN,
                        0,
                        true
                    ),
                    new SubscriberMethodInfo(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            ExitEvent.class,
                            ThreadMode.MAIN, 0, true
                    )
                }
            )
        );
    }

    /**
     * A second entry for the same class would replace the first.
     */
    private static void putSubscriberInfo(SubscriberInfo info) {
        subscriberInfoMap.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
