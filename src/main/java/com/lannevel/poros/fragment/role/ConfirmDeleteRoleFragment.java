/*
 * A two-button dialog whose message names the role to delete, with the index and name taken from
 * the arguments set in newInstance. The positive button hands only the index back to the host
 * activity through OnConfirmDeleteListener. The host therefore decides what the index refers to
 * and performs the delete itself.
 */
package com.lannevel.poros.fragment.role;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Asks to confirm deleting a role; on confirm the host activity deletes the role at that index. */
public class ConfirmDeleteRoleFragment extends DialogFragment {

    public interface OnConfirmDeleteListener {
        void onConfirmDelete(int index);
    }

    public static ConfirmDeleteRoleFragment newInstance(int index, String roleName) {
        ConfirmDeleteRoleFragment fragment = new ConfirmDeleteRoleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", index);
        bundle.putString("ROLE_NAME", roleName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int index = getArguments().getInt("INDEX");
        // If the host does not implement the listener, the cast inside the positive button throws
        // when the button is pressed, not when the dialog opens.
        return new AlertDialog.Builder(requireContext())
                .setMessage("确认删除角色：" + getArguments().getString("ROLE_NAME"))
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> ((OnConfirmDeleteListener) requireActivity()).onConfirmDelete(index))
                .create();
    }
}
