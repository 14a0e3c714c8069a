/*
 * Converts strings to and from compressed bytes, either as a single-entry zip archive or as raw
 * zlib deflate data, using a charset name decoded at class load. Each method returns null for null
 * input, and the zip and deflate methods also for empty input. Errors are printed and turn into a
 * null result, not an exception.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Utility class for zlib deflate/inflate.
 */
public class ZipCodec {

  public static final String charset = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * 压缩字符串
   *
   * @param originalStr 原字符串
   * @return 压缩后的数据, if originalStr is null or empty return null
   */
  public static byte[] compressToZip(String originalStr) {
    // Empty and null strings both give null rather than an empty archive.
    if (TextUtils.isEmpty(originalStr)) {
      return null;
    }
    ByteArrayOutputStream byteOut = null;
    ZipOutputStream zipOut = null;
    ZipEntry zipEntry = null;
    try {
      byteOut = new ByteArrayOutputStream();
      zipOut = new ZipOutputStream(byteOut);
      // The archive holds exactly one entry, named by StringDecoder.
      zipEntry = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
      zipOut.putNextEntry(zipEntry);
      // getBytes with a named charset can throw UnsupportedEncodingException, an IOException,
      // which the catch below handles.
      zipOut.write(originalStr.getBytes(charset));
      zipOut.closeEntry();
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    } finally {
      if (null != zipOut) {
        try {
          zipOut.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    // the archive is only complete once the zip stream has been closed
    return byteOut.toByteArray();
  }

  /**
   * 解压zip字符串数据
   *
   * @param compressed zip压缩后的字符串
   * @return 解压后的数据, if compressed is null return null
   */
  public static String decompressFromZip(byte[] compressed) {
    // Only null is rejected; an empty array reaches the zip reader, which finds no entry.
    if (null == compressed) {
      return null;
    }
    ByteArrayOutputStream byteOut = null;
    ByteArrayInputStream byteIn = null;
    ZipInputStream zipIn = null;
    String originalStr = null;
    try {
      byteOut = new ByteArrayOutputStream();
      byteIn = new ByteArrayInputStream(compressed);
      zipIn = new ZipInputStream(byteIn);
      // Only the first entry is read; any later entries are ignored.
      zipIn.getNextEntry();
      byte[] b = new byte[1024];
      int length;
      while ((length = zipIn.read(b)) != -1) {
        byteOut.write(b, 0, length);
      }
      // On an IOException this line is skipped, so null is returned.
      originalStr = byteOut.toString(charset);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (null != zipIn) {
        try {
          zipIn.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (null != byteIn) {
        try {
          byteIn.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (null != byteOut) {
        try {
          byteOut.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return originalStr;
  }

  /**
   * A single inflate call into a 2955-byte buffer, and the string is built from the len bytes
   * written. nowrap true expects raw deflate data with no zlib header.
   */
  public static String inflateToString(byte[] compressed, int initialSize,
      boolean nowrap) {
    if (compressed == null) {
      return null;
    }
    try {
      Inflater decompresser = new Inflater(nowrap);
      decompresser.setInput(compressed);
      byte[] result = new byte[2955];
      int len = decompresser.inflate(result);
      decompresser.end();
      // Any failure, including an unknown charset or bad data, is printed and gives null.
      return new String(Arrays.copyOf(result, len), charset);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static byte[] deflateString(String target, int level, boolean nowrap) {
    if (TextUtils.isEmpty(target)) {
      return null;
    }
    try {
      byte[] array;
      array = target.getBytes(charset);
      // The buffer is sized to the input length plus a quarter of it, rounded up, plus 10: for 100
      // bytes, 25 + 100 + 10 = 135.
      byte[] output = new byte[new Double(Math.ceil(array.length * 0.25F))
          .intValue() + array.length + 10];
      Deflater compresser = new Deflater(level, nowrap);
      compresser.setInput(target.getBytes(charset));
      // finish() marks the input as complete, so one deflate call can write the whole stream.
      compresser.finish();
      int len = compresser.deflate(output);
      compresser.end();
      // Trimmed to the bytes actually written.
      return Arrays.copyOf(output, len);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

}
