/*
 * Shows roles in a list with one row marked as selected. A tap moves the mark, redraws all rows
 * and reports the new role id to the listener.
 */
package com.lannevel.poros.adapter;

import android.content.Context;

import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.poros.R;
import com.lannevel.poros.entity.ManageRoleInfo;

import java.util.List;

/** A group's roles as tabs: one is selected (the first at start), and a tap selects another. */
public class RoleAdapter extends CommonAdapter<ManageRoleInfo.Roles> {

    public interface RoleSelectListener {
        void onRoleSelected(String roleId);
    }

    /**
     * Index into the data list; it starts at 0, so the first role is selected until a tap.
     */
    private int selected;
    private RoleSelectListener listener;

    public RoleAdapter(Context context, List<ManageRoleInfo.Roles> roles) {
        super(context, R.layout.item_choose_role, roles);
    }

    public void setRoleSelectListener(RoleSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Needs an item at index selected; on an empty list this throws IndexOutOfBoundsException.
     */
    public String getSelectedRoleId() {
        return getDatas().get(selected).getRole_id();
    }

    @Override
    public void convert(ViewHolder holder, ManageRoleInfo.Roles role, final int position) {
        holder.setText(R.id.name, role.getRole_name());
        holder.setImageResource(R.id.iv_check, position == selected ? R.mipmap.bg_radio_button_checked : R.mipmap.bg_radio_button);
        // position is captured at bind time; notifyDataSetChanged rebinds every row so the old
        // check image is cleared.
        holder.itemView.setOnClickListener(v -> {
            selected = position;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onRoleSelected(getSelectedRoleId());
            }
        });
    }
}
