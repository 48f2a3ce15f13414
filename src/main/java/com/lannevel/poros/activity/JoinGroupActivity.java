/*
 * Opens from a link whose data URI carries a group_id query parameter, shows that group's icon,
 * name, member count and description, and lets the user join. Without a URI it returns to
 * MainActivity on the discover tab and closes. With one, a GroupPresenter requests the group
 * detail while the saved account token is used to log in; a missing or rejected token sends the
 * user to PorosWechatLoginActivity and closes this screen. The detail reply fills the page, sends
 * an existing member straight to GroupActivity, or, on an error code, goes back to the discover
 * tab with the server message.
 */
package com.lannevel.poros.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.event.MessageEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.entity.BannedUserModel;
import com.lannevel.poros.entity.GroupDetailInfo;
import com.lannevel.poros.entity.GroupInfo;
import com.lannevel.poros.entity.UnReadGroupMessageInfo;
import com.lannevel.poros.entity.UserRole;
import com.lannevel.poros.entity.UserRoleInfo;
import com.lannevel.poros.mvp.group.GroupContract;
import com.lannevel.poros.mvp.group.GroupPresenter;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.poros.utils.LoginHelper;
import com.lannevel.poros.utils.SpUtil;

import de.greenrobot.event.EventBus;

public class JoinGroupActivity extends BaseActivity implements GroupContract.GroupView {
    /**
     * Stays null when the screen closes early for lack of a URI, which is why onDestroy checks it.
     */
    private GroupPresenter presenter;
    private String groupId;

    @BindView(R.id.iv_group_head)
    public ImageView iv_group_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_members)
    public TextView tv_members;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;

    @OnClick(R.id.tv_join)
    public void onClick() {
        // The result of the join arrives in onJoinGroupSuccess.
        presenter.joinGroup(groupId);
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        Uri data = getIntent().getData();
        if (data != null) {
            groupId = data.getQueryParameter("group_id");
        } else {
            Bundle bundle = new Bundle();
            // MainActivity reads CHANGE_DISCOVER in getBundleExtras and opens its discover page.
            bundle.putBoolean("CHANGE_DISCOVER", true);
            readyGo(MainActivity.class, bundle);

            showMessage("群链接失效");
            finish();
            // Returning here skips creating the presenter and logging in.
            return;
        }
        presenter = new GroupPresenter();
        // The view is attached before the request so the reply can reach onGroupDetail.
        presenter.attachView(this);
        presenter.getGroupDetail(groupId);

        // The empty default stands for no saved login and leads to the else branch.
        String account_token = SpUtil.getString("file_user_account_data", "key_user_account_token", "");
        if (account_token.length() > 0) {
            AccountUtil.getInstance().loginWithToken(account_token, new AccountUtil.LoginCallback() {
                @Override
                public void onSuccess() {
                    LoginHelper.onLoginSuccess();
                }

                @Override
                public void onFailure() {
                    // The rejected token is cleared, so the next check goes straight to login
                    // instead of retrying it.
                    SpUtil.putString("file_user_account_data", "key_user_account_token", "");
                    startActivity(new Intent(JoinGroupActivity.this, PorosWechatLoginActivity.class));
                    finish();
                }
            });
        } else {
            startActivity(new Intent(this, PorosWechatLoginActivity.class));
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_join_group;
    }

    @Override
    protected String getPageId() {
        return "JOIN_GROUP";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A group-detail reply that comes after the screen has closed is dropped.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onGroupDetail(GroupDetailInfo model) {
        // Code 0 means the group exists and its data can be shown.
        if (model.getCode() == 0) {
            GroupInfo groupInfo = model.getData().getGroup_info();
            com.bumptech.glide.Glide.with(this).load(groupInfo.getGroup_icon()).into(iv_group_head);
            tv_name.setText(groupInfo.getGroup_name());
            // The member count is formatted into the group_base_info string.
            tv_members.setText(String.format(getString(R.string.group_base_info), groupInfo.getMember_count()));
            tv_desc.setText(groupInfo.getGroup_desc());
            // A user who is already a member skips this page and goes to the group under the
            // GROUP_ID key.
            if (model.getData().isIs_member()) {
                Bundle bundle = new Bundle();
                bundle.putString("GROUP_ID", groupId);
                readyGo(GroupActivity.class, bundle);
                finish();
            }
        }else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("CHANGE_DISCOVER", true);
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and removes
            // screens above it, instead of stacking a new one.
            readyGo(MainActivity.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            showMessage(model.getMsg());
            finish();
        }
    }

    @Override
    public void onJoinGroupSuccess(String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("GROUP_ID", groupId);
        readyGo(GroupActivity.class, bundle);
        // Posts code 1 after joining; ManageChannelActivity reloads its channels on that same
        // code.
        EventBus.getDefault().post(new MessageEvent<>(1));
        finish();
    }

    /**
     * This screen takes no action on roles, bans or unread counts.
     */
    @Override
    public void onUserRole(UserRole model, String errMsg) {

    }

    @Override
    public void onUserRoleInfo(UserRoleInfo model) {

    }

    @Override
    public void onBannedUser(BannedUserModel banendUserModel) {

    }

    @Override
    public void onUnreadGroupMessage(UnReadGroupMessageInfo model) {

    }
}
