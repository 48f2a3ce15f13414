// Stand-in for the ByteDance AppLog SDK's response model base (the SDK is not served): a model is
// made with its no-argument constructor and its public fields of plain types filled from the JSON
// keys of the same name.
package app.tracking;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class JsonModel {
    public static <T extends JsonModel> T fromJson(JSONObject json, Class<T> clazz) {
        if (json == null) return null;
        try {
            T model = clazz.getDeclaredConstructor().newInstance();
            for (Field f : clazz.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || !json.has(f.getName())) continue;
                Class<?> t = f.getType();
                if (t == String.class) f.set(model, json.optString(f.getName()));
                else if (t == int.class) f.setInt(model, json.optInt(f.getName()));
                else if (t == long.class) f.setLong(model, json.optLong(f.getName()));
                else if (t == boolean.class) f.setBoolean(model, json.optBoolean(f.getName()));
                else if (t == double.class) f.setDouble(model, json.optDouble(f.getName()));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
