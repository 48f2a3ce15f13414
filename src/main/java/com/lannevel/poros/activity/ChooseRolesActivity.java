/*
 * Lets the user pick roles from a group. initViews attaches a RoleListPresenter and requests the
 * group's roles; showRoles later builds the list. Each row toggles a role's id in targetUsers and
 * its name in targetRoles together. A select-all row fills or clears both lists, and Save posts
 * them on EventBus as events 14 and 15 before closing. The presenter is detached again in
 * onDestroy.
 */
package com.lannevel.poros.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.mvp.role.RoleView;
import com.lannevel.poros.mvp.role.RoleListPresenter;
import com.lannevel.poros.entity.ManageRoleInfo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ChooseRolesActivity extends BaseActivity implements RoleView.RoleCallback {

    @BindView(R.id.rv_roles)
    public RecyclerView rv_roles;
    @BindView(R.id.iv_check)
    public ImageView iv_all_check;
    private List<ManageRoleInfo.Roles> roles;
    private CommonAdapter<ManageRoleInfo.Roles> roleAdapter;
    private boolean allChecked = false;
    private RoleListPresenter presenter;
    private String groupId;
    /**
     * Parallel lists read from the bundle: targetUsers holds the selected role ids and targetRoles
     * the matching names. Every toggle and the select-all row change both together.
     */
    private List<String> targetUsers, targetRoles;

    /**
     * A null role or a null id list counts as unselected.
     */
    private boolean isRoleSelected(ManageRoleInfo.Roles role) {
        if (targetUsers != null && role != null) {
            return targetUsers.contains(role.getRole_id());
        }
        return false;
    }

    /**
     * True only when every loaded role id is in targetUsers. A loaded but empty roles list gives
     * true; with nothing loaded yet, or no id list, it gives false.
     */
    private boolean isAllSelected() {
        if (targetUsers != null && roles != null) {
            for (ManageRoleInfo.Roles role : roles) {
                if (!targetUsers.contains(role.getRole_id())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    protected void readExtras(Bundle bundle) {
        groupId = bundle.getString("GROUP_ID");
        targetUsers = bundle.getStringArrayList("TARGET_USERS");
        targetRoles = bundle.getStringArrayList("TARGET_ROLES");
    }

    @Override
    public void showRoles(ManageRoleInfo roleInfo) {
        // A response without data or roles leaves roles null and builds no adapter.
        if (roleInfo.getData() != null && roleInfo.getData().getRoles() != null) {
            roles = roleInfo.getData().getRoles();
            allChecked = isAllSelected();
            iv_all_check.setImageResource(allChecked ? R.mipmap.bg_radio_button_checked : R.mipmap.bg_radio_button);
            roleAdapter = new CommonAdapter<ManageRoleInfo.Roles>(this, R.layout.item_choose_role, roles) {
                @Override
                public void bindItem(ViewHolder viewHolder, final ManageRoleInfo.Roles role, final int position) {
                    viewHolder.setText(R.id.name, role.getRole_name());
                    final ImageView iv_check = (ImageView) viewHolder.getView(R.id.iv_check);
                    // While allChecked is true, every row shows the checked image, even for ids
                    // missing from targetUsers.
                    iv_check.setImageResource(isRoleSelected(role) || allChecked ? R.mipmap.bg_radio_button_checked : R.mipmap.bg_radio_button);
                    iv_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (targetUsers.contains(role.getRole_id())) {
                                targetUsers.remove(role.getRole_id());
                                // Removes by name, so when two roles share a name, the first
                                // matching name entry is the one dropped.
                                targetRoles.remove(role.getRole_name());
                            } else {
                                targetUsers.add(role.getRole_id());
                                targetRoles.add(role.getRole_name());
                            }
                            // Recomputed after each toggle, so ticking the last unticked role also
                            // ticks select-all, and unticking any role clears it.
                            allChecked = isAllSelected();
                            iv_all_check.setImageResource(allChecked ? R.mipmap.bg_radio_button_checked : R.mipmap.bg_radio_button);
                            // Redraws every row so each row's image matches the updated lists and
                            // the allChecked flag.
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            rv_roles.setAdapter(roleAdapter);
        }
    }

    @Override
    protected void initViews(Bundle bundle) {
        presenter = new RoleListPresenter();
        presenter.attachView(this);
        // roles and roleAdapter stay null until showRoles runs. The select-all branch of onClick
        // does nothing until then.
        presenter.loadRoles(groupId);
        rv_roles.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_roles;
    }


    @Override
    protected String getPageName() {
        return "CHOOSE_ROLES";
    }

    @OnClick({R.id.tv_save, R.id.iv_left, R.id.ll_choose_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_choose_all:
                if (roles == null || roleAdapter == null) {
                    break;
                }
                // Flips the select-all state first; the image and both lists are then updated to
                // follow it.
                allChecked = !allChecked;
                iv_all_check.setImageResource(allChecked ? R.mipmap.bg_radio_button_checked : R.mipmap.bg_radio_button);
                // Both lists are emptied before refilling, so turning all on gives each role
                // exactly once, in list order, and turning all off leaves no role selected.
                targetUsers.clear();
                targetRoles.clear();
                if (allChecked) {
                    for (ManageRoleInfo.Roles role : roles) {
                        targetRoles.add(role.getRole_name());
                        targetUsers.add(role.getRole_id());
                    }
                }
                roleAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_save:
                // 14: chosen role ids, 15: chosen role names
                EventBus.getDefault().post(new BaseEvent<>(14, targetUsers));
                EventBus.getDefault().post(new BaseEvent<>(15, targetRoles));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in initViews.
        presenter.detachView();
    }
}
