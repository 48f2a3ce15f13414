package com.lannevel.poros.wxapi;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import app.wechat.WeChatShareHelper;

/**
 * The older screens' WeChat share: a web page (the group invitation) shared to a WeChat chat
 * through the app's WeChat share helper.
 */
public class ShareHelper {
    private static ShareHelper instance;

    public static synchronized ShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    /** type is the share's kind as the screens give it; the page goes to a WeChat chat. */
    public void shareUrl(Activity activity, int type, String url, String title, String description, String icon) {
        WeChatShareHelper.getInstance().shareArticle(activity, SendMessageToWX.Req.WXSceneSession, url, title,
                description, icon, null, null);
    }
}
