/*
 * Wraps another InputStream and forwards reading, skipping, marking, resetting and closing to it
 * unchanged. Only available() differs: it reports the count given to the constructor instead of
 * asking the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SizedInputStream extends InputStream {

    private final InputStream wrapActual;

    /**
     * Fixed at construction and never reduced by reads or skips, so available() reports the same
     * count after bytes are consumed.
     */
    private final int available;

    public SizedInputStream(InputStream in, int available) {
        wrapActual = in;
        this.available = available;
    }

    @Override
    public int available() {
        return available;
    }

    @Override
    public void close() throws IOException {
        wrapActual.close();
    }

    @Override
    public void mark(int readlimit) {
        wrapActual.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return wrapActual.markSupported();
    }

    @Override
    public int read() throws IOException {
        return wrapActual.read();
    }

    @Override
    public void reset() throws IOException {
        wrapActual.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return wrapActual.skip(byteCount);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Forwarded directly rather than through InputStream's default, which would loop over the
        // single-byte read.
        return wrapActual.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return wrapActual.read(buffer, byteOffset, byteCount);
    }
}
