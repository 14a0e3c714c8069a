/*
 * Identifies a module to the SDK setup code: codeName gives its name, taken from StringDecoder,
 * and getCode gives a fixed numeric code.
 */
package com.talratra.guang.content.base;

import unnamed.BaseSdkInitializer;
import unnamed.IGetModuleCode;
import unnamed.StringDecoder;

/**
 * 资讯模块
 *
 */

public final class ContentBaseModule extends BaseSdkInitializer implements IGetModuleCode {

    @Override
    public String codeName() {
        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        // elapsed-time check; prints only when the threshold is exceeded
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed module code; it does not depend on any state or on codeName.
        return 3001;
    }
}
