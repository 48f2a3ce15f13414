package com.lannevel.poros.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.entity.GroupDetailInfo;
import com.lannevel.poros.entity.GroupInfo;
import com.lannevel.poros.mvp.group.GroupContract;
import com.lannevel.poros.mvp.group.GroupPresenter;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

/**
 * A group's own screen, opened with the group's id under "GROUP_ID" (by the discover page, the
 * group search and the group creation): its header shows the group's name and icon. Written from
 * its binding and its callers; its channel and message views have no part in the tree, so only the
 * back button and the manage button (for the group's members: the manage page) act.
 */
public class GroupActivity extends BaseActivity implements GroupContract.GroupView {

    public TextView tv_group_name;
    public TextView tv_current_channel;
    public View fl_group;
    public TextView tv_to_newest_msg;
    public View ll_to_newest_msg;
    public CircleImageView iv_group_head;
    public TextView tv_channel_list;
    public ViewGroup ll_container;
    public View ll_header;
    public View iv_manage_group;

    private String groupId;
    private GroupPresenter presenter;

    @Override
    protected void readExtras(Bundle bundle) {
        groupId = bundle.getString("GROUP_ID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    protected String getPageName() {
        return "GROUP";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new GroupPresenter();
        presenter.attachView(this);
        presenter.loadGroupDetail(groupId);
    }

    @Override
    public void showGroupDetail(GroupDetailInfo model) {
        if (model.getCode() != 0) {
            return;
        }
        iv_manage_group.setVisibility(model.getData().isIs_member() ? View.VISIBLE : View.GONE);
        GroupInfo groupInfo = model.getData().getGroup_info();
        tv_group_name.setText(groupInfo.getGroup_name());
        if (!TextUtils.isEmpty(groupInfo.getGroup_icon())) {
            Glide.with(this).load(groupInfo.getGroup_icon()).into(iv_group_head);
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.iv_manage_group) {
            Bundle bundle = new Bundle();
            bundle.putString("GROUP_ID", groupId);
            openActivity(ManageGroupActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
