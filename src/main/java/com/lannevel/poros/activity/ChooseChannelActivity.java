/*
 * Lets the user pick which group channels a setting applies to. readExtras receives the current
 * selection. initViews shows an all-channels checkbox above a list of
 * ManageGroupActivity.groupChannels, whose rows toggle ids in selectedChannels. onPause posts the
 * result on EventBus, tagged with the caller's chooseType. While the all box is checked, the
 * posted list is the single ALL value instead of individual room ids.
 */
package com.lannevel.poros.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.constant.ChannelPermission;
import com.lannevel.poros.entity.GroupChannelInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ChooseChannelActivity extends BaseActivity {


    @BindView(R.id.rv_channels)
    public RecyclerView rv_channels;
    /**
     * Room ids currently ticked. readExtras replaces this list with the one from the bundle, so
     * the row toggles edit that list directly.
     */
    private ArrayList<String> selectedChannels = new ArrayList<>();
    private boolean allChannelsChosen = false;
    @BindView(R.id.cb_all_channel)
    public CheckBox cb_all_channel;
    private CommonAdapter<GroupChannelInfo> channelAdapter;
    /**
     * Echoed back as the code of the posted BaseEvent so the receiver can tell which choice this
     * was; it is 0 when the extra is absent.
     */
    private int chooseType;
    /**
     * Holds only the ALL value and is posted in place of selectedChannels whenever
     * allChannelsChosen is true.
     */
    private ArrayList<String> allChannelIds = new ArrayList<>();

    /**
     * Linear scan using equals; an empty selection returns false for any id.
     */
    private boolean isChannelSelected(String id) {
        for (String cid : selectedChannels) {
            if (cid.equals(id))
                return true;
        }
        return false;
    }

    @Override
    protected void readExtras(Bundle bundle) {
        selectedChannels = bundle.getStringArrayList("CHANNELS");
        chooseType = bundle.getInt("CHOOSE_TYPE", 0);
    }

    @Override
    protected void initViews(Bundle bundle) {
        rv_channels.setLayoutManager(new LinearLayoutManager(this));
        allChannelIds.add(ChannelPermission.ALL.getValue());
        // Only a selection of exactly one ALL entry counts as all chosen. For example, [ALL]
        // starts checked with the list hidden, while [ALL, x] starts unchecked with the list
        // shown.
        if (selectedChannels.size() == 1 && selectedChannels.get(0).equals(ChannelPermission.ALL.getValue())) {
            allChannelsChosen = true;
        }
        cb_all_channel.setChecked(allChannelsChosen);
        rv_channels.setVisibility(allChannelsChosen ? View.GONE : View.VISIBLE);
        channelAdapter = new CommonAdapter<GroupChannelInfo>(this, R.layout.item_choose_channel, ManageGroupActivity.groupChannels) {
            @Override
            public void bindItem(ViewHolder viewHolder, final GroupChannelInfo channelInfo, final int position) {
                viewHolder.setText(R.id.name, channelInfo.getRoom_name());
                final ImageView checkView = (ImageView) viewHolder.getView(R.id.iv_check);
                // The row image reflects membership at bind time; the listener below checks
                // membership again on each tap rather than caching it.
                checkView.setImageResource(isChannelSelected(channelInfo.getRoom_id()) ? R.mipmap.bg_radio_button_checked : R.mipmap.bg_radio_button);
                checkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isChannelSelected(channelInfo.getRoom_id())) {
                            // remove(Object) drops only the first matching id.
                            selectedChannels.remove(channelInfo.getRoom_id());
                            checkView.setImageResource(R.mipmap.bg_radio_button);
                        } else {
                            checkView.setImageResource(R.mipmap.bg_radio_button_checked);
                            selectedChannels.add(channelInfo.getRoom_id());
                        }
                    }
                });
            }
        };
        rv_channels.setAdapter(channelAdapter);
        cb_all_channel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                allChannelsChosen = b;
                rv_channels.setVisibility(allChannelsChosen ? View.GONE : View.VISIBLE);
                // Unchecking all refills the selection with every channel, so the list reappears
                // fully ticked. Checking all leaves selectedChannels untouched, because onPause
                // ignores it in that state.
                if (!allChannelsChosen) {
                    selectedChannels.clear();
                    for (GroupChannelInfo channelInfo : ManageGroupActivity.groupChannels) {
                        selectedChannels.add(channelInfo.getRoom_id());
                    }
                    // Only needed on uncheck, since the list is hidden while all is checked.
                    channelAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_channel;
    }

    @Override
    protected String getPageName() {
        return "CHOOSE_CHANNEL";
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so a result is posted each time the screen goes to the background
        // as well as when it closes.
        if (allChannelsChosen) {
            EventBus.getDefault().post(new BaseEvent<>(chooseType, allChannelIds));
        } else {
            EventBus.getDefault().post(new BaseEvent<>(chooseType, selectedChannels));
        }
    }
}
