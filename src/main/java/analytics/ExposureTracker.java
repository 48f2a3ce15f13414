/*
 * Measures how long RecyclerView items stay on screen and reports each data item's exposure once.
 * When a child attaches, the matching ExposeData item is stamped with the current time. When it
 * detaches, or reportVisibleItems runs, the elapsed time is computed. An event is sent only if
 * tracking is on, the item is not yet reported and at least 600 ms have passed. The timestamp and
 * reported flag live on the items themselves, so they survive view recycling and are shared with
 * anything else holding those objects. Call setRecyclerView before startTracking, and call
 * stopTracking to unregister.
 */
package analytics;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lannevel.poros.analytics.utils.ExposeData;
import com.lannevel.poros.entity.Acquaintance;
import com.lannevel.poros.entity.IndexUserInfo;
import com.lannevel.poros.entity.SingleCommentBean;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.poros.utils.StringUtils;
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.main.tabs.CoupleRoomListAdapter;

public class ExposureTracker<T extends RecyclerView.Adapter,V extends ExposeData> implements RecyclerView.OnChildAttachStateChangeListener {
    private String fromPage;
    /**
     * Used only for its item count when a child attaches.
     */
    private T adapter;

    /**
     * Must hold the adapter's items in the same order, offset as procPosition describes. Indexes
     * outside it are ignored by reportItemExposure.
     */
    private ArrayList dataList;

    public ExposureTracker(@NonNull T adapter, ArrayList data) {
        this.adapter = adapter;
        this.dataList = data;
    }

    private RecyclerView recyclerView;

    /**
     * Gates both listener registration and event sending. While it is false, reportItemExposure
     * sends nothing and leaves items unflagged, so they can still be reported later.
     */
    private boolean tracking = false;

    /**
     * Start is span 0's first visible position, and end is the largest last-visible position
     * across all spans after sorting. For spans ending at [9, 8], sorting gives [8, 9] and the end
     * is 9.
     */
    private int[] getVisiblePositionRange(StaggeredGridLayoutManager layoutManager) {
        int[] startPositions = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(startPositions);
        int startPosition = startPositions[0];
        int spanCount = layoutManager.getSpanCount();
        int[] lastPositions = new int[spanCount];
        layoutManager.findLastVisibleItemPositions(lastPositions);
        Arrays.sort(lastPositions);
        int endPosition = lastPositions[spanCount - 1];
        return new int[]{startPosition, endPosition};
    }



