/*
 * Reports friend-list user actions to Analytics, with one static method per event. Events without
 * details go through reportEventNoParams. The others build a fresh string map, mostly turning a
 * boolean into one of two labels, and pass it to reportEventWithParams. The methods share no
 * state, so they can be called in any order.
 */
package app.friend;

import android.text.TextUtils;

import java.util.HashMap;

import app.analytics2.Analytics;

public class FriendListTracker {

    //点击添加按钮
    public static void trackFriendListAddClick() {
        Analytics.reportEventNoParams("all_mine_friend_list_add_click");
    }

    //点击处理申请按钮
    public static void trackDealApplyClick(String sendApplyUser, boolean isAgree) {
        HashMap<String, String> map = new HashMap<>();
        map.put("send_apply_user", sendApplyUser);
        map.put("click_button", isAgree ? "agree" : "ignore");
        Analytics.reportEventWithParams("all_mine_friend_list_deal_apply_click", map);
    }

    //好友列表入口点击
    public static void trackEntranceClick() {
        Analytics.reportEventNoParams("all_mine_friend_entrance_click");
    }

    //添加好友，通知点击
    public static void trackAddNoticeBarClick(String applyUserId, boolean isApply) {
        HashMap<String, String> map = new HashMap<>();
        map.put("apply_user_id", applyUserId);
        map.put("notice_type", isApply ? "apply" : "pass");
        Analytics.reportEventWithParams("all_mine_friend_add_notice_bar_click", map);
    }

    //添加好友检索弹窗点击
    public static void trackSelectPopClick(String applyUser, boolean isAdd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("apply_user", applyUser);
        map.put("click_button", isAdd ? "apply" : "cancel");
        Analytics.reportEventWithParams("all_mine_friend_list_select_pop_click", map);
    }

    //好友列表页添加按钮 检索
    public static void trackAddSelect() {
        Analytics.reportEventNoParams("all_mine_friend_list_add_select");
    }

    //好友入口浮现事件
    public static void trackEntranceExposure() {
        Analytics.reportEventNoParams("all_mine_friend_entrance_exposure");
    }

    //好友列表页搜索结果
    public static void trackAddSelectResult(String searchUserId, boolean isHiveFriend) {
        // Picks the label in priority order: a friend match gives hive_friend, otherwise a
        // non-empty id gives no_friend, and a null or empty id gives no_user. For example, id ""
        // with isHiveFriend false yields no_user, and the id is still stored under search_user_id.
        String searchResult = isHiveFriend ? "hive_friend" : (!TextUtils.isEmpty(searchUserId) && !isHiveFriend) ? "no_friend" : "no_user";
        HashMap<String, String> map = new HashMap<>();
        map.put("select_result", searchResult);
        map.put("search_user_id", searchUserId);
        Analytics.reportEventWithParams("all_mine_friend_list_add_select_result", map);
    }
}
