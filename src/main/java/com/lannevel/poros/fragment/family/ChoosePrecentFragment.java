/*
 * Shows the allowed percentages as a single-choice list, checking the current one. A tap sends the
 * chosen value, not its position, to the host activity and closes the dialog. Every close, whether
 * from a pick or otherwise, also calls resetWageIcon on the host, when the host implements the
 * listener.
 */
package com.lannevel.poros.fragment.family;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

/**
 * Picks the percentage of the family's coins the payer keeps, from the choices the salary info
 * gave; the host activity hears the choice, and hears when the picker closes.
 */
public class ChoosePrecentFragment extends DialogFragment {

    public interface OnPrecentSelectedListener {
        void onPrecentChanged(int precent);

        void resetWageIcon();
    }

    public static ChoosePrecentFragment newInstance(ArrayList<Integer> precents, int precent) {
        ChoosePrecentFragment fragment = new ChoosePrecentFragment();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("PRECENTS", precents);
        bundle.putInt("PRECENT", precent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<Integer> precents = getArguments().getIntegerArrayList("PRECENTS");
        // A missing list is treated as empty, so the dialog opens with no rows instead of failing.
        final ArrayList<Integer> choices = precents == null ? new ArrayList<Integer>() : precents;
        String[] items = new String[choices.size()];
        for (int i = 0; i < items.length; i++) {
            // Each value is shown with a percent sign, e.g. 30 becomes "30%".
            items[i] = choices.get(i) + "%";
        }
        // The int is boxed and compared by value; if the current percentage is not among the
        // choices, indexOf gives -1 and no row starts checked.
        int checked = choices.indexOf(getArguments().getInt("PRECENT"));
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    ((OnPrecentSelectedListener) requireActivity()).onPrecentChanged(choices.get(which));
                    dismiss();
                })
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss also runs after a pick, so resetWageIcon follows onPrecentChanged; the
        // instanceof check skips the call for a host that does not implement the listener.
        if (getActivity() instanceof OnPrecentSelectedListener) {
            ((OnPrecentSelectedListener) getActivity()).resetWageIcon();
        }
    }
}
