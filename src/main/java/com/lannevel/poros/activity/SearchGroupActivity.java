/*
 * Searches groups by name, keeps a history of past searches, and lets the user join a group from
 * the results. The keyboard's search action sends the query to the presenter, saves it to history
 * and hides the keyboard. The presenter answers through showSearchResult, which swaps the history
 * panel for either the result list or the empty view. History is stored as one comma-joined
 * preference string, read by loadSearchHistory and shown as tappable chips in fl_history. Cancel
 * first returns from results to the history panel, and it closes the screen only when history is
 * already showing.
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
import com.lannevel.poros.presenter.searchgroup.SearchGroupContract;
import com.lannevel.poros.presenter.searchgroup.SearchGroupPresenter;
import com.lannevel.poros.utils.PrefsUtil;
import com.lannevel.poros.entity.GroupInfo;
import com.lannevel.poros.entity.SearchGroupListInfo;
import com.lannevel.poros.widgets.FlowLayout;

import de.greenrobot.event.EventBus;

public class SearchGroupActivity extends BaseActivity implements SearchGroupContract.SearchGroupView {

    @BindView(R.id.rv_group)
    public RecyclerView rv_group;
    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.ll_history)
    public View ll_history;
    @BindView(R.id.fl_history)
    public FlowLayout fl_history;
    @BindView(R.id.iv_close)
    public View iv_close;
    @BindView(R.id.ll_empty)
    public View ll_empty;

    private SearchGroupPresenter presenter;

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    public void showSearchResult(SearchGroupListInfo searchGroupListInfo) {
        // A null response or a nonzero code leaves every panel as it was.
        if (searchGroupListInfo == null || searchGroupListInfo.getCode() != 0) {
            return;
        }

        ll_history.setVisibility(View.GONE);
        // Empty results show ll_empty in place of the list; the history panel is hidden in either
        // case.
        if (searchGroupListInfo.getData().getGroup_search().size() > 0) {
            ll_empty.setVisibility(View.GONE);
            rv_group.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            rv_group.setVisibility(View.GONE);
        }
        hideLoading();
        CommonAdapter<GroupInfo> adapter = new CommonAdapter<GroupInfo>(this, R.layout.discover_group_item, searchGroupListInfo.getData().getGroup_search()) {
            @Override
            public void convert(ViewHolder holder, final GroupInfo item, int position) {
                holder.setText(R.id.tv_name, item.getGroup_name());
                // Both strings are format templates from resources, filled with the group
                // description and the member count.
                holder.setText(R.id.tv_desc, String.format(getString(R.string.discover_desc_info), item.getGroup_desc()));
                holder.setText(R.id.tv_members, String.format(getString(R.string.discover_base_info), item.getMember_count()));
                ImageView imageView = (ImageView) holder.getView(R.id.iv_group_head);
                // Groups without an icon URL show the launcher icon; otherwise Glide loads the URL
                // into the row's image.
                if (TextUtils.isEmpty(item.getGroup_icon())) {
                    imageView.setImageResource(R.mipmap.ic_launcher);
                } else {
                    Glide.with(SearchGroupActivity.this).load(item.getGroup_icon()).into(imageView);
                }
                holder.setOnClickListener(R.id.tv_join, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The join button only hands the group id to the presenter and does not
                        // change the row itself.
                        presenter.joinGroup(item.getGroup_id());
                    }
                });
            }
        };
        rv_group.setAdapter(adapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new SearchGroupPresenter();
        presenter.attachView(this);

        rv_group.setLayoutManager(new LinearLayoutManager(this));

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field has text.
                iv_close.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false, so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String name = et_search.getText().toString();
                    // Empty input starts no search, but the action still returns true and is
                    // consumed.
                    if (!TextUtils.isEmpty(name)) {
                        presenter.searchGroup(name);
                        saveSearchHistory(name);
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return true;
                }
                return false;
            }
        });
        // The history panel is filled at start, so past searches show before the first search.
        showSearchHistory();
    }

    @Override
    public void onGroupSelected(String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("GROUP_ID", groupId);
        openActivity(GroupActivity.class, bundle);
        // Posts event id 1 on the default EventBus after the group screen is opened, for any
        // subscriber handling that id.
        EventBus.getDefault().post(new BaseEvent<>(1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_group;
    }

    @Override
    protected String getPageName() {
        return "SEARCH_GROUP";
    }

    @OnClick(R.id.tv_cancel)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Clearing the text also hides iv_close, through the TextWatcher's
                // afterTextChanged.
                et_search.setText("");
                break;
            case R.id.tv_cancel:
                // While history is showing, cancel closes the screen; while results or the empty
                // view are showing, it goes back to history and redraws it.
                if (ll_history.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    ll_history.setVisibility(View.VISIBLE);
                    rv_group.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.GONE);
                    showSearchHistory();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void showSearchHistory() {
        final String[] history = loadSearchHistory();
        // With no stored history, the panels are left as they are.
        if (history != null && history.length > 0) {
            ll_history.setVisibility(View.VISIBLE);
            rv_group.setVisibility(View.GONE);
            // A single LayoutParams instance with pixel margins of 10 to the sides and 5 above and
            // below is shared by every chip.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 5, 10, 5);
            if (fl_history != null) {
                // Old chips are removed first, so repeated calls do not duplicate entries.
                fl_history.removeAllViews();
            }
            for (final String s : history) {
                TextView textView = new TextView(this);
                textView.setPadding(28, 10, 28, 10);
                textView.setText(s);
                // Each chip stays on one line and is at most 10 ems wide.
                textView.setMaxEms(10);
                textView.setTextSize(12);
                textView.setTextColor(getResources().getColor(R.color.color_black_363949));
                textView.setSingleLine();
                textView.setLayoutParams(layoutParams);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chip writes its text into the field before searching, so the field
                        // matches the query; this path neither saves history nor hides the
                        // keyboard.
                        et_search.setText(s);
                        presenter.searchGroup(s);
                    }
                });
                fl_history.addView(textView, layoutParams);
            }
        }

    }

    private String[] loadSearchHistory() {
        String history = PrefsUtil.getString("file_user_account_data", "key_user_search_group", "");
        // split drops trailing empty strings, so the trailing comma that saveSearchHistory writes
        // gives no empty chip; for example "a,b," gives [a, b].
        return TextUtils.isEmpty(history) ? null : history.split(",");
    }


    /**
     * Rebuilds the stored list by walking it from the first entry to the last.
     */
    private void saveSearchHistory(String name) {
        String result = PrefsUtil.getString("file_user_account_data", "key_user_search_group", "");
        StringBuilder stringBuilder = new StringBuilder();
        // An empty stored string gives no entries, so the first save writes just the name followed
        // by a comma.
        String[] strings = TextUtils.isEmpty(result) ? new String[0] : result.split(",");
        // Stays true only while name has not been found among the stored entries.
        boolean contain = true;
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].equals(name)) {
                contain = false;
            }
            // With 15 or more stored entries, only indexes above length minus 15 are kept. For 15
            // entries that is indexes 1 to 14, 14 entries, and adding name brings the count back
            // to 15. For 20 entries it is indexes 6 to 19.
            if (strings.length >= 15) {
                if (i > strings.length - 15) {
                    stringBuilder.append(strings[i] + ",");
                }
            } else {
                if (!strings[i].equals(name)) {
                    stringBuilder.append(strings[i] + ",");
                }
            }

        }
        // A name that is already stored leaves the preference untouched, so repeating a search
        // does not move it to the end.
        if (contain) {
            stringBuilder.append(name + ",");
            PrefsUtil.putString("file_user_account_data", "key_user_search_group", stringBuilder.toString());
        }
    }
}
