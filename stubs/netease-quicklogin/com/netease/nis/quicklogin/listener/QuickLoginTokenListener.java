// Stand-in for NetEase Yidun one-click login (carrier number login): written from the app's calls only.
// No carrier gateway can be reached, so no number is ever fetched and the app keeps its SMS-code login.
package com.netease.nis.quicklogin.listener;

/** Result of the one-click login itself: the carrier token to log in with. */
public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String ydToken, String accessCode);

    void onGetTokenError(String ydToken, int code, String msg);

    default void onCancelGetToken() {
    }

    default void onGetMobileNumberError(String ydToken, int code, String msg) {
    }
}
