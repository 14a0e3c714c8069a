// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib): an HTTP answer that is not OK.
package org.lzh.framework.updatepluginlib.impl;

public class HttpException extends RuntimeException {
    public HttpException(int code, String message) {
        super(code + " " + message);
    }
}
