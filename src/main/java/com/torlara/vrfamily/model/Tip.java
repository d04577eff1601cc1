/*
 * Immutable pair of a code and a message; with no getters, its fields can only be read
 * reflectively.
 */
package com.torlara.vrfamily.model;

/**
 * 服务器返回的状态码与提示信息
 */
public class Tip {
    private final int code;
    private final String msg;

    public Tip(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
