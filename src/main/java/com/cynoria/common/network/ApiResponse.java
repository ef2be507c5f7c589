package com.cynoria.common.network;

/**
 * The envelope every backend endpoint answers with: a code (200 is success, 401/403 an expired
 * token, 1010 a login on another device, anything else an error whose text is in msg) and the
 * payload in result.
 */
public class ApiResponse<T> {

    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ApiResponse{code=" + code + ", msg='" + msg + "', result=" + result + "}";
    }
}
