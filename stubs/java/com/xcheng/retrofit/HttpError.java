/*
 * Stand-in for com.xcheng.retrofit.HttpError: a failed call, with a readable message and the body
 * or Tip that came with it.
 */
package com.xcheng.retrofit;

public class HttpError extends RuntimeException {
    public final String msg;
    public final transient Object body;

    public HttpError(String msg, Object body) {
        super(msg);
        this.msg = msg;
        this.body = body;
    }
}
