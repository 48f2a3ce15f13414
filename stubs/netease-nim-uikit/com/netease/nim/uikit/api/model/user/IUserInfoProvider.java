// Stand-in for the NetEase NIM UIKit (a source module that ships with the NIM SDK): written from the
// app's calls only.
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** Hands out what is known of an account (name, avatar), or null when nothing is. */
public interface IUserInfoProvider<T extends UserInfo> {
    T getUserInfo(String account);
}
