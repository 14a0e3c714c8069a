/*
 * Empty base class that makes its subclasses Serializable.
 */
package unnamed;

import java.io.Serializable;

public class BaseParams implements Serializable {
}
