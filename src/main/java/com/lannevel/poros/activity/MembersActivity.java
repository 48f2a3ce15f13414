/*
 * Lists a group's members role by role. It supports paging, pull-to-refresh, per-member role
 * change, a batch mode that selects many members and gives them one role, and an owner-transfer
 * mode. The presenter first delivers roles to showRoles, which builds the role list once and loads
 * page 0 of the first role; after that, a role tap, refresh, load-more, batch cancel or event 13
 * calls loadMembers for roleAdapter's selected role, and showMembers replaces or appends the rows.
 * Selection is held in selectedUserIds and selectedRoleIds, which the row binder, the select-all
 * toggle, type 12 events and the role dialog read or change. A pick in ChooseRoleDialog ends in
 * onRoleChosen, which either transfers ownership or updates roles for the selected users.
 */
package com.lannevel.poros.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.adapter.RoleAdapter;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.mvp.member.MemberPresenter;
import com.lannevel.poros.mvp.member.MemberView;
import com.lannevel.poros.utils.ViewUtils;
import com.lannevel.poros.entity.GroupMembersInfo;
import com.lannevel.poros.entity.ManageRoleInfo;
import com.lannevel.poros.entity.MemberInfo;
import com.lannevel.poros.fragment.dialog.ChooseRoleDialog;
import com.lannevel.poros.widgets.pulltorefresh.PullToRefreshLayout;
import com.lannevel.poros.widgets.pulltorefresh.RefreshListener;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MembersActivity extends BaseActivity implements RoleAdapter.RoleSelectListener, MemberView.MemberListener,
        ChooseRoleDialog.ChooseRoleListener, RefreshListener {

    @BindView(R.id.rv_members)
    public RecyclerView rv_members;

    @BindView(R.id.rv_roles)
    public RecyclerView rv_roles;

    /**
     * Static, so the list from the last showRoles call outlives this instance.
     * markGroupDefaultRole edits this same list in place.
     */
    public static List<ManageRoleInfo.Roles> roles;

    @BindView(R.id.tv_batch)
    public TextView tv_batch;

    @BindView(R.id.rl_batch)
    public View rl_batch;

    @BindView(R.id.iv_check)
    public ImageView iv_check;

    @BindView(R.id.ll_batch_users)
    public View ll_batch_users;

    @BindView(R.id.tv_user_count)
    public TextView tv_user_count;

    @BindView(R.id.container)
    public PullToRefreshLayout container;

    private RoleAdapter roleAdapter;

    private CommonAdapter<MemberInfo> memberAdapter;

    private MemberPresenter presenter;

    private String groupId;

    /**
     * When false, the batch button and each row's change-role icon are hidden.
     */
    private boolean isManager;

    /**
     * Holds only the user list of the latest response, so after a load-more it is the last page,
     * not every row shown. isAllSelected, toggleSelectAll and the rl_batch loop all work on it.
     */
    private List<MemberInfo> members;

    /**
     * Reset to 0 by a role change, a refresh and a batch cancel, and raised by load-more. In
     * showMembers it decides whether rows replace the list or append to it.
     */
    private int pageIndex = 0;

    /**
     * Kept free of duplicates by the contains check made before every add.
     */
    private List<String> selectedUserIds = new ArrayList<>();

    /**
     * Holds the ids of roles whose members were all selected. A row shows as checked if its user
     * is selected or the current role is in this list.
     */
    private List<String> selectedRoleIds = new ArrayList<>();

    private boolean batchMode = false;

    private boolean roleAllSelected = false;

    /**
     * In this mode the batch button is hidden, and onRoleChosen hands ownership to the first
     * selected user instead of changing roles.
     */
    private boolean isTransfer = false;  // 移交群主模式

    /**
     * Stores the member count the server reports for each role id. Only the first reply per role
     * is stored; later replies never overwrite it.
     */
    private HashMap<String, Integer> roleMemberCounts = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_members;
    }

    @Override
    protected String getPageTag() {
        return "MEMBERS";
    }

    @Override
    protected void initData(Bundle bundle) {
        groupId = bundle.getString("GROUP_ID");
        isManager = bundle.getBoolean("IS_MANAGER", false);
        isTransfer = bundle.getBoolean("IS_TRANSFER", false);
    }

    @OnClick({R.id.iv_left, R.id.tv_batch, R.id.tv_batch_users, R.id.tv_search, R.id.rl_batch})
    public void onClick(View view) {
        // 防止重复点击
        if (ViewUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_batch:
                // Turning batch mode off clears every selection. The count label is refreshed
                // either way, so entering batch mode right after a change-role tap, which leaves
                // one user selected, shows a count of 1.
                batchMode = !batchMode;
                rl_batch.setVisibility(batchMode ? View.VISIBLE : View.GONE);
                ll_batch_users.setVisibility(batchMode ? View.VISIBLE : View.GONE);
                tv_batch.setText(batchMode ? "取消" : "批量处理");

                if (!batchMode) {
                    roleAllSelected = false;
                    selectedRoleIds.clear();
                    selectedUserIds.clear();
                }
                tv_user_count.setText(selectedUserIds.size() + "人");

                memberAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_batch:
                // Switches select-all for the current role. In batch mode toggleSelectAll first
                // adds every loaded member, then the loop below adds or removes them to match
                // roleAllSelected, so unchecking removes only this page's members and keeps picks
                // made under other roles.
                roleAllSelected = !roleAllSelected;
                iv_check.setImageResource(roleAllSelected ? R.mipmap.bg_radio_button_checked : R.mipmap.bg_radio_button);

                toggleSelectAll();

                if (roleAllSelected) {
                    if (!selectedRoleIds.contains(roleAdapter.getSelectedRoleId())) {
                        selectedRoleIds.add(roleAdapter.getSelectedRoleId());
                    }
                } else {
                    selectedRoleIds.remove(roleAdapter.getSelectedRoleId());
                }

                for (MemberInfo member : members) {
                    if (roleAllSelected) {
                        if (!selectedUserIds.contains(member.getUser_id())) {
                            selectedUserIds.add(member.getUser_id());
                        }
                    } else {
                        selectedUserIds.remove(member.getUser_id());
                    }
                }

                // With select-all on, the label shows the server's cached count for the role,
                // which can be larger than the rows loaded. For example, 50 members with 20 loaded
                // shows 50.
                if (roleAllSelected) {
                    tv_user_count.setText(String.valueOf(roleMemberCounts.get(roleAdapter.getSelectedRoleId())) + "人");
                } else {
                    tv_user_count.setText(selectedUserIds.size() + "人");
                }

                memberAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_batch_users:
                // The dialog gets the shared roles and the transfer flag. The pick is handled in
                // onRoleChosen against selectedUserIds.
                ChooseRoleDialog.newInstance(roles, isTransfer).show(getSupportFragmentManager(),
                        "ChooseRole");
                break;
            case R.id.tv_search:
                Bundle bundle = new Bundle();
                bundle.putString("GROUP_ID", groupId);
                bundle.putBoolean("IS_MANAGER", isManager);
                bundle.putBoolean("IS_BATCH", batchMode);
                // Passes the batch flag and the role currently selected to the search screen.
                bundle.putString("ROLE_ID", roleAdapter.getSelectedRoleId());
                startActivity(SearchUserActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event.getType() == 12) {
            // Type 12 carries a list of user ids, merged here without duplicates. The cast is
            // unchecked, so the event data must be that list type.
            List<String> users = (List<String>) event.getData();
            for (String user : users) {
                if (!selectedUserIds.contains(user)) {
                    selectedUserIds.add(user);
                }
            }

            if (batchMode) {
                tv_user_count.setText(selectedUserIds.size() + "人");
            }

            memberAdapter.notifyDataSetChanged();
        } else if (event.getType() == 13) {
            // Type 13 reloads at the current pageIndex without resetting it. With pageIndex above
            // 0, showMembers therefore appends the reply instead of replacing the rows.
            presenter.loadMembers(roleAdapter.getSelectedRoleId(), pageIndex);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new MemberPresenter();
        presenter.setView(this);
        // The group id is given to the presenter once; later loadMembers calls pass only the role
        // and the page.
        presenter.setGroupId(groupId);

        rv_roles.setLayoutManager(new LinearLayoutManager(this));
        rv_members.setLayoutManager(new LinearLayoutManager(this));

        // Batch handling is offered only to managers, and not in transfer mode.
        if (!isManager || isTransfer) {
            tv_batch.setVisibility(View.GONE);
        }

        container.setRefreshListener(this);
    }

    @Override
    public void showRoles(ManageRoleInfo result) {
        // The role list is built only once, so later role responses are ignored.
        if (roleAdapter != null || result.getData() == null || result.getData().getRoles() == null) {
            return;
        }

        roles = result.getData().getRoles();

        roleAdapter = new RoleAdapter(this, roles);
        // Loads the first role's members, so at least one role is required, since index 0 is read.
        presenter.loadMembers(result.getData().getRoles().get(0).getRole_id(), pageIndex);

        roleAdapter.setRoleSelectListener(this);

        rv_roles.setAdapter(roleAdapter);
    }

    @Override
    public void showMembers(GroupMembersInfo result) {
        // Both finishRefresh and finishLoadMore are called on every reply, whichever action
        // started it.
        container.finishRefresh();
        container.finishLoadMore();

        // The count is cached before the error check, under the role selected when the reply
        // arrives.
        if (result != null && result.getData() != null && !roleMemberCounts.containsKey(roleAdapter.getSelectedRoleId())) {
            roleMemberCounts.put(roleAdapter.getSelectedRoleId(), result.getData().getRole_member_count());
        }

        // A nonzero code or a missing user list leaves the current rows unchanged.
        if (result == null || result.getCode() != 0 || result.getData().getUser_list() == null) {
            return;
        }

        members = result.getData().getUser_list();

        // The adapter is built on the first reply. After that, page 0 replaces the rows and any
        // other page appends; for example, the third page after two load-mores is appended.
        if (memberAdapter == null) {
            memberAdapter = new CommonAdapter<MemberInfo>(this, R.layout.member_grid_item, members) {
                @Override
                public void convert(ViewHolder holder, final MemberInfo member, int position) {
                    CircleImageView iv_head = (CircleImageView) holder.getView(R.id.iv_head);
                    if (TextUtils.isEmpty(member.getAvatar_url())) {
                        iv_head.setImageResource(R.mipmap.ic_launcher);
                    } else {
                        Glide.with(MembersActivity.this).load(member.getAvatar_url()).into(iv_head);
                    }

                    // In batch or select-all mode, the check circle takes the place of the
                    // change-role icon.
                    if (batchMode || roleAllSelected) {
                        holder.getView(R.id.iv_change_role).setVisibility(View.GONE);
                        holder.getView(R.id.iv_check).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_change_role).setVisibility(View.VISIBLE);
                        holder.getView(R.id.iv_check).setVisibility(View.GONE);
                    }

                    final ImageView checkView = (ImageView) holder.getView(R.id.iv_check);
                    // A row is checked if its user was picked alone or the whole current role was
                    // picked.
                    if (selectedUserIds.contains(member.getUser_id()) ||
                            selectedRoleIds.contains(roleAdapter.getSelectedRoleId())) {
                        checkView.setImageResource(R.mipmap.bg_radio_button_checked);
                    } else {
                        checkView.setImageResource(R.mipmap.bg_radio_button);
                    }

                    holder.setOnClickListener(R.id.iv_check, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the check flips this user's selection. The header check and
                            // selectedRoleIds then follow isAllSelected: with 3 rows loaded and 2
                            // picked, checking the third adds the role.
                            if (selectedUserIds.contains(member.getUser_id())) {
                                checkView.setImageResource(R.mipmap.bg_radio_button);
                                selectedUserIds.remove(member.getUser_id());
                            } else {
                                checkView.setImageResource(R.mipmap.bg_radio_button_checked);
                                if (!selectedUserIds.contains(member.getUser_id())) {
                                    selectedUserIds.add(member.getUser_id());
                                }
                            }

                            tv_user_count.setText(selectedUserIds.size() + "人");

                            iv_check.setImageResource(isAllSelected() ? R.mipmap.bg_radio_button_checked :
                                    R.mipmap.bg_radio_button);

                            if (isAllSelected()) {
                                if (!selectedRoleIds.contains(roleAdapter.getSelectedRoleId())) {
                                    selectedRoleIds.add(roleAdapter.getSelectedRoleId());
                                }
                            } else {
                                selectedRoleIds.remove(roleAdapter.getSelectedRoleId());
                            }

                        }
                    });

                    holder.setText(R.id.tv_name, member.getNick_name());

                    // This runs after the mode branch above, so non-managers never see the
                    // change-role icon.
                    if (!isManager) {
                        holder.getView(R.id.iv_change_role).setVisibility(View.GONE);
                    }

                    // 变更角色
                    holder.setOnClickListener(R.id.iv_change_role, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 将用户加入已选列表
                            selectedUserIds.clear();
                            selectedUserIds.add(member.getUser_id());
                            // Flags only the current role as the group default in the shared list
                            // before the dialog receives it.
                            markGroupDefaultRole(roleAdapter.getSelectedRoleId());
                            ChooseRoleDialog.newInstance(roles, isTransfer).show(getSupportFragmentManager(),
                                    "ChooseRole");
                        }
                    });

                }
            };
            rv_members.setAdapter(memberAdapter);
        } else if (pageIndex == 0){
            memberAdapter.updateData(result.getData().getUser_list());
        } else {
            memberAdapter.addData(result.getData().getUser_list());
        }
    }

    /**
     * Returns true when members is empty, because the loop never runs.
     */
    private boolean isAllSelected() {
        for (MemberInfo info : members) {
            if (!selectedUserIds.contains(info.getUser_id())) {
                return false;
            }
        }
        return true;
    }

    private void toggleSelectAll() {
        // Outside batch mode, this clears every selection instead of selecting all.
        if (batchMode) {
            for (MemberInfo info : members) {
                if (!selectedUserIds.contains(info.getUser_id())) {
                    selectedUserIds.add(info.getUser_id());
                }
            }
        } else {
            selectedUserIds.clear();
        }
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRoleSelected(String roleId) {
        // A role change restarts paging. roleAllSelected is then restored from selectedRoleIds, so
        // the header check reflects an earlier select-all of that role.
        pageIndex = 0;
        presenter.loadMembers(roleId, pageIndex);

        roleAllSelected = selectedRoleIds.contains(roleId);

        iv_check.setImageResource(roleAllSelected ? R.mipmap.bg_radio_button_checked :
                R.mipmap.bg_radio_button);
    }

    private void markGroupDefaultRole(String roleId) {
        // Leaves exactly one role flagged when roleId matches one of them, and none flagged
        // otherwise. equals is called on each role's id, so those ids must be non-null.
        for (ManageRoleInfo.Roles role : roles) {
            if (role.getRole_id().equals(roleId)) {
                role.setGroup_default_role(true);
            } else {
                role.setGroup_default_role(false);
            }
        }
    }

    @Override
    public void cancelBatchMode() {
        batchMode = false;
        rl_batch.setVisibility(batchMode ? View.VISIBLE : View.GONE);
        iv_check.setImageResource(batchMode ? R.mipmap.bg_radio_button_checked : R.mipmap.bg_radio_button);

        tv_batch.setText(batchMode ? "取消" : "批量处理");
        ll_batch_users.setVisibility(batchMode ? View.VISIBLE : View.GONE);

        pageIndex = 0;
        presenter.loadMembers(roleAdapter.getSelectedRoleId(), pageIndex);
    }

    @Override
    public void onRoleChosen(String roleId) {
        // 选择角色的回调
        if (roleAdapter.getSelectedRoleId().equals(roleId) || selectedUserIds.size() <= 0) {
            return;
        }
        if (isTransfer) {
            // 将会长身份转让给第一个选中的群员
            presenter.transferOwner(groupId, selectedUserIds.get(0));
        } else {
            // Both lists are sent, so whole-role selections go along with the individual user ids.
            presenter.updateMemberRoles(groupId, roleId, selectedUserIds, selectedRoleIds);
        }
    }

    @Override
    public void onTransferSuccess() {
        Toast.makeText(this, "转让群主成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter once the activity is destroyed.
        presenter.detachView();
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        presenter.loadMembers(roleAdapter.getSelectedRoleId(), pageIndex);
    }

    @Override
    public void onLoadMore() {
        pageIndex = pageIndex + 1;
        // pageIndex is raised before the request, so the reply goes through showMembers' append
        // branch.
        presenter.loadMembers(roleAdapter.getSelectedRoleId(), pageIndex);
    }
}
