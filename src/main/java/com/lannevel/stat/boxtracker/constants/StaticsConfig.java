/*
 * Holds the SDK's debug flag and version, plus three annotation types that serve as holders of
 * string key constants: fixed device and session fields, game-client fields, and per-event fields
 * that change. getEventsArray loads the last holder by its binary name through reflection and
 * returns the value of every field it declares. A constant added there therefore appears in the
 * returned array with no other change.
 */
package com.lannevel.stat.boxtracker.constants;

import java.lang.reflect.Field;

public class StaticsConfig {
    /**
     * Public and not final, so any code can switch it at runtime; it starts as true.
     */
    public static boolean DEBUG = true;
    public final static int SDK_VERSION_CODE = 1;
    // sdk版本号
    public final static String SDK_VERSION_NAME = "1.0.0";

    // 通过反射收集 TrackerEventAlteringParams 中所有常量的取值
    public static String[] getEventsArray() {
        String[] result = null;
        try {
            // The "$" marks a nested type in the binary name. Renaming or moving the annotation
            // makes forName throw, and the catch below then leaves the result null.
            Class<?> clazz = Class.forName("com.lannevel.stat.boxtracker.constants.StaticsConfig$TrackerEventAlteringParams");
            Field[] fields = clazz.getDeclaredFields();

            // Fields declared in an annotation type are implicitly public static final, so
            // get(null) needs no instance. The order of getDeclaredFields is not guaranteed to
            // follow source order.
            result = new String[fields.length];
            for (int i = 0; i < fields.length; i++) {
                // With the fourteen constants declared below, the result holds fourteen strings
                // such as "event_name" and "refer".
                result[i] = fields[i].get(null).toString();
            }

        } catch (Exception e) {
            // Any failure is only printed. The method returns null, or a partly filled array if
            // the failure happens after allocation, so callers must handle both.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 埋点数据事件上报
     */
    public @interface TrackerEventHardCodeParams {

        String IMEI = "imei";
        String ANDROID_ID = "android_id";
        String SYSTEM_VERSION = "system_version";
        String CHANNEL_NAME = "channel_name";
        String GAME_NAME = "game_name";
        String MODE = "mode";
        String SESSION_ID = "session_id";
        String ACT_PAGE = "act_page";
        String APPBOX_USE_CAPACITY = "appbox_use_capacity";
        String REFER = "refer";
        String VERSION_NAME = "version_name";
        String DISPLAY_METRICS = "display_metrics";
        String WIFI_MAC_ADDR = "wifi_mac_addr";
        String MAC_ADDR = "mac_addr";
        String DEVICE_ID = "device_id";
        String DEVICE_SERIAL = "device_serial";;
        String PHONE_MANUFACTURER = "phone_manufacturer";
        String PHONE_MODEL = "phone_model";
        String PHONE_BRAND = "phone_brand";
        String OPERATOR = "operator";
        String NETWORK = "network";
        String CPU_CORE_NUM = "cpu_core_num";
        String CPU_INFO = "cpu_info";
        String TOTAL_RAM = "total_ram";
        String REMAIN_CAPACITY = "remain_capacity";
        String TOTAL_CAPACITY = "total_capacity";
        String REPORT_ID = "report_id";//上报请求ID
        String TIMESTAMP = "timestamp";//时间戳
        String SYSTEM_TIME = "system_time";//时间
        String EVENTS_ARRAY_KEY = "events";
        String EVENT_ID = "event_id";//事件ID
        String EVENT_NAME = "event_name";//事件名称

    }




    /**
     * The values mix snake_case and camelCase, for example "game_id" and "batteryLevel". They are
     * kept exactly as written, because a change alters the key string itself.
     */
    public @interface GameTrackerEventHardCodeParams {
        String USER_ID = "user_id";
        String PLATFORM_NAME = "platform_name";
        String SYSTEM_VERSION = "system_version";
        String SDKVERSION = "SDKVersion";
        String GAME_ID = "game_id";
        String GAME_NAME = "game_name";
        String CHANNEL_NAME = "channel_name";
        String NETWORK_TYPE = "network_type";
        String APP_ID = "app_id";
        String BATTERYLEVEL = "batteryLevel";
        String PIXELRATIO = "pixelRatio";
        String SCREENWIDTH = "screenWidth";
        String SCREENHEIGHT = "screenHeight";
        String WINDOWWIDTH = "windowWidth";
        String WINDOWHEIGHT = "windowHeight";
        String COUNTRY = "country";
        String PROVINCE = "province";
        String CITY = "city";
        String NICK_NAME = "nick_name";
        String DEVICE_ID = "device_id";
        String GENDER = "gender";
        String AVATAR = "avatar";
        String BRAND = "brand";
        String MODEL = "model";
        String OPEN_ID = "open_id";
        String ROOM_ID = "room_id";
        String LQ_TOKEN_ID = "lq_token_id";
        String LAUNCH_ID = "launch_id";
    }


    /**
     * getEventsArray returns every field declared here, so each added member must be a constant
     * with a non-null value.
     */
    public @interface TrackerEventAlteringParams {
        String EVENT_NAME = "event_name";//事件名称
        String REFER = "refer";//页面来源
        String USER_ID = "user_id";//用户标识
        String TO_PAGE = "to_page";//跳转页面
        String INSIDE_INSTALL = "inside_install";
        String TO_MODULE = "to_module";//跳转模块
        String PACKAGE_NAME = "package_name";//包名
        String TG_STA = "tg_sta";
        String ACT_MODULE = "act_module";//模块ID
        String ACT_PAGE = "act_page";
        String ACT_ITEM = "act_item";
        String ACT_ITEMINDEX = "act_itemindex";
        String TG_ID = "tg_id";
        String TG_I = "tg_i";
    }

}
