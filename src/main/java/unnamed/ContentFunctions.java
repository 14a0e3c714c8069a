/*
 * Joins ApplicationHolder and FunctionInnerBuy into one type that also holds a constant string.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface ContentFunctions extends ApplicationHolder, FunctionInnerBuy {
    String decodedText = StringDecoder.decode(new byte[]{}, new byte[]{});
}
