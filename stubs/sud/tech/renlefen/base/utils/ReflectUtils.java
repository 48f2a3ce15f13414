// Stand-in for the game SDK's reflection helper (tech.renlefen.base.utils), which no registry serves:
// sets a declared field of the class on the object; a field the class lacks is logged and skipped.
package tech.renlefen.base.utils;

import android.util.Log;

import java.lang.reflect.Field;

public final class ReflectUtils {
    private ReflectUtils() {}

    public static void setField(Class<?> type, Object target, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            Log.w("ReflectUtils", "setField " + type.getName() + "." + name + ": " + e);
        }
    }
}
