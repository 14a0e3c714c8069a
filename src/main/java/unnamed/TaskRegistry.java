/*
 * Keeps a process-wide static map from string keys to TaskRecord objects. register builds a record
 * whose id is parsed from the key and stores it under the whole key. Every other method looks the
 * key up and forwards one lifecycle call to that record, doing nothing when the key was never
 * registered. Only register changes the map, so records stay reachable after destroy, release or
 * close, and registering the same key again replaces the record with a fresh one.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TaskRegistry {
    /**
     * Keyed by the exact string passed to register, so lookups must use the same string, character
     * for character.
     */
    private static Map<String, TaskRecord> tasks = new HashMap<>();
    /**
     * An unregistered key is ignored silently; getTask returning null is the only way to tell that
     * nothing was forwarded.
     */
    public static void start(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.start();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void pause(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.pause();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resume(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.resume();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void stop(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.stop();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards destroy but keeps the map entry, so getTask still returns this record afterwards.
     */
    public static void destroy(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.destroy();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reset(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.reset();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a key that was never registered. Only a registered key returns a record.
     */
    public static TaskRecord getTask(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return taskWrapper;
    }

    public static void flush(String s) {
        long currentTimeMillis = System.currentTimeMillis();

        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.flush();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void cancel(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.cancel();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void retry(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.retry();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void suspend(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.suspend();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finish(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.finish();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void restart(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.restart();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the record's own state; the map entry itself remains.
     */
    public static void clear(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.clear();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void detach(String s) {

        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.detach();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null key fails inside the StringTokenizer constructor, so nothing is stored for it.
     */
    public static void register(String s) {
        long currentTimeMillis = System.currentTimeMillis();
    
        TaskRecord taskWrapper = new TaskRecord();

        // With returnDelims false, delimiters are never returned as tokens and runs of delimiters
        // produce no empty tokens.
        StringTokenizer stringTokenizer = new StringTokenizer(s, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        
        // The id is taken from the first token carrying the prefix; a malformed value ends the search with 0
        long j = 0L;
        while (true) {
            if (!stringTokenizer.hasMoreTokens()) {
                break;
            }
            String str = stringTokenizer.nextToken();
            
            // Tokens without the prefix are skipped, so the first token that carries it decides
            // the id and any later ones are ignored.
            if (str == null || !str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            try {
                // replace removes every occurrence of the prefix, not just the leading one, before
                // parsing. The prefix followed by 42 gives 42, the prefix followed by -5 gives -5,
                // and the prefix alone leaves an empty string that fails to parse.
                j = Long.parseLong(str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                break;
            } catch (Exception e) {
                // A failed parse also stops the search, so a later well-formed token is never
                // tried. Digits beyond the long range fail the same way and leave the id at 0.
                break;
            }
        }
        // An id of 0 means either no prefixed token, a failed parse or a parsed 0; the record
        // cannot tell these apart.
        taskWrapper.setId(j);

        // put overwrites any record already stored under this key, discarding the earlier record's
        // state.
        tasks.put(s, taskWrapper);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    public static void close(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.close();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards release but leaves the record in the map, so later calls with this key still reach
     * it.
     */
    public static void release(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.release();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the other forwarders, aborting an unknown key does nothing and reports nothing.
     */
    public static void abort(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRecord taskWrapper = tasks.get(s);
        if(taskWrapper != null) {
            taskWrapper.abort();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568474L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
