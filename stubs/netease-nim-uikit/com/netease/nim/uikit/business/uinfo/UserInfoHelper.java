// Stand-in for the NetEase NIM UIKit (a source module that ships with the NIM SDK): written from the
// app's calls only.
package com.netease.nim.uikit.business.uinfo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public final class UserInfoHelper {
    private UserInfoHelper() {
    }

    /** The name the IM server knows for the account, else the account itself. */
    public static String getUserName(String account) {
        for (NimUserInfo info : NIMClient.getService(UserService.class).getAllUserInfo()) {
            if (info.getAccount().equals(account) && info.getName() != null && !info.getName().isEmpty()) {
                return info.getName();
            }
        }
        return account;
    }
}
