package com.lannevel.porostwo.business.main;

import android.widget.TextView;

import com.lannevel.poros.R;
import com.lannevel.poros.analytics.AppInitializer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;

/**
 * A server's p2p push (a system custom notification) reaches the handler P2PAttachManager keeps for
 * its action code: the master's result opens its dialog on the page in front.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MasterPushTest {

    @Test
    public void masterResultPushShowsItsDialog() throws Exception {
        SignedIn s = SignedIn.as("13800000061", "Master");
        try {
            AppInitializer.INSTANCE.init2();
            s.open(MainActivity.class, null);
            SignedIn.settle();
            CustomNotification push = new CustomNotification();
            push.setSessionId(s.userId);
            push.setSessionType(SessionTypeEnum.P2P);
            push.setContent("{\"scene\":\"p2p_action\",\"action_code\":\"agree_finish_master\","
                    + "\"data\":{\"desc\":\"收徒成功\",\"point\":\"20\"}}");
            NIMClient.getService(MsgService.class).sendCustomNotification(push);
            SignedIn.settle();
            assertEquals("收徒成功", ((TextView) SignedIn.inWindows(R.id.tv_title)).getText().toString());
        } finally {
            s.stop();
        }
    }
}
