package com.lannevel.base.event;

/**
 * An event the older screens post on EventBus: a code (read as getCode or getType) and an optional
 * payload.
 */
public class BaseEvent<T> {
    private final int code;
    private final T data;

    public BaseEvent(int code) {
        this(code, null);
    }

    public BaseEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return code;
    }

    public T getData() {
        return data;
    }
}
