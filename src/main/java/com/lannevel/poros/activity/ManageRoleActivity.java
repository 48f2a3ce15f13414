/*
 * Shows a group's roles in two lists and lets the user set the group's default role, open role
 * creation or editing, and open role deletion. initData reads the group id and type from the
 * launch bundle, initView builds the presenter and asks it for roles, and the presenter answers
 * through showRoles, which fills both lists. The roles field holds the latest role list from the
 * server and stays null until the first showRoles call that carries data; both the default-role
 * dialog and the deletion screen read it. An event of type 11 and a pick in the dialog both go
 * back through the presenter.
 */
package com.lannevel.poros.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.mvp.role.RolePresenter2;
import com.lannevel.poros.mvp.role.RoleView;
import com.lannevel.poros.utils.ViewUtils;
import com.lannevel.poros.entity.ManageRoleInfo;
import com.lannevel.poros.fragment.dialog.ChooseRoleDialog;

import java.util.ArrayList;
import java.util.List;

public class ManageRoleActivity extends BaseActivity implements RoleView.RoleCallback, ChooseRoleDialog.ChooseRoleListener {

    /**
     * Shows the roles whose is_default flag is true. rv_custom_roles below shows those whose flag
     * is false.
     */
    @BindView(R.id.rv_fixed_roles)
    public RecyclerView rv_fixed_roles;
    @BindView(R.id.rv_custom_roles)
    public RecyclerView rv_custom_roles;

    @BindView(R.id.tv_default_role)
    public TextView tv_default_role;

    private RolePresenter2 presenter;

    /**
     * Read from GROUP_ID in initData. It is passed to every presenter call and forwarded to
     * CreateRoleActivity.
     */
    private String groupId;

    private CommonAdapter<ManageRoleInfo.Roles> fixedRolesAdapter;

    private CommonAdapter<ManageRoleInfo.Roles> customRolesAdapter;

    /**
     * The full list from the last showRoles call that had data. It stays null until then, which
     * the tv_update branch of onClick checks.
     */
    private List<ManageRoleInfo.Roles> roles;

