package com.lannevel.porostwo.business.exchange;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcore.GiftEventViewModel;

import com.lannevel.poros.PorosApplication;
import com.lannevel.poros.R;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.poros.analytics.AppInitializer;
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * Job 35's balance: after gift coins buy gifts, the exchange page shows the gift coins left, which
 * the server pushes to the user (USER_GIFT_COIN_CHANGE, through the home screen's chat listener);
 * the gift panel's coin and gift-coin counts (jobs 32, 52) follow the same notices.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GiftCoinPushTest {

    /** The page's gift-coin balance and gift list, which the binding names by number. */
    private static final int TV_COIN = 0x7f0a193b;
    private static final int RV_GIFT = 0x7f0a1146;

    @Test
    public void exchangeShowsTheGiftCoinsLeft() throws Exception {
        SignedIn user = SignedIn.as("13800000193", "Gil");
        try {
            AppInitializer.INSTANCE.init2();
            // the IM login that the app makes once the user logged in, and the home screen's listener
            user.switchTo("13800000193");
            AvKitManager.INSTANCE.imLogin(null);
            user.open(MainActivity.class, null);
            user.backend.credit(user.userId, "giftcoin", 30);
            AppRouter.INSTANCE.toGiftExchange();
            ExchangeGiftActivityLegacy page = user.openNext(ExchangeGiftActivityLegacy.class);

            RecyclerView gifts = page.findViewById(RV_GIFT);
            gifts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            gifts.layout(0, 0, 1080, 1920);
            gifts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_exchange).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_add).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_confirm).performClick();
            SignedIn.settle();
            assertEquals("10", ((TextView) page.findViewById(TV_COIN)).getText().toString());

            // the gift panel's counts follow the same notices, the panel open or not
            user.backend.credit(user.userId, "coin", 20);
            SignedIn.settle();
            GiftEventViewModel panel = PorosApplication.instance.getViewModel(GiftEventViewModel.class);
            assertEquals("20", panel.getCoinCountEvent().getValue());
            assertEquals("10", panel.getGiftCoinCountEvent().getValue());
            assertEquals("10", AccountUtil.INSTANCE.getGiftCoin());
        } finally {
            user.stop();
        }
    }
}
