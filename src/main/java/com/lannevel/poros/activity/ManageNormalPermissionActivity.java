/*
 * Shows two switches for a group's ordinary-member settings and two entries that open
 * ChooseChannelActivity to edit channel lists. Starting values arrive in the launch Bundle through
 * initArgs. Channel lists come back as BaseEvent types 9 and 10, the same numbers passed as
 * CHOOSE_TYPE when ChooseChannelActivity is opened. Whenever the activity pauses, it posts the two
 * switch states on the default EventBus as events 6 and 18, so listeners get the current values
 * without any explicit save step.
 */
package com.lannevel.poros.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ManageNormalPermissionActivity extends BaseActivity {

    @BindView(R.id.cb_invite_join)
    public CheckBox cb_invite_join;
    @BindView(R.id.rl_join_family)
    public View rl_join_family;
    @BindView(R.id.cb_join_family)
    public CheckBox cb_join_family;
    @BindView(R.id.vv_line)
    public View vv_line;

    private boolean hasJoinGroup;
    private boolean canJoinFamily;
    private ArrayList<String> enterChannels;
    private ArrayList<String> speakChannels;
    private boolean revisable;
    private int groupType;

    @Override
    protected void initArgs(Bundle bundle) {
        // Both switches default to off and revisable defaults to true when their keys are absent.
        // The two channel lists stay null if their keys are missing, and null is then what gets
        // passed on as CHANNELS.
        hasJoinGroup = bundle.getBoolean("HAS_JOIN_GROUP", false);
        canJoinFamily = bundle.getBoolean("CAN_JOIN_FMAILY", false);
        enterChannels = bundle.getStringArrayList("ENTER_CHANNEL_CHANNELS");
        speakChannels = bundle.getStringArrayList("SPEAK_CHANNELS");
        revisable = bundle.getBoolean("REVISABLE", true);
        groupType = bundle.getInt("GROUP_TYPE", 0);
    }

    @Override
    protected void onEvent(BaseEvent baseEvent) {
        // Each matching event replaces the whole stored list. The cast means an event of type 9 or
        // 10 must carry an ArrayList.
        if (baseEvent.getType() == 9) {
            enterChannels = (ArrayList<String>) baseEvent.getData();
        } else if (baseEvent.getType() == 10) {
            speakChannels = (ArrayList<String>) baseEvent.getData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The switch state is applied 100 ms after initView returns, on a Handler tied to the
        // looper of the thread running initView, not inside initView itself.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cb_invite_join.setChecked(hasJoinGroup);
                cb_join_family.setChecked(canJoinFamily);

                // When not revisable, both switches stop responding. A switch that is on gets the
                // disabled-thumb drawable, while a switch that is off keeps its normal look.
                if (!revisable) {
                    cb_invite_join.setEnabled(false);
                    if (cb_invite_join.isChecked()) {
                        cb_invite_join.setButtonDrawable(R.mipmap.switch_custom_thumb_unenable);
                    }

                    cb_join_family.setEnabled(false);
                    if (cb_join_family.isChecked()) {
                        cb_join_family.setButtonDrawable(R.mipmap.switch_custom_thumb_unenable);
                    }
                }

                // Only group type 2 shows the join-family row and its divider. For any other type
                // they keep the visibility the layout gives them.
                if (groupType == 2) {
                    rl_join_family.setVisibility(View.VISIBLE);
                    vv_line.setVisibility(View.VISIBLE);
                }
            }
        }, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_normal_permission;
    }

    @Override
    protected String getPageName() {
        return "MANAGE_NORMAL_PERMISSION";
    }

    @OnClick({R.id.tv_enter_channels, R.id.tv_speak_channels})
    public void onClick(View view) {
        // Read-only mode ignores taps on both channel entries.
        if (!revisable) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_enter_channels:
                Bundle enterbundle = new Bundle();
                enterbundle.putInt("CHOOSE_TYPE", 9);
                enterbundle.putStringArrayList("CHANNELS", enterChannels);
                startActivity(ChooseChannelActivity.class, enterbundle);
                break;
            case R.id.tv_speak_channels:
                Bundle speakbundle = new Bundle();
                speakbundle.putInt("CHOOSE_TYPE", 10);
                speakbundle.putStringArrayList("CHANNELS", speakChannels);
                startActivity(ChooseChannelActivity.class, speakbundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_normal_permission);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This is posted on every pause, including when this screen opens ChooseChannelActivity,
        // not only when it closes.
        EventBus.getDefault().post(new BaseEvent<>(6, Boolean.valueOf(cb_invite_join.isChecked())));
        EventBus.getDefault().post(new BaseEvent<>(18, Boolean.valueOf(cb_join_family.isChecked())));
    }
}
