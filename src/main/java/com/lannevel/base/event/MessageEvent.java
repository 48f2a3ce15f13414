package com.lannevel.base.event;

/** An event on EventBus with a code and an optional payload. */
public class MessageEvent<T> {
    private final int code;
    private final T data;

    public MessageEvent(int code) {
        this(code, null);
    }

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
