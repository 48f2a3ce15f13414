/*
 * Detects Honor devices and whether they run MagicUI or MagicOS. The build property is read
 * through reflection on the hidden android.os.SystemProperties class. Lookup failures are logged
 * and turned into an empty string, so the checks answer false instead of throwing.
 */
package analytics;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HonorDeviceUtil {
    public static boolean isHonor() {
        // The comparison ignores case, so "honor" and "HONOR" both match.
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    public static boolean isHonorWithoutMagicUi(){
        return isHonor() && !isMagicUi();
    }

    /**
     * True only when ro.build.version.emui contains "MagicUI" or "MagicOS"; an empty or missing
     * value gives false.
     */
    public static boolean isMagicUi() {
        String sBuildVerison = getSystemProperty("ro.build.version.emui");
        if (!TextUtils.isEmpty(sBuildVerison) && (sBuildVerison.contains("MagicUI") || sBuildVerison.contains("MagicOS"))) {
            return true;
        }
        return false;
    }

    public static String getSystemProperty(String propName) {
        String line;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getDeclaredMethod("get", String.class);
            // get is static, so the class object passed as the receiver is ignored.
            line = (String) get.invoke(clazz, propName);
        } catch (ClassNotFoundException ClassNotFound) {
            LogUtils.i("HONOR", "getBuildVersion ClassNotFoundException"+ClassNotFound.getMessage());
            line = "";
        } catch (NoSuchMethodException NoSuchMethod) {
            LogUtils.i("HONOR", "getBuildVersion NoSuchMethodException"+NoSuchMethod.getMessage());
            line = "";
        } catch (IllegalAccessException IllegalAccess) {
            LogUtils.i("HONOR", "getBuildVersion IllegalAccessException"+IllegalAccess.getMessage());
            line = "";
        } catch (InvocationTargetException InvocationTarget) {
            LogUtils.i("HONOR", "getBuildVersion InvocationTargetException"+InvocationTarget.getMessage());
            line = "";
        }catch (Exception ex) {
            LogUtils.i("HONOR", "getBuildVersion Exception"+ex.getMessage());
            line = "";
        }
        // Every call logs the final value, including the empty fallback.
        LogUtils.i("HONOR", "getBuildVersion: " + line);
        return line;
    }
}
