/*
 * Receives callbacks from WeChat through the shared API held by WeChatShareHelper and forwards
 * results into the app, finishing itself after each request or response. An incoming show-message
 * request hands its extra string to DeepLinkHandler for routing. A response is split by type and
 * error code: mini-program launches go to RoomViewModel, successful authorisations post their code
 * to ApplicationViewModel, successful shares send an analytics event, and other failures are
 * recorded as a failed login event.
 */
package com.lannevel.poros.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.lannevel.porostwo.business.router.DeepLinkHandler;
import com.lannevel.poros.PorosApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;

import app.utils.LogUtils2;

import app.cloud.log.Reporter;

import analytics.EventReporter;

import app.media.utils.RoomViewModel;
import com.lannevel.porostwo.ApplicationViewModel;

import app.wechat.WeChatPayHelper;
import app.wechat.WeChatShareHelper;

public class WXEntryActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131560442);
    WeChatShareHelper.getInstance().getApi().handleIntent(getIntent(), new IWXAPIEventHandler() {
      @Override
      public void onReq(BaseReq baseReq) {
        // Requests of other types, or of this type but another class, are not routed, yet the
        // activity still finishes.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
          if (baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage microsoftMsg = showReq.message;
            String messageExt = microsoftMsg.messageExt;
            DeepLinkHandler.INSTANCE.parseRouteJson(messageExt);
          }
        }
        WXEntryActivity.this.finish();
      }

      @Override
      public void onResp(BaseResp baseResp) {

        LogUtils2.logWithTag("WXEntryActivity", "onResp errCode:" + baseResp.errCode);

        // Mini-program responses are handled before the error-code check, so they reach
        // RoomViewModel whatever their errCode.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM ) {
          WXLaunchMiniProgram.Resp resp2 = (WXLaunchMiniProgram.Resp) baseResp;
          String extMsg = resp2.extMsg;

          // postValue may be called from any thread and delivers to observers later on the main
          // thread, so observers may receive it after this activity has finished.
          PorosApplication.instance.getViewModel(RoomViewModel.class).getWxMiniProgramResp().postValue(resp2);
          Reporter.INSTANCE.report("WXEntryActivity miniProgram payResult: " + extMsg);

        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
          // Any successful response that is not a share is treated as an authorisation and cast to
          // SendAuth.Resp; its code becomes the pending WeChat login code.
          if (baseResp.getType() != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            final String Authcode = authResp.code;
            PorosApplication.instance.getViewModel(ApplicationViewModel.class).getLoginWebChatCode().postValue(Authcode);
          }
          if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            HashMap<String, String> params = new HashMap<>();
            params.put("client_type", "C");
            params.put("room_type", "platform_room");
            params.put("share_to", "wechat");
            // The share id and room id are taken from the source name and tag currently held by
            // WeChatShareHelper.
            params.put("share_id", WeChatShareHelper.getInstance().getSourceName());
            params.put("room_id", WeChatShareHelper.getInstance().getSourceTag());
            EventReporter.reportEventWithParams("all_share_room_result", params);

            LogUtils2.log("====2");
          }

          // Every successful response, share or login, is reported with its error code and type.
          Reporter.INSTANCE.report(
              "WXEntryActivity onResp errCode:" + baseResp.errCode + " baseResp.getType():" + baseResp.getType());
        } else {
          // Reached for any non-mini-program response with a nonzero errCode; the code and its
          // text from WeChatPayHelper are logged as a failed WeChat login.
          HashMap<String, String> params = new HashMap<>();
          params.put("login_third_party", "wechat");
          params.put("login_result", "failed");
          params.put("login_code", String.valueOf(baseResp.errCode));
          params.put("login_code_desc", WeChatPayHelper.getPayMessage(baseResp.errCode));
          EventReporter.reportEventWithParams("b_user_login", params);
        }

        // Finishes on every response path, so each launch of this activity handles a single
        // callback.
        WXEntryActivity.this.finish();
      }
    });
  }
}
