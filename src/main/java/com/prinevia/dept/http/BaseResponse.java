package com.prinevia.dept.http;

/**
 * The server's envelope {"code":...,"data":...}. data is the JSON text of an object or array, or
 * the plain text of a string or other value; null when absent.
 */
public class BaseResponse {

    private int code;
    private String data;

    public BaseResponse(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
