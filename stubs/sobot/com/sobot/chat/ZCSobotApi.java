// Stand-in for the Sobot customer-service SDK (com.sobot.chat), which no registry serves. There is
// no customer-service server here: no chat window opens and no message is ever unread; what the app
// tells it (the signed-in partner) is kept.
package com.sobot.chat;

import android.content.Context;

public class ZCSobotApi {
    private static String partnerId = "";

    public static void initSobotSDK(Context context, String appKey, String partnerId) {
        ZCSobotApi.partnerId = partnerId == null ? "" : partnerId;
    }

    public static void openZCChat(Context context, String partnerId) {
        ZCSobotApi.partnerId = partnerId == null ? "" : partnerId;
    }

    public static int getUnReadMessage(Context context, String partnerId) {
        return 0;
    }

    /** Signs the current partner out of the customer-service session. */
    public static void outCurrentUserZCLibInfo(Context context, String reason) {
        partnerId = "";
    }
}
