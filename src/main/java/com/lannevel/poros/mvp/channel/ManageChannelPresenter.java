/*
 * Each call builds a params map keyed by group_id, plus the room name or room id, and goes through
 * BasePresenter.request, which adds the token and posts it. Loading hands the parsed
 * GroupDetailInfo to the attached view. Creating and deleting share onChanged, which does not use
 * the view at all, so their outcome reaches screens only through the event bus or a toast.
 */
package com.lannevel.poros.mvp.channel;

import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.base.event.MessageEvent;
import com.lannevel.poros.entity.BaseModel;
import com.lannevel.poros.entity.GroupDetailInfo;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;
import de.greenrobot.event.EventBus;

/**
 * Loads a group's channels (its detail), makes a channel and deletes one. A change is followed by
 * the event code 1, on which the channel list loads again.
 */
public class ManageChannelPresenter extends BasePresenter<ManageChannelContract.ChannelView> {

    public void getChannels(String groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        // getView is reached only after request has checked that the view is still attached, so it
        // is not null here.
        request(ApiEndpoints.Legacy.groupDetailUrl(), params, GroupDetailInfo.class, result -> getView().showChannels(result));
    }

    public void createChannel(String groupId, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("room_name", name);
        request(ApiEndpoints.Legacy.createChannelUrl(), params, BaseModel.class, this::onChanged);
    }

    public void deleteChannel(String groupId, String roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("room_id", roomId);
        request(ApiEndpoints.Legacy.deleteChannelUrl(), params, BaseModel.class, this::onChanged);
    }

    private void onChanged(BaseModel result) {
        // On failure the server's message is toasted and no event is posted, so no screen reloads
        // its channel list.
        if (result.successful()) {
            EventBus.getDefault().post(new MessageEvent<>(1));
        } else {
            ToastUtils.showShort(result.getMsg());
        }
    }
}
