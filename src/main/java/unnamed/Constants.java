/*
 * Shared constants: a charset name decoded at class load and the integer result code 1008.
 */
package unnamed;

public class Constants {

  public static final String charset = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final int resultCode = 1008;

}
