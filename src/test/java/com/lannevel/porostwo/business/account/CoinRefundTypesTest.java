package com.lannevel.porostwo.business.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * The refund page opened by its link, with no order: the refund reasons the operator set are
 * offered all the same, the first picked, and no coins come back.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class CoinRefundTypesTest {

    @Test
    public void theReasonsAreOfferedWithoutAnOrder() throws Exception {
        SignedIn s = SignedIn.as("13800000183", "Rae");
        try {
            s.backend.configure("app/coin_refund_types", "{\"refund_types\":[\"误操作\",\"其他\"]}");
            AppRouter.INSTANCE.navigate(s.app, "poros://create_coin_refund", null, 0);
            CreateCoinRefundActivity page = s.openNext(CreateCoinRefundActivity.class);
            assertEquals("误操作", ((TextView) page.findViewById(R.id.tv_type)).getText().toString());
            assertEquals("0金币", ((TextView) page.findViewById(R.id.tv_return_coin)).getText().toString());
        } finally {
            s.stop();
        }
    }
}
