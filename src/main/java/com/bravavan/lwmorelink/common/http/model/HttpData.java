package com.bravavan.lwmorelink.common.http.model;

/**
 * The server's reply: status 0 is success, 401 a missing or expired login, other values a failure
 * with msg for the user.
 */
public class HttpData<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
