/*
 * Reads the business payload of an offline push message from a launching Intent, choosing where to
 * look by device brand and manufacturer. getPushExt first reads the "ext" extra. If that is empty,
 * devices matched by isXiaomi fall back to a serialized message read through a reflective getExtra
 * call, and devices matched by isOppoFamily fall back to the "entity" extra. Brand and
 * manufacturer come from Build and are kept in static fields, fetched again only while still
 * empty.
 */
package app.push;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

/**
 * 离线厂商属性辅助
 */
public final class PushVendorHelper {

    private static String brand = "";
    private static String manufacturer = "";
    private static String extKey = "ext"; // 厂商消息扩展字段的key
    private static String messageKey = "key_message"; // 厂商消息

    public static String getBrand() {
        // Checked again inside the lock, so callers racing on first use assign the field once. An
        // empty Build value is fetched again on the next call.
        if (brand == null || brand.isEmpty()) {
            synchronized (PushVendorHelper.class) {
                if (brand == null || brand.isEmpty()) {
                    brand = Build.BRAND;
                    Log.i("TUIBuild", "get BRAND by Build.BRAND :" + brand);
                }
            }
        }
        return brand;
    }

    public static String getManufacturer() {
        if (manufacturer == null || manufacturer.isEmpty()) {
            synchronized (PushVendorHelper.class) {
                if (manufacturer == null || manufacturer.isEmpty()) {
                    manufacturer = Build.MANUFACTURER;
                    Log.i("TUIBuild", "get MANUFACTURER by Build.MANUFACTURER :" + manufacturer);
                }
            }
        }
        return manufacturer;
    }

    /**
     * 获取推送自定义数据中 entity 对应的值
     *
     * @param bundle Intent 的bundle数据
     */
    public static String getEntity(Bundle bundle) {
        // Each key is logged until "entity" is met, whose value is returned as a string. Later
        // keys are not logged, and null comes back when the key is absent.
        Set<String> keys = bundle.keySet();
        if (keys != null) {
            for (String key : keys) {
                Object val = bundle.get(key);

                Log.i("TUIBuild", "push custom data key: " + key + " value: " + val);
                if (TextUtils.equals("entity", key)) {
                    return val.toString();
                }
            }
        }
        return null;
    }

    /**
     * 获取离线消息的业务数据
     */
    public static String getPushExt(Intent intent) {
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                String ext = bundle.getString(extKey);
                // The vendor fallbacks run only when the "ext" extra is missing or empty. On other
                // devices that null or empty value is returned unchanged.
                if (TextUtils.isEmpty(ext)) {
                    if (isXiaomi()) {
                        ext = getXiaomiExt(bundle);
                    } else if (isOppoFamily()) {
                        ext = PushVendorHelper.getEntity(bundle);
                    }
                }
                Log.d("PUSH_X", "PUSH_X--->1 " + ext);
                return ext;
            }
        }
        Log.d("PUSH_X", "PUSH_X--->2");
        return null;
    }

    public static boolean isOppoFamily() {
        // Each name is compared case-insensitively against both Build fields, so a device matches
        // if either its brand or its manufacturer is one of the three.
        return "oppo".equalsIgnoreCase(getBrand()) || "realme".equalsIgnoreCase(getBrand()) || "oneplus".equalsIgnoreCase(getBrand())
                || "oppo".equalsIgnoreCase(getManufacturer()) || "realme".equalsIgnoreCase(getManufacturer())
                || "oneplus".equalsIgnoreCase(getManufacturer());
    }

    /**
     * 获取小米离线消息的扩展数据
     *
     * @param bundle Intent 的bundle数据
     */
    public static String getXiaomiExt(Bundle bundle) {
        Map messageMap = null;
        try {
            // A missing extra, or a message class without a public getExtra, throws here. The
            // failure is caught and logged, and messageMap stays null.
            final Serializable msg = bundle.getSerializable(messageKey);
            final Method getExtra = msg.getClass().getMethod("getExtra");
            messageMap = (Map) getExtra.invoke(msg);
        } catch (Exception e) {
            Log.e("TUIBuild", "getXiaomiMessage e = " + e);
        }

        if (messageMap == null) {
            Log.e("TUIBuild", "getXiaomiMessage is null");
            // An unreadable message gives an empty string, while a readable map without "ext"
            // gives null.
            return "";
        }

        Object object = messageMap.get(extKey);
        if (object != null) {
            return object.toString();
        }
        return null;
    }

    public static boolean isXiaomi() {
        // Like isOppoFamily, either Build field is enough to match, ignoring case.
        return "xiaomi".equalsIgnoreCase(getBrand()) || "xiaomi".equalsIgnoreCase(getManufacturer());
    }
}
