package com.lannevel.porostwo.dialog;

import static org.junit.Assert.assertEquals;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.exchange.ExchangeGiftCoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * The recharge dialog's pay channels (job 51): Alipay chosen, then WeChat chosen again, the order
 * goes as WeChat's quick pay (pay type 0), not as Alipay's (1).
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RechargePayChannelTest {

    @Test
    public void weChatChosenAfterAlipayTakesThePayTypeBack() throws Exception {
        SignedIn s = SignedIn.as("13800000951", "Wen");
        try {
            ExchangeGiftCoinActivity page = s.open(ExchangeGiftCoinActivity.class, null);
            RechargeCoinDialog dialog = new RechargeCoinDialog(page);
            dialog.showPopupWindow();
            SignedIn.settle();

            SignedIn.inWindows(R.id.aliPay).performClick();
            assertEquals(1, dialog.getPayType());
            SignedIn.inWindows(R.id.weChatPay).performClick();
            assertEquals(0, dialog.getPayType());
        } finally {
            s.stop();
        }
    }
}
