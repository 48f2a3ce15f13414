package com.lannevel.base.utils;

import com.google.gson.Gson;

/** Reads JSON text into a class. */
public final class GsonUtil {
    private GsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
