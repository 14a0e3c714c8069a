/*
 * Holds an integer code paired with a string label as an AdEvent subtype, with getters, setters
 * and a toString that joins both. Each accessor reads the clock before and after its single field
 * access and prints the elapsed time with a decoded suffix when it passes a fixed threshold. The
 * field value is captured or stored before that check, so the check never changes what is returned
 * or stored. The two-argument constructor sets both fields directly, while the no-argument one
 * leaves code at 0 and label null until the setters run.
 */
package unnamed;

public class CodeLabel extends AdEvent {
    private String label;
    private int code;

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568264L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setLabel(String label) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568264L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(int _code) {
        long currentTimeMillis = System.currentTimeMillis();
        this.code = _code;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568264L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.code;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568264L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds the text as a decoded prefix, the code, a decoded separator, the label, then a
        // closing quote and brace; a null label shows up as the text null, since string
        // concatenation converts it.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.code + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.label + '\'' + '}';
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568264L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public CodeLabel(int _code, String _label) {
        this.code = _code;
        this.label = _label;
    }

    public CodeLabel() {
    }
}
