/*
 * Shows a splash screen for 1.5 seconds and then routes the user. A stored token is tried with
 * UserManager.loginByToken, which leads to the main screen on success. A missing or rejected token
 * leads to the WeChat login screen. The routing runs as a delayed Handler task, and onDestroy
 * cancels it.
 */
package com.lannevel.poros.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.utils.PrefsUtil;
import com.lannevel.poros.utils.SessionManager;
import com.lannevel.poros.utils.UserManager;

public class PorosWelcomeActivity extends BaseActivity {

    /**
     * A no-argument Handler binds to the looper of the thread that creates the activity, so the
     * routing task runs on that thread.
     */
    private final Handler mHandler = new Handler();
    private Runnable mRoutingTask;

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRoutingTask = new Runnable() {
            @Override
            public void run() {
                String mToken = PrefsUtil.getString("file_user_account_data", "key_user_account_token", "");
                // An empty string, which is the default when nothing is stored, skips the network
                // login and goes straight to the login screen.
                if (mToken.length() > 0) {
                    UserManager.getInstance().loginByToken(mToken, new UserManager.AccountCallback() {
                        @Override
                        public void onSuccess() {
                            SessionManager.initSession();
                            startActivity(new Intent(PorosWelcomeActivity.this, MainActivity.class));
                            finish();
                        }

                        @Override
                        public void onFailure() {
                            // Clearing the rejected token makes the next start go straight to
                            // login instead of trying the same token again.
                            PrefsUtil.putString("file_user_account_data", "key_user_account_token", "");
                            startActivity(new Intent(PorosWelcomeActivity.this, PorosWechatLoginActivity.class));
                            finish();
                        }
                    });
                } else {
                    startActivity(new Intent(PorosWelcomeActivity.this, PorosWechatLoginActivity.class));
                    finish();
                }
            }
        };
        // Routing waits 1500 ms, which is how long the welcome layout stays on screen.
        mHandler.postDelayed(mRoutingTask, 1500);
    }

    @Override
    protected void onDestroy() {
        if (mRoutingTask != null) {
            // Leaving during the delay drops the pending task, so no screen is started after this
            // one is gone.
            mHandler.removeCallbacks(mRoutingTask);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_welcome_activity;
    }

    @Override
    protected String getPageName() {
        return "WELCOME";
    }
}
