/*
 * A single lazily created instance builds a SendMessageToWX request for a web page or an image and
 * sends it through the shared IWXAPI. shareArticle stores the share id and room before sending so
 * they can be read back when the result arrives; shareImage leaves them as they were.
 */
package app.wechat;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares to WeChat through the app's IWXAPI (WXApiHolder), and keeps the share id and room of the
 * last article shared, which WXEntryActivity reports with the share result.
 */
public class WeChatShareHelper {
    private static WeChatShareHelper instance;

    private String sourceName;
    private String sourceTag;

    /**
     * Synchronized so two threads calling at once still get one instance.
     */
    public static synchronized WeChatShareHelper getInstance() {
        if (instance == null) {
            instance = new WeChatShareHelper();
        }
        return instance;
    }

    public IWXAPI getApi() {
        return WXApiHolder.Companion.getOrCreate(Utils.getApp()).getIwxApi();
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    /** A web page: scene 0 is a chat, 1 the moments timeline. */
    public void shareArticle(Context context, int scene, String url, String title, String description,
                             String thumbUrl, String roomId, String shareId) {
        // Overwritten on each article share, so only the latest pair is kept.
        sourceName = shareId;
        sourceTag = roomId;
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        send(message, "webpage", scene);
    }

    public void shareImage(Bitmap bitmap) {
        // Image shares always go to a chat (WXSceneSession); the caller cannot pick a scene.
        send(new WXMediaMessage(new WXImageObject(bitmap)), "img", SendMessageToWX.Req.WXSceneSession);
    }

    private void send(WXMediaMessage message, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type followed by the millisecond clock, so requests differ by
        // kind and by time.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        getApi().sendReq(req);
    }
}
