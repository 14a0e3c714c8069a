package unnamed;

import java.math.BigDecimal;

public class DecimalHelper {
    /** The float as the double it reads as (0.1f gives 0.1, not 0.10000000149). */
    public static double toDouble(float value) {
        return new BigDecimal(String.valueOf(value)).doubleValue();
    }
}
