/*
 * Asks the user to confirm an action, with a title, a message and cancel and confirm buttons. The
 * mask id given to newInstance travels in the arguments and goes back to the host activity on
 * confirm, so the host can tell which request this dialog carried.
 */
package com.lannevel.poros.fragment.family;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Asks to confirm an action (title and message); on confirm the host activity gets the dialog's mask id. */
public class ConfirmDialog extends DialogFragment {

    public interface ConfirmListener {
        void onConfirm(int maskId);
    }

    public static ConfirmDialog newInstance(String title, String message, int maskId) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putString("MESSAGE", message);
        bundle.putInt("MASK_ID", maskId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The mask id is read once and captured by the confirm lambda.
        final int maskId = getArguments().getInt("MASK_ID");
        // Cancel has no listener and only closes; confirm casts the host to ConfirmListener, which
        // throws ClassCastException if the host does not implement it.
        return new AlertDialog.Builder(requireContext())
                .setTitle(getArguments().getString("TITLE"))
                .setMessage(getArguments().getString("MESSAGE"))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> ((ConfirmListener) requireActivity()).onConfirm(maskId))
                .create();
    }
}
