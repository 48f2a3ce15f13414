/*
 * Credits 10 gift coins and exchanges through ExchangeGiftViewModel.sendGift(1, 2). It then
 * fetches the bag through a new GiftViewModel and expects the first bag entry to be a normal gift
 * with the expected name and a count of 2. Each settle lets the queued requests and their
 * callbacks finish before the next step reads results.
 */
package com.lannevel.porostwo.business.send_gift;

import static org.junit.Assert.assertEquals;

import com.lannevel.poros.entity.BagBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.exchange.viewmodel.ExchangeGiftViewModel;
import gift.GiftViewModel;
import start.AndroidHost;
import start.SignedIn;

/**
 * Gifts exchanged for gift coins go into the bag: the gift panel's bag lists them, with their
 * number, as gifts to send.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class BagExchangedGiftTest {

    @Test
    public void exchangedGiftsAreInTheBag() throws Exception {
        SignedIn s = SignedIn.as("13800000351", "Ivy");
        try {
            s.backend.credit(s.userId, "giftcoin", 10);
            // Called with arguments 1 and 2; the bag check below expects a count of 2.
            new ExchangeGiftViewModel().sendGift(1, 2);
            SignedIn.settle();

            GiftViewModel bag = new GiftViewModel();
            bag.fetchBag(null);
            SignedIn.settle();
            // Reads the LiveData value that fetchBag set once settled; the first entry is the
            // exchanged gift.
            BagBean rose = bag.getBagLiveData().getValue().getGift_list().get(0);
            assertEquals("玫瑰", rose.getName());
            assertEquals(2, rose.getNum());
            assertEquals(BagBean.TYPE_NORMAL_GIFT, rose.getType());
        } finally {
            s.stop();
        }
    }
}
