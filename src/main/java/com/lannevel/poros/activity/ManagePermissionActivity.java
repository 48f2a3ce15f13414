/*
 * Edits a set of numeric permissions with six switches and lets the user open
 * ChooseChannelActivity to pick two channel lists. Each switch's tag holds, as a string, the
 * permission number it stands for. initView turns the incoming permission list into checked
 * switches by matching those tags, and onPause turns the checked switches back into a list of tag
 * numbers, posted on the default EventBus as event 5. Channel choices return as BaseEvent types 7
 * and 8, the same numbers sent as CHOOSE_TYPE, and replace the stored lists. When revisable is
 * false, the switches are disabled and channel taps are ignored.
 */
package com.lannevel.poros.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.constant.GroupPermission;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ManagePermissionActivity extends BaseActivity {

    @BindView(R.id.cb_edit_group_info)
    public CheckBox cb_edit_group_info;
    @BindView(R.id.cb_kick_member)
    public CheckBox cb_kick_member;
    @BindView(R.id.cb_send_notification)
    public CheckBox cb_send_notification;
    @BindView(R.id.cb_edit_role)
    public CheckBox cb_edit_role;
    @BindView(R.id.cb_assign_role)
    public CheckBox cb_assign_role;
    @BindView(R.id.cb_edit_channel)
    public CheckBox cb_edit_channel;

    private ArrayList<Integer> permissions;
    private ArrayList<String> banMsgChannels;
    private ArrayList<String> banUserChannels;
    private boolean revisable;

    @Override
    protected void initArgs(Bundle bundle) {
        // Any of the three lists may be null when its key is absent. revisable defaults to true.
        permissions = bundle.getIntegerArrayList("PERMISSIONS");
        banMsgChannels = bundle.getStringArrayList("BAN_MSG_CHANNELS");
        banUserChannels = bundle.getStringArrayList("BAN_USER_CHANNELS");
        revisable = bundle.getBoolean("REVISABLE", true);
    }

    @Override
    protected void onEvent(BaseEvent baseEvent) {
        // Types 7 and 8 match the CHOOSE_TYPE values sent from onClick. Each event replaces the
        // whole list, and its data must be an ArrayList.
        if (baseEvent.getType() == 7) {
            banMsgChannels = (ArrayList<String>) baseEvent.getData();
        } else if (baseEvent.getType() == 8) {
            banUserChannels = (ArrayList<String>) baseEvent.getData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A null or empty list leaves every switch at its layout default.
        if (permissions != null && permissions.size() > 0) {
            // Each permission is compared with every switch's tag, so order and duplicates in the
            // list do not matter. For example, if permissions is [4, 4] and only cb_kick_member's
            // tag is "4", only that switch ends up checked. Every tag must be a String holding an
            // integer, or the cast or parseInt throws.
            for (Integer i : permissions) {
                // Skipping a switch that is already checked avoids parsing its tag again; it does
                // not change the result.
                if (!cb_edit_group_info.isChecked()) {
                    if (Integer.parseInt((String) cb_edit_group_info.getTag()) == i) {
                        cb_edit_group_info.setChecked(true);
                    }
                }
                if (!cb_kick_member.isChecked()) {
                    if (Integer.parseInt((String) cb_kick_member.getTag()) == i) {
                        cb_kick_member.setChecked(true);
                    }
                }
                if (!cb_send_notification.isChecked()) {
                    if (Integer.parseInt((String) cb_send_notification.getTag()) == i) {
                        cb_send_notification.setChecked(true);
                    }
                }
                if (!cb_edit_role.isChecked()) {
                    if (Integer.parseInt((String) cb_edit_role.getTag()) == i) {
                        cb_edit_role.setChecked(true);
                    }
                }
                if (!cb_assign_role.isChecked()) {
                    if (Integer.parseInt((String) cb_assign_role.getTag()) == i) {
                        cb_assign_role.setChecked(true);
                    }
                }
                if (!cb_edit_channel.isChecked()) {
                    if (Integer.parseInt((String) cb_edit_channel.getTag()) == i) {
                        cb_edit_channel.setChecked(true);
                    }
                }
            }
            // A single ALL_PERMISSION entry turns every switch on
            if (permissions.size() == 1 && permissions.get(0) == GroupPermission.ALL_PERMISSION.getValue()) {
                cb_edit_group_info.setChecked(true);
                cb_kick_member.setChecked(true);
                cb_send_notification.setChecked(true);
                cb_edit_role.setChecked(true);
                cb_assign_role.setChecked(true);
                cb_edit_channel.setChecked(true);
            }
        }

        // Each disabled switch that is checked gets the disabled-thumb drawable, while unchecked
        // ones keep their normal look.
        if (!revisable) {
            cb_edit_group_info.setEnabled(false);
            if (cb_edit_group_info.isChecked()) {
                cb_edit_group_info.setButtonDrawable(R.mipmap.switch_custom_thumb_unenable);
            }

            cb_kick_member.setEnabled(false);
            if (cb_kick_member.isChecked()) {
                cb_kick_member.setButtonDrawable(R.mipmap.switch_custom_thumb_unenable);
            }

            cb_send_notification.setEnabled(false);
            if (cb_send_notification.isChecked()) {
                cb_send_notification.setButtonDrawable(R.mipmap.switch_custom_thumb_unenable);
            }

            cb_edit_role.setEnabled(false);
            if (cb_edit_role.isChecked()) {
                cb_edit_role.setButtonDrawable(R.mipmap.switch_custom_thumb_unenable);
            }

            cb_assign_role.setEnabled(false);
            if (cb_assign_role.isChecked()) {
                cb_assign_role.setButtonDrawable(R.mipmap.switch_custom_thumb_unenable);
            }

            cb_edit_channel.setEnabled(false);
            if (cb_edit_channel.isChecked()) {
                cb_edit_channel.setButtonDrawable(R.mipmap.switch_custom_thumb_unenable);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_permission;
    }

    @Override
    protected String getPageName() {
        return "MANAGE_PERMISSION";
    }

    @OnClick({R.id.tv_del_channel_choose, R.id.tv_ban_user_channel_choose})
    public void onClick(View view) {
        // Read-only mode ignores both channel entries.
        if (!revisable) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_del_channel_choose:
                Bundle enterbundle = new Bundle();
                enterbundle.putInt("CHOOSE_TYPE", 7);
                enterbundle.putStringArrayList("CHANNELS", banMsgChannels);
                startActivity(ChooseChannelActivity.class, enterbundle);
                break;
            case R.id.tv_ban_user_channel_choose:
                Bundle speakbundle = new Bundle();
                speakbundle.putInt("CHOOSE_TYPE", 8);
                speakbundle.putStringArrayList("CHANNELS", banUserChannels);
                startActivity(ChooseChannelActivity.class, speakbundle);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // permissions is null here when the launch Bundle had no PERMISSIONS key.
        if (permissions == null){
            permissions = new ArrayList<>();
        }
        // The list is rebuilt from scratch in a fixed switch order. After a pause, it holds only
        // the tag numbers of the checked switches, so a lone ALL_PERMISSION entry is not kept as
        // such.
        permissions.clear();
        if (cb_edit_group_info.isChecked()){
            permissions.add(Integer.parseInt((String) cb_edit_group_info.getTag()));
        }
        if (cb_kick_member.isChecked()){
            permissions.add(Integer.parseInt((String) cb_kick_member.getTag()));
        }
        if (cb_send_notification.isChecked()){
            permissions.add(Integer.parseInt((String) cb_send_notification.getTag()));
        }
        if (cb_edit_role.isChecked()){
            permissions.add(Integer.parseInt((String) cb_edit_role.getTag()));
        }
        if (cb_assign_role.isChecked()){
            permissions.add(Integer.parseInt((String) cb_assign_role.getTag()));
        }
        if (cb_edit_channel.isChecked()){
            permissions.add(Integer.parseInt((String) cb_edit_channel.getTag()));
        }
        // This is posted on every pause, including when ChooseChannelActivity is opened. The event
        // carries this activity's own list object, which the next pause clears and refills.
        EventBus.getDefault().post(new BaseEvent<>(5, permissions));
    }
}
