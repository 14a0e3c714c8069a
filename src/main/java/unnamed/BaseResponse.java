package unnamed;

import java.io.Serializable;

public class BaseResponse implements Serializable {
}
