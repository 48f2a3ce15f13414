package com.lannevel.porostwo.business.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannevel.poros.R;
import com.lannevel.porostwo.bean.CoinRecordBean;
import com.lannevel.porostwo.bean.GiftCenterOrderInfo;
import com.lannevel.porostwo.business.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

/**
 * Asking for a gift's coins back: the refund page of a gift the user sent shows whom it went to,
 * the coins it cost and the refund reasons the operator set, as the record's details page hands
 * them on; with a description the request is
 * sent with the account's phone and kept as under way. A second request for the
 * same gift is refused.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class CreateCoinRefundTest {

    @Test
    public void aSentGiftsRefundIsAskedForOnce() throws Exception {
        SignedIn s = SignedIn.as("13800000181", "Rita");
        try {
            String him = s.otherUser("13800000182", "Sam");
            s.backend.credit(s.userId, "coin", 100);
            SignedIn.call(s.backend, "app/send_gift", "token=" + s.token + "&gift_id=2&num=2&target_user_id=" + him);
            s.backend.configure("app/coin_refund_types", "{\"refund_types\":[\"误操作\",\"其他\"]}");

            CreateCoinRefundActivity page = openFromDetails(s);
            assertEquals("Sam", text(page, R.id.tv_name));
            assertEquals("-20金币", text(page, R.id.tv_coin));
            assertEquals("20金币", text(page, R.id.tv_return_coin));
            assertEquals("误操作", text(page, R.id.tv_type));
            ((EditText) page.findViewById(R.id.et_reason)).setText("送错人了");
            page.findViewById(R.id.tv_submit).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_submit).performClick();
            SignedIn.settle();
            assertEquals("礼物撤回申请成功，请耐心等待", Toasts.latest());
            assertTrue(page.isFinishing());

            JsonArray refunds = SignedIn.call(s.backend, "app/coin_refund_records", "token=" + s.token).getAsJsonArray("refund_list");
            assertEquals(1, refunds.size());
            JsonObject refund = refunds.get(0).getAsJsonObject();
            assertEquals("13800000181", refund.get("phone").getAsString());
            assertEquals("误操作", refund.get("refund_type").getAsString());
            assertEquals("送错人了", refund.get("reason").getAsString());
            assertEquals("1", refund.get("refund_status").getAsString());

            CreateCoinRefundActivity again = openRefund(s);
            ((EditText) again.findViewById(R.id.et_reason)).setText("再试一次");
            again.findViewById(R.id.tv_submit).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_submit).performClick();
            SignedIn.settle();
            assertEquals("已超时", Toasts.latest());
            assertEquals(1, SignedIn.call(s.backend, "app/coin_refund_records", "token=" + s.token).getAsJsonArray("refund_list").size());
        } finally {
            s.stop();
        }
    }

    /** Opens the refund page as the user does: the gift center's record, its details page (the order loaded), the apply row. */
    private static CreateCoinRefundActivity openFromDetails(SignedIn s) throws Exception {
        AppRouter.INSTANCE.routeToCoinRecordDetails(record(s), "details");
        CoinRecordDetailsActivity details = s.openNext(CoinRecordDetailsActivity.class);
        SignedIn.settle();
        details.findViewById(R.id.ll_apply_refund).performClick();
        return s.openNext(CreateCoinRefundActivity.class);
    }

    private static CoinRecordBean record(SignedIn s) throws Exception {
        JsonObject record = SignedIn.call(s.backend, "app/coin_records", "token=" + s.token)
                .getAsJsonArray("record_list").get(0).getAsJsonObject();
        return GsonUtils.fromJson(record.toString(), CoinRecordBean.class);
    }

    /** Opens the refund page by its route with the gift's order and record, as a page left open from before. */
    private static CreateCoinRefundActivity openRefund(SignedIn s) throws Exception {
        CoinRecordBean coinRecord = record(s);
        JsonObject order = SignedIn.call(s.backend, "app/gift_order", "token=" + s.token
                + "&relate_id=" + coinRecord.getRelateId() + "&sender_uid=" + coinRecord.getFromUserId());
        Bundle extras = new Bundle();
        extras.putSerializable("giftRecord", GsonUtils.fromJson(order.toString(), GiftCenterOrderInfo.class));
        extras.putSerializable("coinRecord", coinRecord);
        AppRouter.INSTANCE.navigate(s.app, "/poros/create_coin_refund", extras, 0);
        return s.openNext(CreateCoinRefundActivity.class);
    }

    private static String text(CreateCoinRefundActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
