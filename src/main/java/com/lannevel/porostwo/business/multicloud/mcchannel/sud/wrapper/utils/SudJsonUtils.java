/*
 * Wraps one shared Gson, built with HTML escaping disabled so characters such as < > & are written
 * as they are, for turning objects into JSON and back.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SudJsonUtils {
    /**
     * Holder class: the Gson is created when this nested class is first accessed, which at the
     * latest is the first getGson call.
     */
    public static class InnerClass {
        public static Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        // Any parse failure is printed and swallowed, so callers get null instead of an exception
        // and must check for it.
        try {
            return getGson().fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Gson getGson() {
        return InnerClass.gson;
    }

    public static String toJson(Object object) {
        return getGson().toJson(object);
    }
}
