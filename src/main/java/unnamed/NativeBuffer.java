/*
 * Pairs a raw address with a length in two public mutable fields.
 */
package unnamed;

public final class NativeBuffer {

    public long address;
    public int length;

    public NativeBuffer(long address, int length) {
        this.address = address;
        this.length = length;
    }
}
