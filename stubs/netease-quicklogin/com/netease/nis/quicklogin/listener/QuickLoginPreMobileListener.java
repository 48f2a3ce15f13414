// Stand-in for NetEase Yidun one-click login (carrier number login): written from the app's calls only.
// No carrier gateway can be reached, so no number is ever fetched and the app keeps its SMS-code login.
package com.netease.nis.quicklogin.listener;

import org.json.JSONObject;

/** Result of fetching the masked phone number. */
public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String ydToken, String mobileNumber);

    void onGetMobileNumberError(String ydToken, String msg);

    default boolean onExtendMsg(JSONObject extendMsg) {
        return false;
    }

    default void onGetTokenSuccess(String ydToken, String accessCode) {
    }

    default void onGetTokenError(String ydToken, int code, String msg) {
    }
}
