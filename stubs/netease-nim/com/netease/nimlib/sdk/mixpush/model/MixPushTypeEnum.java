// Stand-in for the NetEase NIM SDK's mix-push part (vendor push): written from the app's calls
// only. No push vendor is reachable in-process, so no token or click ever arrives.
package com.netease.nimlib.sdk.mixpush.model;

public enum MixPushTypeEnum {
    HUA_WEI, XIAO_MI, VIVO, OPPO
}
