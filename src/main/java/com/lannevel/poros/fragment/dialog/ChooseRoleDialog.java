/*
 * Shows a group's roles as a RecyclerView list inside a dialog. newInstance stores the roles in
 * the arguments, and onCreateView reads them back to drive the adapter. Tapping a row passes that
 * role's id to the host activity through ChooseRoleListener, then closes the dialog. The host
 * activity must implement ChooseRoleListener.
 */
package com.lannevel.poros.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.databinding.FragmentChooseRoleDialogBinding;
import com.lannevel.poros.databinding.FragmentChooseRoleDialogItemBinding;
import com.lannevel.poros.entity.ManageRoleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a group's roles; the one tapped goes to the host activity (ChooseRoleListener), which
 * gives it to the chosen members (or, when transferring, hands the group over).
 */
public class ChooseRoleDialog extends DialogFragment {

    public interface ChooseRoleListener {
        void onRoleChosen(String roleId);
    }

    public static ChooseRoleDialog newInstance(List<ManageRoleInfo.Roles> roles, boolean isTransfer) {
        ChooseRoleDialog dialog = new ChooseRoleDialog();
        Bundle bundle = new Bundle();
        // The roles are copied into an ArrayList, which is Serializable, and a null list becomes
        // an empty one, so onCreateView never reads null and shows zero rows.
        bundle.putSerializable("ROLES", roles == null ? new ArrayList<>() : new ArrayList<>(roles));
        bundle.putBoolean("IS_TRANSFER", isTransfer);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The unchecked cast relies on newInstance having stored a list of roles under "ROLES".
        @SuppressWarnings("unchecked")
        final List<ManageRoleInfo.Roles> roles = (List<ManageRoleInfo.Roles>) getArguments().getSerializable("ROLES");
        FragmentChooseRoleDialogBinding binding = FragmentChooseRoleDialogBinding.inflate(inflater, container, false);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The holder keeps only the row's root view; the binding is not stored in it.
                FragmentChooseRoleDialogItemBinding item = FragmentChooseRoleDialogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final ManageRoleInfo.Roles role = roles.get(position);
                // bind looks the row's children up again on each bind, because the holder does not
                // keep the binding.
                FragmentChooseRoleDialogItemBinding item = FragmentChooseRoleDialogItemBinding.bind(holder.itemView);
                item.text.setText(role.getRole_name());
                // The click captures this row's role, so the id sent is the tapped row's, even
                // after views are recycled; the cast throws ClassCastException if the host
                // activity does not implement ChooseRoleListener.
                item.llActionContainer.setOnClickListener(v -> {
                    ((ChooseRoleListener) requireActivity()).onRoleChosen(role.getRole_id());
                    // The dialog closes only after the host has been told the role id.
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return roles.size();
            }
        });
        return binding.getRoot();
    }
}
