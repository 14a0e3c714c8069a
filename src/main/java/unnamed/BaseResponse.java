/*
 * Serializable response type that carries every field of AdSettings.
 */
package unnamed;

import java.io.Serializable;

public class BaseResponse extends AdSettings implements Serializable {
}
