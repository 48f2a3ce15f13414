/*
 * Receives WeChat payment results through its own IWXAPI created with the string "WECHAT_APP_ID".
 * Both the launching intent and any intent delivered later through onNewIntent are passed to the
 * API, which calls back onReq or onResp on this activity; only a payment-type response is
 * published to RoomViewModel's WeChat response LiveData, after which the activity finishes.
 */
package com.lannevel.poros.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lannevel.poros.PorosApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.media.utils.RoomViewModel;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("RechargeStateMachine", "onPayFinish, errCode = " + resp.errCode);
        Log.d("RechargeStateMachine", "onPayFinish, errStr = " + resp.errStr);
        Log.d("RechargeStateMachine", "onPayFinish, openId = " + resp.openId);
        Log.d("RechargeStateMachine", "onPayFinish, getType = " + resp.getType());
        // Responses of any other type are only logged and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PorosApplication.instance.getViewModel(RoomViewModel.class).getWxBaseResp().postValue(resp);
            finish();
        }

    }
}
