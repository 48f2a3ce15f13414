// Stand-in for NetEase Yidun one-click login (carrier number login): written from the app's calls only.
// No carrier gateway can be reached, so no number is ever fetched and the app keeps its SMS-code login.
package com.netease.nis.quicklogin;

import android.content.Context;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    private static final QuickLogin INSTANCE = new QuickLogin();

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String businessId) {
    }

    public void setDebugMode(boolean debug) {
    }

    /** Whether the user agreed to the carrier's privacy terms. */
    public void setPrivacyState(boolean agreed) {
    }

    /** Fetches the masked number of the SIM's carrier: there is no carrier gateway, so it fails. */
    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        listener.onGetMobileNumberError(null, "no carrier network");
    }

    /** Trades the fetched number for a login token: without a number there is none. */
    public void onePass(QuickLoginTokenListener listener) {
        listener.onGetTokenError(null, -1, "no carrier network");
    }
}
