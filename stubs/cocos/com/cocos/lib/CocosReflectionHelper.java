// Stand-in for the Cocos engine's CocosReflectionHelper (com.cocos.lib), which no registry serves:
// reads a static constant and calls a method by name through reflection; null when that fails.
package com.cocos.lib;

import android.util.Log;

import java.lang.reflect.Method;

public final class CocosReflectionHelper {
    private CocosReflectionHelper() {}

    public static Object getConstantValue(Class<?> cls, String name) {
        try {
            return cls.getDeclaredField(name).get(null);
        } catch (Exception e) {
            Log.e("CocosReflectionHelper", "no constant " + name, e);
            return null;
        }
    }

    public static Object invokeInstanceMethod(Object target, String name, Class<?>[] paramTypes, Object[] args) {
        try {
            Method m = target.getClass().getMethod(name, paramTypes);
            return m.invoke(target, args);
        } catch (Exception e) {
            Log.e("CocosReflectionHelper", "can't call " + name, e);
            return null;
        }
    }
}
