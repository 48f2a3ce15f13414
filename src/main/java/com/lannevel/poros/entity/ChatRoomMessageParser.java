/*
 * Parses a history response string into a HistoryMessage. When code is 0, it copies the
 * new-message count and the newest id, then builds one ChatRoomMessageImpl per entry in
 * data.messages, in order.
 */
package com.lannevel.poros.entity;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomMessageParser {

    public static HistoryMessage parseJson(String json) {
        HistoryMessage historyMessage = new HistoryMessage();
        List<ChatRoomMessage> messages = new ArrayList<>();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            // A missing code reads as 0 and counts as success. Any other code leaves only the
            // empty list.
            if (jsonObject.optInt("code") == 0) {
                 JSONArray arry = jsonObject.optJSONObject("data").optJSONArray("messages");
                historyMessage.setAll_new_messages_count(jsonObject.optJSONObject("data").optInt("all_new_messages_count"));
                historyMessage.setNewest_msg_id(jsonObject.optJSONObject("data").optString("newest_msg_id"));
                for (int i = 0; i < arry.length(); i++) {
                    JSONObject jsonObject1 = arry.optJSONObject(i);
                    ChatRoomMessageImpl message=new ChatRoomMessageImpl();
                    message.parseJson(jsonObject1);
                    messages.add(message);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is printed and swallowed, so callers still get a HistoryMessage
            // holding whatever messages were parsed before the failure.
            e.printStackTrace();
        }
        historyMessage.setMessages(messages);
        return historyMessage;

    }
}
