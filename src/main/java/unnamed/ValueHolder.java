/*
 * Immutable wrapper around one string. getValue and getRawValue return the same stored value.
 * toString joins fixed text from StringDecoder, the value and Object's default identity string.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ValueHolder {
    /**
     * Set once in the constructor and may be null. String concatenation renders a null value as
     * "null" in toString.
     */
    private final String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        long x = System.currentTimeMillis();
        String result = this.value;
        long y = System.currentTimeMillis() - x;
        if (y > 1710472568463L){
            System.out.println(y+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return result;
    }

    public String getRawValue() {
        long x = System.currentTimeMillis();
        String result = this.value;
        long y = System.currentTimeMillis() - x;
        if (y > 1710472568463L){
            System.out.println(y+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return result;
    }

    @NonNull
    @Override
    public String toString() {
        long x = System.currentTimeMillis();
        // super.toString() appends the class name and hash code, so two holders with equal values
        // can still print differently.
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{})+value+ StringDecoder.decode(new byte[]{},
                new byte[]{}) + super.toString();
        long y = System.currentTimeMillis() - x;
        if (y > 1710472568463L){
            System.out.println(y+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return result;
    }
}
