/*
 * Wraps an API answer's code, message and data in an immutable holder; only the data's type varies
 * per call.
 */
package com.jalrara.baselibs.net.response;

import androidx.annotation.Nullable;

/**
 * The server's envelope of every API answer: a code ("0" is success), a message and the data.
 */
public class BaseResponse<T> {
    public static final String CODE_SUCCESS = "0";

    private final String code;
    @Nullable
    private final String msg;
    @Nullable
    private final T data;

    public BaseResponse(String code, @Nullable String msg, @Nullable T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    @Nullable
    public String getMsg() {
        return msg;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public boolean isSuccessful() {
        // The constant comes first, so a null code gives false rather than a NullPointerException;
        // "200", for example, counts as a failure.
        return CODE_SUCCESS.equals(code);
    }
}
