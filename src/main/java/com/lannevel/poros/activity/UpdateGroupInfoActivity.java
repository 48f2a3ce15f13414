/*
 * Edits one text value chosen by PARAMS_TYPE and saves it through the presenter. readExtras reads
 * the ids and the current text. initView sets the labels and prefills the right edit box. Save
 * sends that box's text to updateChannelName for type 3 or to updateGroupInfo for the other types,
 * and onSaveSuccess closes the page. The keyboard opens shortly after start and is hidden on
 * pause.
 */
package com.lannevel.poros.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.mvp.updategroup.UpdateGroupContract;
import com.lannevel.poros.mvp.updategroup.UpdateGroupPresenter;
import com.lannevel.poros.utils.ViewUtils;

/**
 * 参数0：修改群名称
 * 1：修改群简介
 * 2：修改用户名
 * 3：修改频道名称
 */
public class UpdateGroupInfoActivity extends BaseActivity implements UpdateGroupContract.UpdateGroupView {
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_type_title)
    public TextView tv_type_title;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.et_group_desc)
    public EditText et_group_desc;
    private String groupId;
    private String groupName;
    private String roomId;
    /**
     * Defaults to 0, the group name, when PARAMS_TYPE is absent.
     */
    private int paramsType = 0;
    private UpdateGroupPresenter presenter;

    @Override
    protected void readExtras(Bundle arguments) {
        groupId = arguments.getString("GROUP_ID");
        groupName = arguments.getString("GROUP_NAME");
        roomId = arguments.getString("ROOM_ID");
        paramsType = arguments.getInt("PARAMS_TYPE", 0);
        // Except for the description, the incoming text is cut to its first 10 characters. A
        // 12-character name keeps characters 0 to 9; a 10-character name stays the same.
        if (groupName.length() >= 10 && paramsType != 1) {
            groupName = groupName.substring(0, 10);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Opening the keyboard is posted 100 ms later to this thread's Handler, so it runs after
        // this setup has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput();
            }
        }, 100);
        presenter = new UpdateGroupPresenter();
        presenter.attachView(this);
        switch (paramsType) {
            case 0:
                tv_type_title.setText("群名称");
                tv_title.setText("更新群名称");
                break;
            case 1:
                // Type 1 edits the description in et_group_desc and hides et_name; every other
                // type uses et_name.
                et_group_desc.setVisibility(View.VISIBLE);
                et_name.setVisibility(View.GONE);
                tv_type_title.setText("群简介");
                tv_title.setText("更新群简介");
                et_group_desc.setText(groupName);
                et_group_desc.setSelection(groupName.length());
                break;
            case 2:
                tv_type_title.setText("用户名");
                tv_title.setText("更新用户名");
                break;
            case 3:
                tv_type_title.setText("频道名");
                tv_title.setText("更新频道名");
                break;
        }
        // The cursor goes after the prefilled text so typing continues at its end.
        if (paramsType != 1) {
            et_name.setText(groupName);
            et_name.setSelection(groupName.length());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_group_name;
    }

    @Override
    protected String getPageTag() {
        return "UPDATE_GROUP_NAME";
    }

    @Override
    public void onSaveSuccess() {
        finish();
    }

    @OnClick({R.id.tv_save, R.id.iv_left})
    public void onClick(View view) {
        if (!ViewUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_left:
                    finish();
                    break;
                case R.id.tv_save:
                    // This local groupName shadows the field and reads whichever box the current
                    // type shows.
                    String groupName = et_name.getText().toString();
                    if (paramsType == 1) {
                        groupName = et_group_desc.getText().toString();
                    }
                    // Empty text is rejected here with a toast and never reaches the presenter.
                    if (TextUtils.isEmpty(groupName)) {
                        Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        // Type 3 also needs ROOM_ID. Types 0 to 2 pass paramsType on to
                        // updateGroupInfo.
                        if (paramsType == 3) {
                            presenter.updateChannelName(groupId, roomId, groupName);
                        } else {
                            presenter.updateGroupInfo(paramsType, groupId, groupName);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the page loses focus, including when it finishes.
        hideSoftInput();
    }
}
