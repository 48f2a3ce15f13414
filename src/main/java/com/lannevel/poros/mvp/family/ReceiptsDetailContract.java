package com.lannevel.poros.mvp.family;

import com.lannevel.poros.entity.ReceiptsDetainInfo;

/** The family's coin receipts and payments, a page at a time. */
public interface ReceiptsDetailContract {
    interface ReceiptsDetailView {
        void showReceipts(ReceiptsDetainInfo receiptsDetainInfo);
    }
}
