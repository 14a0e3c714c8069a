/*
 * Keeps a static registry that maps string keys to ApplicationHolder classes and turns it into
 * live instances. register fills the class map. init then creates each class through its
 * no-argument constructor, hands the new object the Application and stores it under the same key.
 * get looks instances up by a class's canonical name. init builds instances only while the
 * instance map is empty, so classes registered after a successful init are not created by later
 * init calls.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class ModuleManager {
    private static final Map<String, Class<?>> classes = new HashMap<>();
    private static final Map<String, ApplicationHolder> instances = new HashMap<>();

    public static void init(Application application) {
        long t1 = System.currentTimeMillis();
        // This guard makes init run once in effect: after any instance exists, later calls only do
        // the timing check.
        if (instances.isEmpty()) {
            Iterator iterator = classes.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry entry = (Entry)iterator.next();
                String key = (String)entry.getKey();
                Class cls = (Class)entry.getValue();
                ApplicationHolder instance = null;

                try {
                    // Class.newInstance needs an accessible no-argument constructor. If it fails,
                    // the failure is logged, that key is left out of instances, and the loop goes
                    // on with the others.
                    instance = (ApplicationHolder)cls.newInstance();
                } catch (Exception e) {
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + cls + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (instance != null) {
                    instance.setApplication(application);
                    instances.put(key, instance);
                }
            }

            long t2 = System.currentTimeMillis() - t1;
            // Prints the elapsed milliseconds only when they exceed this fixed threshold; register
            // and get repeat the same check.
            if (t2 > 1710472568481L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // already initialized
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1710472568481L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void register(String key, Class<?> cls) {
        long t1 = System.currentTimeMillis();
        classes.put(key, cls);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1710472568481L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Nullable
    public static <T extends ApplicationHolder> T get(Class<T> cls) {
        long re = System.currentTimeMillis();
        // The lookup key is the canonical class name, so an instance is found only if register
        // used exactly that name as its key; otherwise this returns null.
        ApplicationHolder instance = instances.get(cls.getCanonicalName());
        long re1 = System.currentTimeMillis() - re;
        if (re1 > 1710472568481L) {
            System.out.println(re1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The cast is unchecked: a stored instance of another type under this key surfaces as a
        // ClassCastException at the caller's assignment.
        return (T) instance;
    }
}