    /**
     * Falls back to 0 when the GROUP_TYPE extra is missing, and is forwarded unchanged to
     * CreateRoleActivity.
     */
    private int groupType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_role;
    }

    @Override
    protected String getPageTag() {
        return "MANAGE_ROLE";
    }

    @Override
    protected void initData(Bundle bundle) {
        // getString gives null if GROUP_ID is absent, and that null is then sent to the presenter
        // as is.
        groupId = bundle.getString("GROUP_ID");
        groupType = bundle.getInt("GROUP_TYPE", 0);
    }

    @OnClick({R.id.iv_left, R.id.fl_add_role, R.id.tv_default_role, R.id.tv_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.fl_add_role:
                Bundle bundle = new Bundle();
                bundle.putString("GROUP_ID", groupId);
                bundle.putInt("GROUP_TYPE", groupType);
                // Opens CreateRoleActivity without a ROLE extra, unlike the row clicks below,
                // which add the tapped role.
                startActivity(CreateRoleActivity.class, bundle);
                break;
            case R.id.tv_default_role:
                // The dialog gets the whole list, including default roles, and it may be null
                // before the first load. The pick comes back through onRoleChosen.
                ChooseRoleDialog.newInstance(roles, false).show(getSupportFragmentManager(), "ChooseRoleDialog");
                break;
            case R.id.tv_update:
                if (roles == null) {
                    break;
                }
                // The list goes to DeleteRoleActivity through its static field, not the bundle. It
                // must be set before startActivity, and only roles whose is_default is false are
                // handed over.
                DeleteRoleActivity.roles = filterRolesByDefault(roles, false);
                startActivity(DeleteRoleActivity.class);
                break;
        }
    }

    @Override
    protected void onEvent(BaseEvent event) {
        if (event.getType() == 11) {
            // A type 11 event reloads the roles. Because the adapters already exist by then,
            // showRoles refreshes them through updateData.
            presenter.loadRoles(groupId);
        }
    }

    @Override
    public void showRoles(ManageRoleInfo result) {
        // When data or its roles are missing, the earlier lists and the default-role label stay as
        // they were.
        if (result.getData() == null || result.getData().getRoles() == null) {
            return;
        }

        roles = result.getData().getRoles();
        ManageRoleInfo.Roles defaultRole = findGroupDefaultRole(roles);
        // The label changes only when some role carries group_default_role. Otherwise the previous
        // text stays.
        if (defaultRole != null) {
            tv_default_role.setText(defaultRole.getRole_name());
        }

        // Each adapter is created on the first response only. Later responses swap its data, so
        // each RecyclerView keeps the same adapter.
        if (fixedRolesAdapter == null) {
            fixedRolesAdapter = new CommonAdapter<ManageRoleInfo.Roles>(this, R.layout.manage_role_item,
                    filterRolesByDefault(roles, true)) {
                @Override
                public void convert(ViewHolder holder, final ManageRoleInfo.Roles role, int position) {
                    holder.setText(R.id.tv_role_name, role.getRole_name());
                    // Fixed rows hide the item's default badge. The custom list's binding leaves
                    // that view as the layout inflates it.
                    holder.getView(R.id.tv_default_role).setVisibility(View.GONE);
                    holder.setOnClickListener(R.id.rl_container, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // The ROLE extra hands the tapped role to CreateRoleActivity, so Roles
                            // must be Serializable for putSerializable.
                            bundle.putSerializable("ROLE", role);
                            bundle.putString("GROUP_ID", groupId);
                            bundle.putInt("GROUP_TYPE", groupType);
                            startActivity(CreateRoleActivity.class, bundle);
                        }
                    });
                }
            };
            rv_fixed_roles.setAdapter(fixedRolesAdapter);
        } else {
            fixedRolesAdapter.updateData(filterRolesByDefault(result.getData().getRoles(), true));
        }

        if (customRolesAdapter == null) {
            customRolesAdapter = new CommonAdapter<ManageRoleInfo.Roles>(this, R.layout.manage_role_item,
                    filterRolesByDefault(roles, false)) {
                @Override
                public void convert(ViewHolder holder, final ManageRoleInfo.Roles role, int position) {
                    holder.setText(R.id.tv_role_name, role.getRole_name());
                    holder.setOnClickListener(R.id.rl_container, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ROLE", role);
                            bundle.putString("GROUP_ID", groupId);
                            bundle.putInt("GROUP_TYPE", groupType);
                            startActivity(CreateRoleActivity.class, bundle);
                        }
                    });
                }
            };
            rv_custom_roles.setAdapter(customRolesAdapter);
        } else {
            customRolesAdapter.updateData(filterRolesByDefault(result.getData().getRoles(), false));
        }

        ViewUtils.setItemSpacing(rv_custom_roles, 43);

    }

    /**
     * Builds a new list that keeps the input order. For example, roles [A default, B custom, C
     * default] with true gives [A, C], and with false gives [B]. The input must be non-null.
     */
    private List<ManageRoleInfo.Roles> filterRolesByDefault(List<ManageRoleInfo.Roles> roles, boolean isDefault) {
        List<ManageRoleInfo.Roles> result = new ArrayList<>();
        for (ManageRoleInfo.Roles role : roles) {
            if (role.getIs_default() == isDefault) {
                result.add(role);
            }
        }
        return result;
    }

    /**
     * Returns the first role flagged as the group default, or null if none is flagged or the list
     * is empty.
     */
    private ManageRoleInfo.Roles findGroupDefaultRole(List<ManageRoleInfo.Roles> roles) {
        for (ManageRoleInfo.Roles role : roles) {
            if (role.getGroup_default_role()) {
                return role;
            }
        }
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view is attached before loadRoles so the reply can reach showRoles. The call uses
        // the groupId read in initData.
        presenter = new RolePresenter2();
        presenter.setView(this);
        presenter.loadRoles(groupId);

        // The layout managers are set here, and the adapters are attached later in showRoles.
        rv_fixed_roles.setLayoutManager(new LinearLayoutManager(this));
        rv_custom_roles.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void onRoleChosen(String roleId) {
        // Asks the presenter to make roleId the default role of groupId.
        presenter.updateDefaultRole(groupId, roleId);
    }
}
