/*
 * Lets the user pick members of a group. It pages through the group's member list in a
 * pull-to-refresh list, runs a keyword search into a second list, and shows the picked members'
 * avatars in a horizontal strip. The picked user ids and avatar URLs are kept in two lists that
 * hold each member at the same position. The member list, the search list and the avatar strip all
 * read and edit these lists, and each redraws the others after a change. The presenter delivers
 * pages to onMemberList and search hits to onSearchResult. Done posts both lists on the EventBus
 * and finishes; Cancel only finishes.
 */
package com.lannevel.poros.activity.family;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.mvp.presenter.MemberSearchContract;
import com.lannevel.poros.mvp.presenter.MemberSearchPresenter;
import com.lannevel.poros.entity.MemberInfo;
import com.lannevel.poros.entity.SearchMembersInfo;
import com.lannevel.poros.entity.SearchMembersInfo1;
import com.lannevel.poros.widgets.pulltorefresh.PullToRefreshLayout;
import com.lannevel.poros.widgets.pulltorefresh.RefreshListener;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 成员选择器
 */

public class ChooseMemberActivity extends BaseActivity implements MemberSearchContract.View2, RefreshListener {

    /**
     * The bound view fields are public so the binding class can assign them; they hold views only
     * between binding and unbind.
     */
    @BindView(R.id.rv_members)
    public RecyclerView rv_members;
    @BindView(R.id.rv_search)
    public RecyclerView rv_search;
    @BindView(R.id.ll_search)
    public View ll_search;
    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.rv_users)
    public RecyclerView rv_users;
    @BindView(R.id.tv_done)
    public TextView tv_done;
    @BindView(R.id.container)
    public PullToRefreshLayout container;
    @BindView(R.id.empty_result)
    public View empty_result;
    /**
     * Read from the "GROUP_ID" extra and passed to every member and search request.
     */
    private String groupId;
    private MemberSearchPresenter memberPresenter;

    /**
     * Stays null until the first page of members arrives, which is why event handling and the
     * search list check it before redrawing.
     */
    private CommonAdapter<MemberInfo> memberAdapter;
    /**
     * Backs the avatar strip and is built directly over selectedUserHeads, so edits to that list
     * show up after a notify.
     */
    private CommonAdapter<String> headAdapter;
    //已经选中的用户
    private ArrayList<String> selectedUserIds = new ArrayList<>();
    /**
     * Avatar URLs at the same positions as their ids in selectedUserIds. Tapping an avatar in the
     * strip removes the id at the index where that avatar was found, so the two lists must stay
     * aligned.
     */
    private ArrayList<String> selectedUserHeads = new ArrayList<>();

    /**
     * Zero-based page index. When it is 0, the next member response replaces the loaded list
     * instead of extending it.
     */
    private int page = 0;

    /**
     * Members loaded so far, across all pages.
     */
    private ArrayList<MemberInfo> members = new ArrayList<>();

    /**
     * 是否已经选中
     *
     * @param userId
     * @return
     */
    private boolean isSelected(String userId) {
        // A linear scan of the selected ids; it says nothing about whether the avatar is also
        // selected.
        return selectedUserIds.contains(userId);

    }

    private void searchMembers(String key) {
        memberPresenter.searchMembers(groupId, key);
    }

    /**
     * From five selected avatars on, the strip is fixed at 266dp wide; below that it wraps its
     * content. The done label shows the count, e.g. three picks give "完成（3）" and none gives "完成".
     */
    private void refreshSelection() {
        ViewGroup.LayoutParams params = rv_users.getLayoutParams();
        if (selectedUserHeads.size() >= 5) {
            params.width = ScreenUtil.dip2px(266);
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (selectedUserHeads.size() > 0)
            tv_done.setText("完成（" + selectedUserHeads.size() + "）");
        else
            tv_done.setText("完成");
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // The caller's id and avatar lists become the live selection lists, so every later edit
        // goes into these same list objects.
        groupId = bundle.getString("GROUP_ID");
        selectedUserIds = bundle.getStringArrayList("TARGET_USER_IDS");
        selectedUserHeads = bundle.getStringArrayList("TARGET_USER_HEAD");

    }

    @Override
    protected void onEventReceived(BaseEvent event) {
        switch (event.getCode()) {
            // Event code 12 adds ids to the selection without avatars and redraws only the member
            // list; an empty list is ignored.
            case 12:
                ArrayList<String> ids = (ArrayList<String>) event.getData();
                if (ids.size() > 0) {
                    selectedUserIds.addAll(ids);
                    if (memberAdapter != null) {
                        memberAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    protected void initViews(Bundle bundle) {
        rv_members.setLayoutManager(new LinearLayoutManager(this));
        rv_search.setLayoutManager(new LinearLayoutManager(this));
        memberPresenter = new MemberSearchPresenter();
        memberPresenter.attachView(this);
        // 群成员列表
        memberPresenter.getMembers(groupId, page);
        rv_users.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        headAdapter = new CommonAdapter<String>(this, R.layout.item_choose_member_head, selectedUserHeads) {
            @Override
            public void convert(ViewHolder holder, final String userHead, int position) {
                CircleImageView iv_user_head = (CircleImageView) holder.getView(R.id.iv_user_head);
                Glide.with(ChooseMemberActivity.this).load(userHead).into(iv_user_head);
                holder.setOnClickListener(R.id.iv_user_head, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is read before the avatar is removed so the id at that same
                        // position can be dropped. An avatar that is not found gives -1 and leaves
                        // the ids untouched.
                        int index = selectedUserHeads.indexOf(userHead);
                        selectedUserHeads.remove(userHead);
                        if (index >= 0) {
                            selectedUserIds.remove(index);
                        }
                        notifyDataSetChanged();
                        if (memberAdapter != null) {
                            memberAdapter.notifyDataSetChanged();
                        }
                        refreshSelection();
                    }
                });
            }
        };
        // Indents the first avatar by 18dp and each later one by 12dp from its left neighbour.
        rv_users.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0)
                    outRect.left = ScreenUtil.dip2px(18);
                else
                    outRect.left = ScreenUtil.dip2px(12);
            }
        });
        rv_users.setAdapter(headAdapter);
        container.setRefreshListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled, and only non-empty text starts a search.
                // Search with empty text is still consumed but does nothing, and other actions
                // return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String name = et_search.getText().toString();
                    if (!TextUtils.isEmpty(name)) {
                        memberPresenter.searchMembers(groupId, name);
                        searchMembers(name);
                        // 通过 IMM 隐藏输入法
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the soft keyboard after a search is sent.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field switches back to the member list. The search panel stays
                // visible while text remains, until the field is emptied.
                if (editable.length() == 0) {
                    container.setVisibility(View.VISIBLE);
                    ll_search.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_member;
    }

    @Override
    protected String getPageId() {
        return "SEARCH_MEMBER";
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 0, so the response clears the loaded members before adding.
        page = 0;
        memberPresenter.getMembers(groupId, page);
    }

    @Override
    public void onLoadMore() {
        // The page index advances before the request, e.g. after a refresh and two load-mores it
        // is 2, and the members list then holds pages 0 through 2.
        page++;
        memberPresenter.getMembers(groupId, page);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_done})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_done:
                // Event codes 16 and 17 carry the selection list objects themselves, ids first and
                // then avatars, just before the screen closes.
                hideKeyboard();
                // 把选中的用户id和头像返回出去
                EventBus.getDefault().post(new BaseEvent<>(16, selectedUserIds));
                EventBus.getDefault().post(new BaseEvent<>(17, selectedUserHeads));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        memberPresenter.detachView();
    }

    @Override
    public void onMemberList(SearchMembersInfo1 memberInfo) {
        // Both the refresh and the load-more indicators are stopped on every response, whichever
        // one started the request.
        container.finishRefresh();
        container.finishLoadMore();
        // Missing data or a missing list leaves the current adapter in place. Each response builds
        // a new adapter from all members loaded so far.
        if (memberInfo.getData() != null && memberInfo.getData().getMember_list() != null) {
            // Page 0 means a fresh load, so previously loaded members are dropped first.
            if (page == 0) {
                members.clear();
            }
            members.addAll(memberInfo.getData().getMember_list());
            // A new adapter is built over the accumulated members list on every response and
            // replaces the old one.
            memberAdapter = new CommonAdapter<MemberInfo>(this, R.layout.item_choose_memeber, members) {
                @Override
                public void convert(ViewHolder holder, final MemberInfo member, int position) {
                    holder.setText(R.id.name, member.getNick_name());
                    CircleImageView iv_head = (CircleImageView) holder.getView(R.id.iv_head);
                    // If a member's id is selected but its avatar is not among the selected
                    // avatars, the id is dropped, so the row renders unchecked. An id added
                    // through event code 12 with no avatar is an example of this.
                    if (isSelected(member.getUser_id()) && !selectedUserHeads.contains(member.getAvatar_url())) {
                        selectedUserHeads.remove(member.getAvatar_url());
                        selectedUserIds.remove(member.getUser_id());
                    }
                    holder.setImageResource(R.id.iv_check, isSelected(member.getUser_id()) ? R.mipmap.bg_radio_button_checked : R.mipmap.bg_radio_button);
                    Glide.with(ChooseMemberActivity.this).load(member.getAvatar_url()).into(iv_head);
                    holder.setOnClickListener(R.id.iv_check, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deselecting removes both the id and the avatar by value, and
                            // selecting appends both at the end, so both lists keep matching
                            // positions. The strip size and label, the strip's data and this list
                            // are then refreshed.
                            if (selectedUserIds.contains(member.getUser_id())) {
                                selectedUserIds.remove(member.getUser_id());
                                selectedUserHeads.remove(member.getAvatar_url());
                            } else {
                                selectedUserHeads.add(member.getAvatar_url());
                                selectedUserIds.add(member.getUser_id());
                            }
                            refreshSelection();
                            headAdapter.setData(selectedUserHeads);
                            notifyDataSetChanged();
                        }
                    });
                }
            };

            rv_members.setAdapter(memberAdapter);
        }
    }

    @Override
    public void onSearchResult(SearchMembersInfo memberInfo) {
        // Any search response switches from the member list to the search panel.
        ll_search.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        // A response with a missing list, or an empty one, shows the empty-result view instead of
        // the list.
        if (memberInfo.getData() != null && memberInfo.getData().getGroup_search() != null) {
            if (memberInfo.getData().getGroup_search().size() == 0) {
                empty_result.setVisibility(View.VISIBLE);
                rv_search.setVisibility(View.GONE);
            } else {
                empty_result.setVisibility(View.GONE);
                rv_search.setVisibility(View.VISIBLE);
                // A fresh adapter is built over this response's hits. Toggling works as in the
                // member list, but it also redraws the member list so both show the same check
                // state.
                CommonAdapter searchAdapter = new CommonAdapter<MemberInfo>(this, R.layout.item_choose_memeber, memberInfo.getData().getGroup_search()) {
                    @Override
                    public void convert(ViewHolder holder, final MemberInfo member, int position) {
                        holder.setText(R.id.name, member.getNick_name());
                        CircleImageView iv_head = (CircleImageView) holder.getView(R.id.iv_head);
                        if (isSelected(member.getUser_id()) && !selectedUserHeads.contains(member.getAvatar_url())) {
                            selectedUserHeads.remove(member.getAvatar_url());
                            selectedUserIds.remove(member.getUser_id());
                        }
                        holder.setImageResource(R.id.iv_check, isSelected(member.getUser_id()) ? R.mipmap.bg_radio_button_checked : R.mipmap.bg_radio_button);
                        Glide.with(ChooseMemberActivity.this).load(member.getAvatar_url()).into(iv_head);

                        holder.setOnClickListener(R.id.iv_check, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (selectedUserIds.contains(member.getUser_id())) {
                                    selectedUserIds.remove(member.getUser_id());
                                    selectedUserHeads.remove(member.getAvatar_url());
                                } else {
                                    selectedUserHeads.add(member.getAvatar_url());
                                    selectedUserIds.add(member.getUser_id());
                                }
                                refreshSelection();
                                headAdapter.setData(selectedUserHeads);
                                if (memberAdapter != null) {
                                    memberAdapter.notifyDataSetChanged();
                                }
                                notifyDataSetChanged();
                            }
                        });
                    }
                };
                rv_search.setAdapter(searchAdapter);
            }
        } else {
            empty_result.setVisibility(View.VISIBLE);
            rv_search.setVisibility(View.GONE);

        }
    }
}
