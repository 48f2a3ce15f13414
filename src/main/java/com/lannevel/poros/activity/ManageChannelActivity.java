/*
 * Shows a group's channels in a list with swipe-open rows for editing and deleting, plus a button
 * that opens CreateChannelFragment. The group id comes from the GROUP_ID extra.
 * ManageChannelPresenter loads the channels at start and again on any EventBus event with code 1,
 * and each load builds a new adapter. Each row's LeftSlideView reports to this activity, which
 * remembers the open row and closes it when a different row starts opening.
 */
package com.lannevel.poros.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.base.event.MessageEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.entity.GroupChannelInfo;
import com.lannevel.poros.entity.GroupDetailInfo;
import com.lannevel.poros.fragment.member.CreateChannelFragment;
import com.lannevel.poros.mvp.channel.ManageChannelContract;
import com.lannevel.poros.mvp.channel.ManageChannelPresenter;
import com.lannevel.poros.utils.CommonUtil;
import com.lannevel.poros.widgets.LeftSlideView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class ManageChannelActivity extends BaseActivity implements ManageChannelContract.ChannelView, LeftSlideView.SlidingButtonListener {
    private ManageChannelPresenter presenter;
    private String groupId;

    @BindView(R.id.rv_channel)
    public RecyclerView rv_channel;

    @OnClick(R.id.tv_create_channel)
    public void onClick(View view) {
        // isFastClick drops a quick repeat tap, so the create dialog is not shown twice.
        if (CommonUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_create_channel:
                CreateChannelFragment.newInstance(groupId).show(this.getSupportFragmentManager(), "CREATE_CHANNEL");
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
        // Every presenter call and the edit screen use this id.
        groupId = savedInstanceState.getString("GROUP_ID");
    }

    @Override
    protected void onEvent(MessageEvent event) {
        // Code 1 triggers a full reload; JoinGroupActivity posts the same code after a join.
        if (event.getCode() == 1) {
            presenter.getChannels(groupId);
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        rv_channel.setLayoutManager(new LinearLayoutManager(this));

        presenter = new ManageChannelPresenter();
        presenter.attachView(this);
        presenter.getChannels(groupId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_manage_channel;
    }

    @Override
    protected String getPageId() {
        return "MANAGE_CHANNEL";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showChannels(GroupDetailInfo model) {
        // A nonzero code shows the server message and leaves the current list in place.
        if (model != null && model.getCode() != 0) {
            Toast.makeText(this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }else {
            // A new adapter replaces the old one on each load, so the list always matches the
            // latest reply.
            CommonAdapter<GroupChannelInfo> adapter = new CommonAdapter<GroupChannelInfo>(this, R.layout.manage_channel_item, model.getData().getGroup_info().getGroup_channels()) {
                @Override
                public void convert(ViewHolder viewHolder, GroupChannelInfo channel, int position) {
                    // Only the first channel, position 0, shows the default label.
                    viewHolder.getView(R.id.tv_default).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    viewHolder.setText(R.id.tv_channel_name, channel.getRoom_name());
                    // The row's left part is set to the full display width, so the row content
                    // fills the screen width.
                    viewHolder.getView(R.id.layout_left).getLayoutParams().width = ScreenUtil.getDisplayWidth();
                    ((LeftSlideView)viewHolder.getView(R.id.slide_content)).setSlidingButtonListener(ManageChannelActivity.this);
                    viewHolder.setOnClickListener(R.id.tv_channel_update, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            // The edit screen gets the channel's room name under GROUP_NAME, along
                            // with the group and room ids.
                            bundle.putString("GROUP_NAME", channel.getRoom_name());
                            bundle.putString("GROUP_ID", groupId);
                            bundle.putString("ROOM_ID", channel.getRoom_id());
                            bundle.putInt("PARAMS_TYPE", 3);
                            ManageChannelActivity.this.readyGo(UpdateGroupInfoActivity.class, bundle);
                        }
                    });
                    viewHolder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The delete button inside the slid-open row asks the presenter to
                            // delete this channel from the group.
                            presenter.deleteChannel(groupId, channel.getRoom_id());
                        }
                    });
                }
            };

            rv_channel.setAdapter(adapter);
        }
    }

    /**
     * The row whose menu is open, or null when none is open.
     */
    private LeftSlideView slidingView;

    @Override
    public void onOtherSlideOpened(LeftSlideView leftSlideView) {
        // Closes the remembered row only when it is not the one now opening.
        if (isSlidingOpen() && slidingView != leftSlideView) {
            closeSlidingView();
        }
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Records the row whose menu has opened so a later swipe elsewhere can close it.
        slidingView = (LeftSlideView)view;
    }

    /**
     * Expects an open row; onOtherSlideOpened checks isSlidingOpen before calling it.
     */
    public void closeSlidingView() {
        slidingView.closeMenu();
        slidingView = null;
    }

    public Boolean isSlidingOpen() {
        return slidingView != null ? true : false;
    }
}
