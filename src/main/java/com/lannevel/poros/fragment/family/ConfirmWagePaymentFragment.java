/*
 * Shows a two-button confirmation whose message names the kind of payment and the coin amount,
 * both read from the arguments that newInstance stores. The positive button casts the host
 * activity to ConfirmWagePaymentListener and calls one of its two methods, chosen by type. The
 * negative button only closes the dialog.
 */
package com.lannevel.poros.fragment.family;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks to confirm a payment of coins from the family (type 0 the wages, 1 an award); on confirm
 * the host activity pays: onConfirmPayment on the wage page, submitGrant on the award page.
 */
public class ConfirmWagePaymentFragment extends DialogFragment {

    public interface ConfirmWagePaymentListener {
        /**
         * Both methods default to doing nothing, so a host implements only the one its page needs.
         * The dialog still calls whichever one matches the type.
         */
        default void onConfirmPayment(int precent) {
        }

        default void submitGrant(int payType) {
        }
    }

    public static ConfirmWagePaymentFragment newInstance(int type, String coin) {
        ConfirmWagePaymentFragment fragment = new ConfirmWagePaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putString("COIN", coin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int type = getArguments().getInt("TYPE");
        String coin = getArguments().getString("COIN");
        return new AlertDialog.Builder(requireContext())
                .setMessage((type == 0 ? "确认发放工资金币：" : "确认发放奖励金币：") + coin)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    // The cast throws ClassCastException when the button is pressed if the host
                    // activity does not implement the listener.
                    ConfirmWagePaymentListener listener = (ConfirmWagePaymentListener) requireActivity();
                    // Type 0 goes to onConfirmPayment, which is handed that same type value. Any
                    // other type, not only 1, goes to submitGrant.
                    if (type == 0) {
                        listener.onConfirmPayment(type);
                    } else {
                        listener.submitGrant(type);
                    }
                })
                .create();
    }
}
