/*
 * Formats an object, which must be a Thread or the cast throws, as "Thread: " plus its name.
 */
package unnamed;

public class ThreadFormatter implements Formatter {

    @Override
    public String format(Object obj) {
        Thread thread = (Thread) obj;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("Thread: ");
        stringBuffer.append(thread.getName());
        return stringBuffer.toString();
    }
}
