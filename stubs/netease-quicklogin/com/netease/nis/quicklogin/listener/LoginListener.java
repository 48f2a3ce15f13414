// Stand-in for NetEase Yidun one-click login (carrier number login): written from the app's calls only.
// No carrier gateway can be reached, so no number is ever fetched and the app keeps its SMS-code login.
package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

/** Hears the one-click login page; true when the app handled the event itself. */
public interface LoginListener {
    boolean onDisagreePrivacy(TextView privacyTv, Button btnLogin);
}
