/*
 * Reports analytics exposure events for chat messages shown in a RecyclerView. When a row
 * attaches, an ExposureRecord holding the first-attach time is stored under the message's
 * hashCode. When a row detaches, or when exposeVisibleItems scans the visible range, exposeItem
 * looks up that record and sends an event chosen by the attachment type. Setup order is
 * setRecyclerView, then register, and exposeItem does nothing for a message that never got a
 * record on attach. Family invite cards report once and only after 600 ms, while audio,
 * audio-match and image messages report on each qualifying call.
 */
package analytics;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.im.kit.custom.AudioMatchAttachment;
import com.lannevel.im.kit.custom.FamilyShareAttachment;
import com.lannevel.im.kit.custom.FamilyShareInviteP2PAttachment;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.porostwo.business.chat.viewholder.MsgBaseViewHolder;
import com.lannevel.porostwo.utils.AppConfigManager;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T is used only for its item count, and V reports only when it is an IMMessage carrying one of
 * the five tracked attachment types.
 */
public class MessageExposureTracker<T extends RecyclerView.Adapter, V> implements RecyclerView.OnChildAttachStateChangeListener {
    private T adapter;
    /**
     * Indexed directly by RecyclerView positions, so it must hold items in the same order as the
     * adapter.
     */
    private List<V> messages;
    private boolean registered = false;
    private RecyclerView recyclerView;
    /**
     * Keyed by item.hashCode(), so items with equal hash codes share one record. No method here
     * removes entries, which lets a family card's reported flag survive scrolling away and back.
     */
    private SparseArray<ExposureRecord> records = new SparseArray<>();

    public MessageExposureTracker(@NonNull T adapter, List<V> messages) {
        this.adapter = adapter;
        this.messages = messages;
    }