    /**
     * Checks rows that are still on screen, which detach callbacks would not reach until those
     * rows scroll away.
     */
    public void reportVisibleItems() {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager=recyclerView.getLayoutManager();
            if(layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager=(LinearLayoutManager)layoutManager;
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // With nothing visible, both ends are -1, so the loop runs once with -1 (or -2
                // after procPosition), and the range check rejects it.
                for (int position = firstVisibleItem; position <= lastVisibleItem; position++) {
                    reportItemExposure(procPosition(recyclerView,position));
                }
            }else  if(layoutManager instanceof StaggeredGridLayoutManager) {
                int[] position=getVisiblePositionRange((StaggeredGridLayoutManager)layoutManager);
                // Both ends shift down by one unless already 0, so a visible range of 3..7 reports
                // items 2..6, and 0..4 reports 0..3. These indexes do not go through procPosition.
                int lastVisibleItem = position[1]>0? position[1]-1:position[1];
                int firstVisibleItem =position[0]>0? position[0]-1:position[0];
                for (int i = firstVisibleItem; i <= lastVisibleItem; i++){
                    reportItemExposure(i);
                }
            }else  if(layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager=(GridLayoutManager)layoutManager;
                int lastVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                int firstVisibleItem = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                for (int position = firstVisibleItem; position <= lastVisibleItem && position != -1; position++) {
                    reportItemExposure(position);
                }
            }
        }
    }


    /**
     * Looks up the item at a data index, picks the event by the item's class and sends it once per
     * item. Each branch computes elapsed = now − explosureTime. For an item attached at t=1000 and
     * checked at t=1500, the 500 ms is too short, so nothing is sent and the flag stays false. A
     * check at t=1700 (700 ms) sends the event and sets isExplosured. Items of any other class are
     * ignored.
     */
    public void reportItemExposure(int position){
        int itemCount=dataList.size();
        if(position>=0&&position<itemCount){
            Object object=dataList.get(position);
            if(object!=null) {
                if (object instanceof IndexUserInfo.UserItem) {
                    IndexUserInfo.UserItem userItem = (IndexUserInfo.UserItem) object;
                    long exposureTime = System.currentTimeMillis()-userItem.explosureTime;
                    if (tracking&&!userItem.isExplosured && exposureTime >= 600) {
                        // Set before sending, so a later detach or visible-items pass for the same
                        // object sends nothing.
                        userItem.isExplosured=true;
                        HashMap<String, String> params = new HashMap<>();
                        params.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
                        params.put("female_guest_id", userItem.getUser_id());
                        params.put("exposure_time", String.valueOf(exposureTime));
                        EventReporter.reportEventWithParams("b_square_guest_list_exposure", params);
                    }
                }  else  if (object instanceof SingleCommentBean) {
                    SingleCommentBean singleCommentBean = (SingleCommentBean) object;
                    long exposureTime = System.currentTimeMillis()-singleCommentBean.explosureTime;
                    if (tracking&&!singleCommentBean.isExplosured && exposureTime >= 600) {
                        singleCommentBean.isExplosured=true;
                        HashMap<String, String> params = new HashMap<>();
                        params.put("USER_ID", AccountUtil.INSTANCE.getUserIdOrEmpty());
                        params.put("female_guest_id", singleCommentBean.user_id);
                        params.put("moment_id", singleCommentBean.feed_id);
                        params.put("exposure_time", String.valueOf(exposureTime));
                        params.put("from", fromPage);
                        EventReporter.reportEventWithParams("b_exposure_moment_on_guest_home", params);
                    }
                }else if (object instanceof CoupleRoomListInfoV2) {
                    CoupleRoomListInfoV2 userItem = (CoupleRoomListInfoV2) object;
                    long exposureTime = System.currentTimeMillis()-userItem.explosureTime;
                    if (tracking&&!userItem.isExplosured && exposureTime >= 600) {
                        userItem.isExplosured=true;
                        HashMap<String, String> params = new HashMap<>();
                        params.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
                        params.put("live_room_id", userItem.getRoom_id());
                        // Anchor and mic user are optional, and their ids are added only when
                        // present, so the event can lack those keys.
                        if(userItem.getAnchor()!=null) {
                            params.put("anchor_id", userItem.getAnchor().getUser_id());
                        }
                        if(userItem.getMic_user()!=null) {
                            params.put("female_guest_id", userItem.getMic_user().getUser_id());
                        }
                        params.put("exposure_time", String.valueOf(exposureTime));
                        EventReporter.reportEventWithParams("b_couple_room_list_exposure", params);
                    }
                }else if (object instanceof Acquaintance) {
                    Acquaintance userItem = (Acquaintance) object;
                    long exposureTime = System.currentTimeMillis()-userItem.explosureTime;
                    if (tracking&&!userItem.isExplosured && exposureTime >= 600) {
                        userItem.isExplosured=true;
                        HashMap<String, String> params = new HashMap<>();
                        params.put("guest_id", userItem.getFemale_uid());
                        params.put("room_id", userItem.getRoom_id());
                        params.put("room_stage", "find_cp");
                        // Set to "no" when the item reports a male present, otherwise "yes".
                        params.put("c_mic_null", userItem.getHas_male() ? "no" : "yes");
                        params.put("acquaintance_num", String.valueOf(userItem.getNear_score()));
                        params.put("guest_mic", String.valueOf(userItem.getMic_pos()));
                        // When isNotEqual returns false for fromPage and "video", the voice event
                        // is sent; when it returns true, the video event is sent.
                        if (!StringUtils.isNotEqual(fromPage,"video")) {
                            EventReporter.reportEventWithParams("b_voice_acquaintance_entrance_expoxure", params);

                        }else{
                            EventReporter.reportEventWithParams("b_video_acquaintance_entrance_expoxure", params);
                        }
                    }
                }
            }
        }
    }

    public void setFromPage(String fromPage) {
        this.fromPage=fromPage;
    }


    /**
     * Does nothing without a RecyclerView or when already tracking, so repeated calls never
     * register the listener twice.
     */
    public void startTracking() {
        if (recyclerView != null&&!tracking) {
            recyclerView.addOnChildAttachStateChangeListener(this);
            tracking = true;
        }
    }
    /**
     * Only stores the view. If tracking is on, call stopTracking first: the listener stays on the
     * old view, and later removal would target the new one.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView=recyclerView;
    }

    public void stopTracking() {
        if (recyclerView != null&&tracking) {
            recyclerView.removeOnChildAttachStateChangeListener(this);
            tracking = false;
        }
    }


    /**
     * Stamps the item with the attach time so that the matching detach can measure how long it was
     * shown. Any exception, such as an index beyond dataList, is printed and ignored so layout
     * carries on.
     */
    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        RecyclerView.ViewHolder viewHolder=recyclerView.getChildViewHolder(view);
        if(viewHolder!=null){
            try{
                int position=viewHolder.getAdapterPosition();
                int realPosition=procPosition(recyclerView,position);
                if(realPosition>=0&&position<adapter.getItemCount()){
                    Object object=dataList.get(realPosition);
                    if(object!=null) {
                        if (object instanceof ExposeData) {
                            ((ExposeData) object).explosureTime= System.currentTimeMillis();
                        }
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * Converts an adapter position to a dataList index. For CoupleRoomListAdapter, position 3 maps
     * to index 2 and position 0 maps to -1, which callers reject. Other adapters pass positions
     * through unchanged.
     */
    private int procPosition(RecyclerView recyclerView,int  postion){
        int realPosition = postion;
        RecyclerView.Adapter adapter= recyclerView.getAdapter();
        // 该适配器的第一项不对应数据, 位置需要减一
        if (adapter instanceof CoupleRoomListAdapter) {
            realPosition = realPosition - 1;
        }
        return realPosition;
    }
    /**
     * Leaving the window is the normal end of an exposure. A removed child whose adapter position
     * is -1 maps to a negative index and is skipped.
     */
    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        RecyclerView.ViewHolder viewHolder=recyclerView.getChildViewHolder(view);
        if(viewHolder!=null){
            int position=viewHolder.getAdapterPosition();
            reportItemExposure(procPosition(recyclerView,position));
        }
    }
}
