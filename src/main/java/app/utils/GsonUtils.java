/*
 * Static Gson helpers that catch any Throwable, print it and return null, or "" when serializing
 * fails; all share the public gson field, so replacing it changes every call.
 */
package app.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GsonUtils {

    public static Gson gson = new Gson();

    public static <T> T fromJsonType(String json, TypeToken<T> type) {
        T t;
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // TypeToken keeps generic arguments, e.g. new TypeToken<List<Item>>(){}, which the
            // Class overload below cannot express.
            Type typeToken = type.getType();
            t = gson.fromJson(json, typeToken);
        } catch (Throwable e) {
            t = null;
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        T t;
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            t = gson.fromJson(json, clazz);
        } catch (Throwable e) {
            t = null;
            e.printStackTrace();
        }
        return t;
    }

    public static String toJson(Object object) {
        // Unlike JsonUtils.toJson, null input returns null rather than the text "null".
        if (null == object) {
            return null;
        }
        try {
            return gson.toJson(object);
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

}
