/*
 * Random-access output: seek to a position, write byte ranges, resize, flush and close.
 */
package unnamed;

import java.io.IOException;

public interface SeekableFile {
	void seek(long pos) throws IOException, IllegalAccessException;

	void write(byte[] data, int offset, int length) throws IOException;

	void close() throws IOException;

	void setLength(long length) throws IOException, IllegalAccessException;

	void flush() throws IOException;

}
