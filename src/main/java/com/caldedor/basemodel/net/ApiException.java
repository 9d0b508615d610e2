package com.caldedor.basemodel.net;

/**
 * A reply the server answered with a non-success code, carrying that code and its message.
 */
public class ApiException extends Exception {
    private final int errcode;
    private final String errmsg;

    public ApiException(int errcode, String errmsg) {
        // The message also goes to Throwable, so getMessage equals getErrmsg.
        super(errmsg);
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
