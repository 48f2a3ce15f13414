/*
 * Logs the user in through WeChat. A tap on the login button checks the network and that WeChat is
 * installed, then sends an authorization request. The authorization code comes back as an event,
 * and handleEvent passes it to requestLogin, which asks UserManager to log in with it. On success
 * the main screen starts, the session is set up and this screen finishes. On failure only a toast
 * is shown, so the user can tap again.
 */
package com.lannevel.poros.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.utils.SessionManager;
import com.lannevel.poros.utils.UserManager;
import com.lannevel.poros.wxapi.ShareHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class PorosWechatLoginActivity extends BaseActivity {

    private void requestLogin(String code) {
        System.out.println("code:" + code);
        UserManager.getInstance().loginByWechat(code, new UserManager.LoginListener() {
            @Override
            public void onSuccess() {
                startActivity(new Intent(PorosWechatLoginActivity.this, MainActivity.class));
                SessionManager.initSession();
                // Finishing removes the login screen, so Back from the main screen does not return
                // here.
                finish();
            }

            @Override
            public void onFailure() {
                // The screen stays open, so a new tap starts a fresh authorization request.
                Toast.makeText(PorosWechatLoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void readArguments(Bundle bundle) {
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        // event 4 carries the auth code returned by WeChat
        if (event.getWhat() == 4) {
            String code = (String) event.getData();
            requestLogin(code);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        findViewById(R.id.login_by_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetAvailable(PorosWechatLoginActivity.this)) {
                    SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks WeChat for access to the user's profile information,
                    // not only a silent login.
                    req.scope = "snsapi_userinfo";
                    // Appending the current time in milliseconds gives each request a different
                    // state value.
                    req.state = "state" + System.currentTimeMillis();
                    // Without the WeChat app the request cannot be sent, so the user is told to
                    // install it instead.
                    if (ShareHelper.getInstance(PorosWechatLoginActivity.this).getWxApi().isWXAppInstalled()) {
                        ShareHelper.getInstance(PorosWechatLoginActivity.this).getWxApi().sendReq(req);
                    } else {
                        Toast.makeText(PorosWechatLoginActivity.this, "请先安装微信", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PorosWechatLoginActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_wechat_login_activity;
    }

    @Override
    protected String getPageName() {
        return "LOGIN";
    }
}
