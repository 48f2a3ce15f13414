/*
 * Shows a single message in an AlertDialog with one confirm button.
 */
package com.lannevel.poros.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Shows a message with an OK button. */
public class CustomMessageDialog extends DialogFragment {

    public static CustomMessageDialog newInstance(String msg) {
        CustomMessageDialog dialog = new CustomMessageDialog();
        Bundle bundle = new Bundle();
        // The message is kept in the arguments Bundle under "MSG", so it is still there when the
        // fragment is recreated.
        bundle.putString("MSG", msg);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button has no listener, so tapping it just closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setMessage(getArguments().getString("MSG"))
                .setPositiveButton("确定", null)
                .create();
    }
}
