/*
 * Searches the members of one group by keyword and lets the user either change one member's role
 * or pick several members in batch mode. Pressing the keyboard search action with text calls the
 * presenter, saves the keyword in a comma-separated history kept in preferences, and hides the
 * keyboard. Tapping a saved keyword chip runs the search again. Results arrive in showMembers,
 * which replaces the history panel with the result list or the empty view. The checked user ids in
 * selectedUserIds are shared by the row checkboxes, the role dialog callback and the cancel
 * button, whose integer tag (0 or 1) decides whether it goes back to history or finishes.
 */
package com.lannevel.poros.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.mvp.search.SearchContract;
import com.lannevel.poros.mvp.search.SearchPresenter;
import com.lannevel.poros.utils.AppLogger;
import com.lannevel.poros.utils.PrefsUtil;
import com.lannevel.poros.entity.MemberInfo;
import com.lannevel.poros.entity.SearchMembersInfo;
import com.lannevel.poros.fragment.dialog.ChooseRoleDialog;
import com.lannevel.poros.widgets.FlowLayout;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends BaseActivity implements SearchContract.SearchView, ChooseRoleDialog.ChooseRoleListener {
    @BindView(R.id.rv_users)
    public RecyclerView rv_users;
    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.ll_history)
    public View ll_history;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.fl_history)
    public FlowLayout fl_history;
    @BindView(R.id.iv_close)
    public View iv_close;
    @BindView(R.id.ll_empty)
    public View ll_empty;
    /**
     * Attached in initView; both searches and role updates go through it.
     */
    private SearchPresenter presenter;
    /**
     * Created on the first successful result and reused afterwards; later results only replace its
     * data.
     */
    private CommonAdapter<MemberInfo> memberAdapter;
    private String groupId;
    private String roleId;
    private List<MemberInfo> members;
    /**
     * Read from IS_BATCH. It makes rows show a checkbox instead of the role button, and lets the
     * cancel button post the selection.
     */
    private boolean batchMode = false;
    /**
     * In batch mode these are the ids ticked by checkbox, each added at most once. A role-button
     * tap replaces the list with that single row's id.
     */
    private List<String> selectedUserIds = new ArrayList<>();
    /**
     * When false, the role button is hidden on every row, so the role dialog cannot be opened from
     * this page.
     */
    private boolean isManager = false;

    @OnClick({R.id.tv_cancel, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Clearing the text also hides this button through the TextWatcher set in
                // initView.
                et_search.setText("");
                break;
            case R.id.tv_cancel:
                // While the history panel is showing, cancel leaves the page.
                if (ll_history.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    // Tag 0 is set in initView and restored whenever the batch selection becomes
                    // empty. It means going back from results to the history view.
                    if ((int) tv_cancel.getTag() == 0) {
                        ll_history.setVisibility(View.VISIBLE);
                        rv_users.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.GONE);
                        showSearchHistory();
                    } else {
                        // Tag 1 is only set in batch mode with at least one id selected, so the
                        // selection is posted as event 12 before finishing.
                        if (batchMode) {
                            EventBus.getDefault().post(new BaseEvent<>(12, selectedUserIds));
                        }
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void readExtras(Bundle bundle) {
        groupId = bundle.getString("GROUP_ID");
        // Compared with the chosen role in onRoleChosen to skip updates that would change nothing.
        roleId = bundle.getString("ROLE_ID");
        isManager = bundle.getBoolean("IS_MANAGER", false);
        batchMode = bundle.getBoolean("IS_BATCH", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new SearchPresenter();
        presenter.attachView(this);
        rv_users.setLayoutManager(new LinearLayoutManager(this));
        // The tag must hold an Integer from the start, because onClick unboxes it with an int
        // cast.
        tv_cancel.setTag(0);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the box has text.
                iv_close.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so their default handling still runs. An empty
                // keyword does nothing, but the search action is still consumed by returning true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 点击搜索的时候隐藏软键盘
                    String keyword = et_search.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        presenter.searchMembers(groupId, keyword);
                        // Only searches typed here are saved to history; chip taps in
                        // showSearchHistory search without saving.
                        saveSearchHistory(keyword);
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // HIDE_NOT_ALWAYS with the toggle closes the keyboard that was opened for
                        // typing.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return true;
                }
                return false;
            }
        });
        // The page opens on the saved keywords, if any.
        showSearchHistory();
    }

    /**
     * Keeps at most 15 comma-joined keywords, oldest first, and writes only when the keyword is
     * new. If the keyword is already present, the rebuilt text is thrown away and the stored
     * string stays as it was.
     */
    private void saveSearchHistory(String keyword) {
        String searchHistory = PrefsUtil.getString("file_user_account_data", "key_user_search_user", "");
        boolean exist = false;
        StringBuilder historyBuilder = new StringBuilder();
        // An empty stored string gives no entries. split drops the empty piece after the trailing
        // comma, so "a,b," gives [a, b].
        String[] historys = TextUtils.isEmpty(searchHistory) ? new String[0] : searchHistory.split(",");
        for (int i = 0; i < historys.length; i++) {
            if (historys[i].equals(keyword)) {
                exist = true;
            }
            // With 15 or more entries, only indices above length-15 are copied, i.e. the newest
            // 14. For 15 entries that is indices 1 to 14, so adding the new keyword makes 15
            // again.
            if (historys.length >= 15) {
                if (i > historys.length - 15) {
                    historyBuilder.append(historys[i]).append(",");
                }
            } else {
                // Below 15 entries, any copy of the keyword is skipped while rebuilding.
                if (!historys[i].equals(keyword)) {
                    historyBuilder.append(historys[i]).append(",");
                }
            }
        }
        // Example: stored "a,b," with keyword c saves "a,b,c,". Keyword b sets exist, so nothing
        // is written.
        if (!exist) {
            historyBuilder.append(keyword).append(",");
            PrefsUtil.putString("file_user_account_data", "key_user_search_user", historyBuilder.toString());
        }
    }

    /**
     * Returns null, not an empty array, when nothing is stored, so callers must check for null.
     * Each entry is also written to the log.
     */
    private String[] getSearchHistory() {
        String searchHistory = PrefsUtil.getString("file_user_account_data", "key_user_search_user", "");
        String[] historys = null;
        if (!TextUtils.isEmpty(searchHistory)) {
            historys = searchHistory.split(",");
            for (String history : historys) {
                AppLogger.log(history);
            }
        }
        return historys;

    }

    /**
     * With no history, nothing here changes, so the views keep their current visibility.
     */
    private void showSearchHistory() {
        String[] historys = getSearchHistory();
        if (null != historys && historys.length > 0) {
            ll_history.setVisibility(View.VISIBLE);
            rv_users.setVisibility(View.GONE);
            // One LayoutParams instance is shared by every chip, giving each the same margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 5, 10, 5);
            if (null != fl_history) {
                // Old chips are removed first, so repeated calls do not duplicate them.
                fl_history.removeAllViews();
            }
            for (final String keyword : historys) {
                TextView textView = new TextView(this);
                textView.setPadding(28, 10, 28, 10);
                textView.setText(keyword);
                // A long keyword is kept to one line at most 10 ems wide.
                textView.setMaxEms(10);
                textView.setTextSize(12);
                textView.setTextColor(getResources().getColor(R.color.color_black_363949));
                textView.setSingleLine();
                textView.setLayoutParams(params);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Filling the box also shows the clear button through the TextWatcher.
                        et_search.setText(keyword);
                        presenter.searchMembers(groupId, keyword);
                    }
                });
                fl_history.addView(textView, params);
            }
        }
    }

    @Override
    protected String getPageTag() {
        return "SEARCH_USER";
    }

    @Override
    public void showMembers(SearchMembersInfo searchMembersInfo) {
        // A null response, a nonzero code or a missing member list is ignored, and the screen
        // stays as it was.
        if (searchMembersInfo != null && searchMembersInfo.getCode() == 0 && searchMembersInfo.getData().getGroup_search() != null) {
            ll_history.setVisibility(View.GONE);
            members = searchMembersInfo.getData().getGroup_search();
            if (members.size() > 0) {
                ll_empty.setVisibility(View.GONE);
                rv_users.setVisibility(View.VISIBLE);
            } else {
                ll_empty.setVisibility(View.VISIBLE);
                rv_users.setVisibility(View.GONE);
            }
            // The first result builds the adapter over this list; later results go through
            // setData.
            if (memberAdapter == null) {
                memberAdapter = new CommonAdapter<MemberInfo>(this, R.layout.member_search_item,
                        members) {
                    @Override
                    public void convert(ViewHolder holder, final MemberInfo member, int position) {
                        CircleImageView headView = (CircleImageView) holder.getView(R.id.iv_head);
                        if (TextUtils.isEmpty(member.getAvatar_url())) {
                            headView.setImageResource(R.mipmap.ic_launcher);
                        } else {
                            Glide.with(SearchUserActivity.this).load(member.getAvatar_url()).into(headView);
                        }
                        // Batch mode shows the checkbox instead of the role button. The isManager
                        // check further down can still hide the role button in either mode.
                        if (batchMode) {
                            holder.getView(R.id.iv_change_role).setVisibility(View.GONE);
                            holder.getView(R.id.iv_check).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.iv_change_role).setVisibility(View.VISIBLE);
                            holder.getView(R.id.iv_check).setVisibility(View.GONE);
                        }
                        ImageView checkView = (ImageView) holder.getView(R.id.iv_check);
                        // Check state is redrawn from selectedUserIds on every bind, because row
                        // views are reused.
                        if (selectedUserIds.contains(member.getUser_id())) {
                            checkView.setImageResource(R.mipmap.bg_radio_button_checked);
                        } else {
                            checkView.setImageResource(R.mipmap.bg_radio_button);
                        }
                        checkView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (selectedUserIds.contains(member.getUser_id())) {
                                    checkView.setImageResource(R.mipmap.bg_radio_button);
                                    selectedUserIds.remove(member.getUser_id());
                                } else {
                                    checkView.setImageResource(R.mipmap.bg_radio_button_checked);
                                    if (!selectedUserIds.contains(member.getUser_id())) {
                                        selectedUserIds.add(member.getUser_id());
                                    }
                                }
                                // The cancel button follows the selection: 完成 with tag 1 while
                                // anything is selected in batch mode, 取消 with tag 0 otherwise.
                                // onClick reads this tag to choose between posting and going back.
                                if (batchMode && selectedUserIds.size() > 0) {
                                    tv_cancel.setTag(1);
                                    tv_cancel.setText("完成");
                                } else {
                                    tv_cancel.setTag(0);
                                    tv_cancel.setText("取消");
                                }
                            }
                        });
                        holder.setText(R.id.tv_name, member.getNick_name());
                        if (!isManager) {
                            holder.getView(R.id.iv_change_role).setVisibility(View.GONE);
                        }
                        holder.setOnClickListener(R.id.iv_change_role, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The role button works on one member: the selection is reset to
                                // this id, so onRoleChosen applies the chosen role to that member
                                // alone.
                                selectedUserIds.clear();
                                selectedUserIds.add(member.getUser_id());
                                ChooseRoleDialog.newInstance(MembersActivity.roles, false)
                                        .show(getSupportFragmentManager(), "ChooseRole");
                            }
                        });
                    }
                };
                rv_users.setAdapter(memberAdapter);
            } else {
                memberAdapter.setData(searchMembersInfo.getData().getGroup_search());
            }
        }
    }

    @Override
    public void onRoleChosen(String roleId) {
        // Nothing is sent when the chosen role equals the ROLE_ID passed in, or when no id is
        // selected. The parameter shadows the field, so the field is read through this.
        if (!this.roleId.equals(roleId) && selectedUserIds.size() > 0) {
            presenter.updateMembersRole(groupId, roleId, selectedUserIds);
        }
    }

    @Override
    public void notifyGroupChanged() {
        // Event 13 carries no payload, unlike event 12, which carries the selected ids.
        EventBus.getDefault().post(new BaseEvent<>(13));
    }
}