    /**
     * Covers rows still on screen, which the detach callback never reaches. Only a
     * LinearLayoutManager is handled, and any other manager makes this a no-op. With nothing
     * visible both finders return NO_POSITION (-1), so the loop runs once with -1 and exposeItem
     * rejects it.
     */
    public void exposeVisibleItems() {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
                int end = lm.findLastVisibleItemPosition();
                int start = lm.findFirstVisibleItemPosition();
                while (start <= end) {
                    exposeItem(start);
                    start++;
                }
            }
        }
    }

    /**
     * Reports only when a record exists, meaning the row passed through
     * onChildViewAttachedToWindow. Unboxing is_vip_msg needs a Boolean value: a null value throws
     * NullPointerException and any other type throws ClassCastException.
     */
    public void exposeItem(int realpos) {
        int count = messages.size();
        if (realpos < 0 || realpos >= count) {
            return;
        }
        V item = messages.get(realpos);
        if (item == null) {
            return;
        }
        ExposureRecord record = records.get(item.hashCode());
        if (record == null) {
            return;
        }
        if (item instanceof IMMessage) {
            IMMessage imm = (IMMessage) item;
            MsgAttachment attachment = imm.getAttachment();
            // Quick-match exposure is sent with no duration or reported check, plus a VIP exposure
            // when is_vip_msg is true.
            if (attachment instanceof AudioMatchAttachment) {
                HashMap<String, String> params = new HashMap<>();
                params.put("event_time", String.valueOf(System.currentTimeMillis()));
                params.put("message_id", imm.getUuid());
                params.put("reward_type", ((AudioMatchAttachment) attachment).getReward_type());
                EventReporter.reportEventWithParams("b_message_quick_match_exposure", params);
                Map<String, Object> ext = imm.getRemoteExtension();
                if (ext != null && ext.containsKey("is_vip_msg") && (boolean) ext.get("is_vip_msg")) {
                    HashMap<String, String> params1 = new HashMap<>();
                    params1.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
                    params1.put("female_guest_id", imm.getFromAccount());
                    params1.put("event_time", String.valueOf(System.currentTimeMillis()));
                    params1.put("msg_type", "voice");
                    // rtc_type is "1" until enableRtc() is called, then "2"; every branch uses the
                    // same rule.
                    params1.put("rtc_type", !rtcEnabled ? "1" : "2");
                    EventReporter.reportEventWithParams("b_vip_message_exposure", params1);
                }
            } else if (attachment instanceof AudioAttachment) {
                HashMap<String, String> params = new HashMap<>();
                Map<String, Object> ext = imm.getRemoteExtension();
                if (ext != null && ext.containsKey("is_vip_msg") && (boolean) ext.get("is_vip_msg")) {
                    params.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
                    params.put("female_guest_id", imm.getFromAccount());
                    params.put("event_time", String.valueOf(System.currentTimeMillis()));
                    params.put("msg_type", "voice");
                    params.put("rtc_type", !rtcEnabled ? "1" : "2");
                    EventReporter.reportEventWithParams("b_vip_message_exposure", params);
                }
            } else if (attachment instanceof ImageAttachment) {
                Map<String, Object> ext = imm.getRemoteExtension();
                if (ext != null && ext.containsKey("is_vip_msg") && (boolean) ext.get("is_vip_msg")) {
                    // A VIP image is skipped only when the base config's is_sounds_vip flag and
                    // MsgBaseViewHolder.isTimeout() are both true.
                    if (!(AppConfigManager.INSTANCE.getBaseConfig().is_sounds_vip() && MsgBaseViewHolder.isTimeout())) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
                        params.put("female_guest_id", imm.getFromAccount());
                        params.put("event_time", String.valueOf(System.currentTimeMillis()));
                        params.put("msg_type", "image");
                        params.put("rtc_type", !rtcEnabled ? "1" : "2");
                        EventReporter.reportEventWithParams("b_vip_message_exposure", params);
                    }
                }
            } else if (attachment instanceof FamilyShareInviteP2PAttachment) {
                // Duration runs from the first attach, since the timestamp is never reset.
                // Attached at 1000 ms and detached at 1500 ms gives 500 and no report, but a later
                // exposeVisibleItems at 1700 ms gives 700 and reports. Setting reported then keeps
                // it from firing again. The registered check means nothing is sent after
                // unregister().
                long duration = System.currentTimeMillis() - record.timestamp;
                //展示>600ms  曝光
                if (registered && !record.reported && duration >= 600) {
                    record.reported = true;
                    HashMap<String, String> params = new HashMap<>();
                    // If setFromUserId was never called, null goes into the map.
                    params.put("from_user_id", fromUserId);
                    params.put("family_id", ((FamilyShareInviteP2PAttachment) attachment).getFamilyId());
                    params.put("invite_id", ((FamilyShareInviteP2PAttachment) attachment).getRecordId());
                    params.put("rtc_type", !rtcEnabled ? "1" : "2");
                    EventReporter.reportEventWithParams("b_family_voice_room_chat_invite_card_exposure", params);
                }
            } else if (attachment instanceof FamilyShareAttachment) {
                long duration = System.currentTimeMillis() - record.timestamp;
                //展示>600ms  曝光
                if (registered && !record.reported && duration >= 600) {
                    record.reported = true;
                    HashMap<String, String> params = new HashMap<>();
                    // If setFamilyId was never called, null goes into the map.
                    params.put("family_id", familyId);
                    params.put("invite_room_id", ((FamilyShareAttachment) attachment).getFamilyTeamId());
                    params.put("rtc_type", !rtcEnabled ? "1" : "2");
                    EventReporter.reportEventWithParams("b_family_voice_room_hall_invite_card_exposure", params);
                }
            }
        }
    }

    /**
     * Read only by the family card branches, so they must be set before those rows are exposed.
     */
    private String familyId;
    private String fromUserId;

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Only ever switched on; no method resets it.
     */
    private boolean rtcEnabled = false;

    public void enableRtc() {
        this.rtcEnabled = true;
    }

    /**
     * Does nothing until setRecyclerView has supplied a view. Repeated calls add the listener only
     * once.
     */
    public void register() {
        if (recyclerView != null && !registered) {
            recyclerView.addOnChildAttachStateChangeListener(this);
            registered = true;
        }
    }

    /**
     * After this, the family card branches stop reporting even through exposeVisibleItems, while
     * the other branches still report.
     */
    public void unregister() {
        if (recyclerView != null && registered) {
            recyclerView.removeOnChildAttachStateChangeListener(this);
            registered = false;
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        try {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            if (holder != null) {
                int realpos = holder.getLayoutPosition();
                if (realpos >= 0 && realpos < adapter.getItemCount() && realpos < messages.size()) {
                    V item = messages.get(realpos);
                    if (item instanceof IMMessage) {
                        IMMessage imm = (IMMessage) item;
                        MsgAttachment attachment = imm.getAttachment();
                        if (attachment instanceof AudioMatchAttachment ||
                                attachment instanceof AudioAttachment ||
                                attachment instanceof ImageAttachment ||
                                attachment instanceof FamilyShareInviteP2PAttachment ||
                                attachment instanceof FamilyShareAttachment) {
                            ExposureRecord record = records.get(item.hashCode());
                            if (record == null) {
                                record = new ExposureRecord();
                                record.timestamp = System.currentTimeMillis();
                                records.put(item.hashCode(), record);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder != null) {
            try {
                int realpos = holder.getAdapterPosition();
                exposeItem(realpos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * timestamp is the first-attach time in milliseconds. reported is set only by the family card
     * branches.
     */
    static class ExposureRecord {
        public long timestamp;
        public boolean reported;
    }
}
