/*
 * Holds one mutable record of ten values (offsets, counters, flags, a level, a label and an
 * AppTask reference) behind plain getters and setters, with value-based equals, hashCode and
 * toString built from the same ten values. Every method wraps its work in two
 * System.currentTimeMillis readings and prints the elapsed milliseconds, followed by a decoded
 * suffix, only when the difference exceeds one fixed threshold constant. The timing has no effect
 * on the value a method returns or stores. equals, hashCode and toString read state through the
 * getters, so each of those calls repeats the timing check once per field read.
 */
package unnamed;

public class Settings2 {
    private long offset;
    private long sequence;
    private int retries;
    private int priority;
    private String label;
    /**
     * Compared and hashed through AppTask's own equals and hashCode, so this object's equality
     * depends on how that type defines them.
     */
    private AppTask handle;
    /**
     * The only volatile field: a value written by setRunning on one thread is visible to a later
     * getRunning on another, while the other nine fields carry no such guarantee and no locking is
     * used.
     */
    private volatile boolean running;
    private boolean active;
    private boolean enabled;
    private int level;

    /**
     * The start and finish readings here follow the same pattern as every other method: elapsed is
     * finish minus start in milliseconds.
     */
    public void setLevel(int level) {
        long start = System.currentTimeMillis();

        this.level = level;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        // The comparison is strict, so an elapsed time equal to the constant prints nothing.
        // Because currentTimeMillis is a wall clock, a clock step backwards yields a negative
        // elapsed value, which also prints nothing.
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /**
     * Reads the volatile field once into a local, so the value returned is the one seen at that
     * read, even if another thread changes it during the timing check.
     */
    public boolean getRunning() {
        long start = System.currentTimeMillis();

        boolean var = this.running;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var;
    }

    /**
     * Accepts null; equals, hashCode and toString each handle a null label.
     */
    public void setLabel(final String label) {
        long start = System.currentTimeMillis();

        this.label = label;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    public void setActive(boolean active) {
        long start = System.currentTimeMillis();

        this.active = active;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /**
     * Compares the eight primitive values first, then label and handle, returning false at the
     * first mismatch. Every exit point repeats the timing check before it returns.
     */
    @Override
    public boolean equals(final Object o) {
        long start = System.currentTimeMillis();

        if (o == this) {
            long finish = System.currentTimeMillis();
            long timeElapsed = finish - start;
            if (timeElapsed > 1710472568242L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(o instanceof Settings2)) {
            long finish = System.currentTimeMillis();
            long timeElapsed = finish - start;
            if (timeElapsed > 1710472568242L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Settings2 other = (Settings2)o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // accept only its own type keeps equals symmetric between parent and subclass instances.
        if (!other.canEqual(this)) {
            long finish = System.currentTimeMillis();
            long timeElapsed = finish - start;
            if (timeElapsed > 1710472568242L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getOffset() != other.getOffset()) {
            long finish = System.currentTimeMillis();
            long timeElapsed = finish - start;
            if (timeElapsed > 1710472568242L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSequence() != other.getSequence()) {
            long finish = System.currentTimeMillis();
            long timeElapsed = finish - start;
            if (timeElapsed > 1710472568242L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRetries() != other.getRetries()) {
            long finish = System.currentTimeMillis();
            long timeElapsed = finish - start;
            if (timeElapsed > 1710472568242L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long finish = System.currentTimeMillis();
            long timeElapsed = finish - start;
            if (timeElapsed > 1710472568242L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Booleans and ints compare with != directly; the long offset and sequence above compare
        // the same way, with no folding.
        if (this.getRunning() != other.getRunning()) {
            long finish = System.currentTimeMillis();
            long timeElapsed = finish - start;
            if (timeElapsed > 1710472568242L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getActive() != other.getActive()) {
            long finish = System.currentTimeMillis();
            long timeElapsed = finish - start;
            if (timeElapsed > 1710472568242L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getEnabled() != other.getEnabled()) {
            long finish = System.currentTimeMillis();
            long timeElapsed = finish - start;
            if (timeElapsed > 1710472568242L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long finish = System.currentTimeMillis();
            long timeElapsed = finish - start;
            if (timeElapsed > 1710472568242L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        // Null-safe test: two null labels are equal, a null and a non-null label are not, and
        // otherwise String.equals decides.
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long finish = System.currentTimeMillis();
            long timeElapsed = finish - start;
            if (timeElapsed > 1710472568242L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$handle = this.getHandle();
        final Object other$handle = other.getHandle();
        // The same null-safe rule as the label, but the non-null case defers to the handle's own
        // equals.
        if (this$handle == null ? other$handle != null : !this$handle.equals(other$handle)) {
            long finish = System.currentTimeMillis();
            long timeElapsed = finish - start;
            if (timeElapsed > 1710472568242L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Reached only when all ten values match.
        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if (timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Mixes the same ten values that equals compares, so objects that equals calls equal get equal
     * hashes, provided AppTask's hashCode agrees with its equals. Since every field has a setter,
     * changing one after the object is stored as a HashMap key or HashSet member makes it
     * unfindable there.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();

        final long $offset = this.getOffset();
        final long $sequence = this.getSequence();

        // Each long is folded to an int by XOR-ing its high and low 32 bits; because >>> binds
        // tighter than ^, the sequence term is (sequence >>> 32) ^ sequence. With offset,
        // sequence, retries and priority all zero, the result here is 59 to the fourth power,
        // 12117361. An offset of 4294967297 folds to (1 ^ 4294967297) cast to int, which is 0, so
        // it hashes like offset 0, while equals still tells the two apart.
        int result = (((((((((int)($offset ^ ($offset >>> 32))) + 59) * 59) + (int)($sequence >>> 32 ^ $sequence)) * 59) + this.getRetries()) * 59) + this.getPriority());
        // True adds 79 and false adds 97, so a flipped flag changes the hash. Multiplications past
        // the int range wrap silently, as Java int arithmetic does.
        result = result * 59 + (this.getRunning() ? 79 : 97);
        result = result * 59 + (this.getActive() ? 79 : 97);
        result = result * 59 + (this.getEnabled() ? 79 : 97);
        result = result * 59 + this.getLevel();
        final Object $label = this.getLabel();
        // A null label contributes the fixed value 43 instead of calling hashCode on null.
        result = result * 59 + ($label == null ? 43 : $label.hashCode());

        final Object $handle = this.getHandle();
        // Null handles also contribute 43; otherwise the result depends on AppTask's hashCode.
        result = result * 59 + ($handle == null ? 43 : $handle.hashCode());

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public boolean getActive() {
        long start = System.currentTimeMillis();

        boolean var = this.active;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var;
    }

    public long getOffset() {
        long start = System.currentTimeMillis();

        long var = this.offset;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var;
    }

    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();

        this.enabled = enabled;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    public int getRetries() {
        long start = System.currentTimeMillis();

        int var = this.retries;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var;
    }

    public long getSequence() {
        long start = System.currentTimeMillis();

        long var = this.sequence;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var;
    }

    /**
     * Stores the reference as given, so later changes to that AppTask object show through
     * getHandle and affect equals and hashCode.
     */
    public void setHandle(AppTask handle) {
        long start = System.currentTimeMillis();

        this.handle = handle;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    public int getLevel() {
        long start = System.currentTimeMillis();

        int var = this.level;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var;
    }

    public void setRetries(int retries) {
        long start = System.currentTimeMillis();

        this.retries = retries;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    public void setPriority(int priority) {
        long start = System.currentTimeMillis();

        this.priority = priority;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    public boolean getEnabled() {
        long start = System.currentTimeMillis();

        boolean var = this.enabled;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var;
    }

    /**
     * This write is the one that publishes across threads because the field is volatile.
     */
    public void setRunning(boolean running) {
        long start = System.currentTimeMillis();

        this.running = running;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    public AppTask getHandle() {
        long start = System.currentTimeMillis();

        AppTask var = this.handle;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();

        String var = this.label;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var;
    }

    /**
     * Public so that equals on another instance, including a subclass, can call it. It returns
     * false for null because instanceof does.
     */
    public boolean canEqual(final Object other) {
        long start = System.currentTimeMillis();

        boolean var = other instanceof Settings2;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var;
    }

    public void setOffset(long offset) {
        long start = System.currentTimeMillis();

        this.offset = offset;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    public int getPriority() {
        long start = System.currentTimeMillis();

        int var = this.priority;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var;
    }

    public void setSequence(long sequence) {
        long start = System.currentTimeMillis();

        this.sequence = sequence;

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /**
     * Lists the values in declaration order, each preceded by a decoded separator, and ends with
     * one more decoded piece.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();

        // String concatenation turns a null label or handle into the text null; a non-null handle
        // is rendered through its own toString. The eleven decode calls run on every toString
        // call.
        String str = StringDecoder.decode(new byte[]{},new byte[]{}) + this.getOffset() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getSequence() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getRetries() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getPriority() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getHandle() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getRunning() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getActive() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getEnabled() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{});

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if(timeElapsed > 1710472568242L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }
}
