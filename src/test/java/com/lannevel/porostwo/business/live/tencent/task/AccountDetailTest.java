/*
 * Credits and debits the cash balance in fen on the backend, then opens the account detail page.
 * It checks the balance text and each receipt row's amount, newest first. The page is reopened
 * after a further debit, because the balance is read when the page loads.
 */
package com.lannevel.porostwo.business.live.tencent.task;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * Job 20, the account detail of the cash-out: the cash balance, and what changed it, newest first.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class AccountDetailTest {

    @Test
    public void theRowsShowWhatChangedTheCash() throws Exception {
        SignedIn s = SignedIn.as("13800000203", "Dan");
        try {
            s.backend.credit(s.userId, "balance", 250); // fen
            // 250 - 100 leaves 150 fen, which shows as "1.5元". The debit is newer, so it is row 0.
            s.backend.credit(s.userId, "balance", -100);
            AccountDetailActivity detail = s.open(AccountDetailActivity.class, null);
            SignedIn.settle();
            assertEquals("1.5元", ((TextView) detail.findViewById(R.id.tv_balance)).getText().toString());
            RecyclerView rows = detail.findViewById(R.id.rv_receipts);
            assertEquals(2, rows.getAdapter().getItemCount());
            assertEquals("-1.00元", value(rows, 0));
            assertEquals("+2.50元", value(rows, 1));
            // 1.30 yuan shows as it is, not a cent short
            s.backend.credit(s.userId, "balance", -20);
            detail = s.open(AccountDetailActivity.class, null);
            SignedIn.settle();
            assertEquals("1.3元", ((TextView) detail.findViewById(R.id.tv_balance)).getText().toString());
        } finally {
            s.stop();
        }
    }

    /** The amount the list's row at that position shows. */
    private static String value(RecyclerView rows, int position) {
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.tvValue)).getText().toString();
    }
}
