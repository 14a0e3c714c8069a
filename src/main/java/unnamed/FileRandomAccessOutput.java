/*
 * Writes a file through a buffer that shares one descriptor with a RandomAccessFile, so seek and
 * setLength act on the file the buffered bytes land in; the nested factory creates these writers.
 * Buffered bytes go to wherever the shared pointer is when they are flushed, so flush before
 * seeking.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileRandomAccessOutput implements SeekableFile {
  public static class FileOutputFactory implements DownloadDispatch.StreamFactory {
    @Override public SeekableFile create(File file) throws IOException {
      return new FileRandomAccessOutput(file);
    }
    @Override public boolean isSupported() {
      return true;
    }
  }
  private final BufferedOutputStream bufferedStream;
  private final RandomAccessFile file;
  private final FileDescriptor fileDescriptor;

  public FileRandomAccessOutput(File file) throws IOException {
    this.file = new RandomAccessFile(file, "");
    fileDescriptor  = this.file.getFD();
    bufferedStream = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
  }

  /**
   * The buffered stream is closed first so its pending bytes reach the file before the descriptor
   * is released.
   */
  @Override public void close() throws IOException {
    bufferedStream.close();
    file.close();
  }

  /**
   * sync blocks until the flushed data reaches the storage device.
   */
  @Override public void flush() throws IOException {
    bufferedStream.flush();
    fileDescriptor.sync();
  }

  @Override public void seek(long position) throws IOException {
    file.seek(position);
  }

  @Override
  public void setLength(long length) throws IOException {
    file.setLength(length);
  }

  @Override public void write(byte[] data, int offset, int count) throws IOException {
    bufferedStream.write(data, offset, count);
  }
}
