/*
 * Home discover tab that lists groups, each with a join button, plus a search entry that opens
 * SearchGroupActivity. initView attaches a DiscoverPresenter and registers this fragment as the
 * pull-to-refresh listener, but loads nothing itself. The list is requested on every onResume, on
 * a pull, on a refresh event with code 1, and after a successful join. showGroupList stops the
 * refresh animations, then shows either the empty view or a new adapter. A successful join opens
 * GroupActivity for the joined group and posts a code-1 BaseEvent on EventBus.
 */
package com.lannevel.poros.fragment.index;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.activity.GroupActivity;
import com.lannevel.poros.activity.SearchGroupActivity;
import com.lannevel.poros.base.BaseFragment;
import com.lannevel.poros.presenter.index.DiscoverContract;
import com.lannevel.poros.presenter.index.DiscoverPresenter;
import com.lannevel.poros.entity.GroupInfo;
import com.lannevel.poros.entity.HotGroupListInfo;
import com.lannevel.poros.widgets.pulltorefresh.PullToRefreshLayout;
import com.lannevel.poros.widgets.pulltorefresh.RefreshListener;

import de.greenrobot.event.EventBus;

public class DiscoverFragment extends BaseFragment implements DiscoverContract.View, RefreshListener {

    @BindView(R.id.rv_group)
    public RecyclerView rv_group;

    @BindView(R.id.empty_view)
    public View empty_view;

    @BindView(R.id.container)
    public PullToRefreshLayout container;
    /**
     * Created and attached in initView and detached in onDestroy; every load and join request goes
     * through it.
     */
    private DiscoverPresenter presenter;

    public static DiscoverFragment newInstance() {
        DiscoverFragment fragment = new DiscoverFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected String getPageName() {
        return "HOME_DISCOVER";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rv_group.setLayoutManager(new LinearLayoutManager(getActivity()));

        presenter = new DiscoverPresenter();
        presenter.attachView(this);

        container.setRefreshListener(this);
    }

    @Override
    protected void onRefreshEvent(BaseEvent baseEvent) {
        if (baseEvent.getCode() == 1) {
            presenter.loadGroupList();
        }
    }

    @Override
    public void showGroupList(HotGroupListInfo groupListInfo) {

        // Both animations are stopped before the result is checked, so the spinner also ends for
        // failed or empty results.
        container.finishRefresh();
        container.finishLoadMore();

        // A null response, a nonzero code, missing data, or a null or empty list all lead to the
        // same state: empty view shown, refresh container hidden.
        if (groupListInfo == null || groupListInfo.getCode() != 0 ||
                groupListInfo.getData() == null
                || groupListInfo.getData().getGroup_list() == null
                || groupListInfo.getData().getGroup_list().size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            return;
        }

        empty_view.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);

        // Each load builds a new adapter over the returned list instead of updating the current
        // one.
        CommonAdapter<GroupInfo> commonAdapter = new CommonAdapter<GroupInfo>(getActivity(), R.layout.discover_group_item, groupListInfo.getData().getGroup_list()) {
            @Override
            public void convert(ViewHolder viewHolder, final GroupInfo groupInfo, int position) {

                viewHolder.setText(R.id.tv_name, groupInfo.getGroup_name());

                // The description and the member count are inserted into the discover_desc_info
                // and discover_base_info format strings.
                viewHolder.setText(R.id.tv_desc, String.format(getString(R.string.discover_desc_info), groupInfo.getGroup_desc()));
                viewHolder.setText(R.id.tv_members, String.format(getString(R.string.discover_base_info), groupInfo.getMember_count()));

                ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_group_head);

                // A null or empty icon URL falls back to the launcher icon, which also replaces
                // any image left in a recycled row.
                if (TextUtils.isEmpty(groupInfo.getGroup_icon())) {
                    imageView.setImageResource(R.mipmap.ic_launcher);
                } else {
                    Glide
                            .with(getActivity())
                            .load(groupInfo.getGroup_icon())
                            .into(imageView);
                }

                // The listener is reattached on every bind and captures this row's groupInfo, so
                // after recycling it joins the group the row currently shows.
                viewHolder.setOnClickListener(R.id.tv_join, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.joinGroup(groupInfo.getGroup_id());
                    }
                });
            }
        };
        rv_group.setAdapter(commonAdapter);
    }

    @Override
    public void onJoinSuccess(String groupId) {
        // The joined group's id is passed to GroupActivity under "GROUP_ID".
        Bundle bundle = new Bundle();
        bundle.putString("GROUP_ID", groupId);
        openActivity(GroupActivity.class, bundle);
        EventBus.getDefault().post(new BaseEvent<>(1));
        // The list is reloaded so it reflects the join.
        presenter.loadGroupList();
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onFirstShow() {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    public void refreshData() {
        presenter.loadGroupList();
    }

    @Override
    public void finishRefresh() {
        container.finishRefresh();
        container.finishLoadMore();
    }

    @OnClick(R.id.tv_search)
    public void onClick(View view) {
        openActivity(SearchGroupActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because initView requests nothing and the lazy-load hooks are empty, this is where the
        // list is loaded, again on every return to the fragment.
        presenter.loadGroupList();
    }
}
