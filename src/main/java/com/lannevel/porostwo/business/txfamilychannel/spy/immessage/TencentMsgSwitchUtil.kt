/*
 * Converts fastjson JSONObject payloads for spy-game messages into WIS bean objects: game end,
 * game start, speaker turn, vote start and vote end. The vote tally is turned into a map instead
 * of a bean. Each public converter reads fixed keys and fills a fresh bean inside apply.
 * Converters that read an array of user objects pass it to parseUserList with a lambda that picks
 * the fields that message needs. Every converter catches any exception, prints its stack trace and
 * returns null, so callers must handle null. The class keeps no state, so its methods can be
 * called in any order.
 */
package com.lannevel.porostwo.business.txfamilychannel.spy.immessage

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.family.spy.bean.WISMsgGameInfo
import com.lannevel.porostwo.business.family.spy.bean.WISMsgGameStart
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartGameEnd
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartSpeak
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartVote
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartVoteEnd
import com.lannevel.porostwo.business.family.spy.bean.WISMsgUser
import com.lannevel.porostwo.business.family.spy.bean.WISSpeakUser

internal class TencentMsgSwitchUtil {

    /**
     * Builds the list in index order by handing each element, read with getJSONObject, to
     * transform. An empty array gives an empty list. A null array or a failing transform throws,
     * and the calling converter's catch turns that into a null result.
     */
    private fun <T> parseUserList(array: JSONArray, transform: (JSONObject) -> T): List<T> {
        val list = mutableListOf<T>()
        for (i in 0 until array.size) {
            list.add(transform(array.getJSONObject(i)))
        }
        return list
    }

    /**
     * 游戏结束消息，转成WISMsgStartGameEnd并返回
     */
    fun toWISMsgGameEnd(obj: JSONObject): WISMsgStartGameEnd? {
        // One try covers every read. A missing civilian_users or spy_users array, or a failed
        // field read, discards the whole message and returns null rather than a half-filled
        // WISMsgStartGameEnd.
        try {
            val result = WISMsgStartGameEnd().apply {
                // 平民用户信息
                civilian_users = parseUserList(obj.getJSONArray("civilian_users")) { user ->
                    WISMsgUser().apply {
                        user_id = user.getString("user_id")
                        avatar_url = user.getString("avatar_url")
                        nick_name = user.getString("nick_name")
                        is_leader = user.getBoolean("is_leader")
                        game_role = user.getInteger("game_role")
                    }
                }
                // 卧底成员
                spy_users = parseUserList(obj.getJSONArray("spy_users")) { user ->
                    WISMsgUser().apply {
                        user_id = user.getString("user_id")
                        avatar_url = user.getString("avatar_url")
                        nick_name = user.getString("nick_name")
                        is_leader = user.getBoolean("is_leader")
                        game_role = user.getInteger("game_role")
                    }
                }
                // 游戏结果
                game_result = obj.getInteger("game_result")
                // 平民关键词
                civilian_keyword = obj.getString("civilian_keyword")
                // 卧底关键词
                spy_keyword = obj.getString("spy_keyword")
            }
            return result
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * 游戏开始消息，转成WISMsgGameStart并返回
     */
    fun toWISMsgGameStart(obj: JSONObject): WISMsgGameStart? {
        try {
            // user_keywords entries keep only user_id and keyword. game_info is created by
            // reflection with newInstance, which needs an accessible no-argument constructor. If
            // game_info is absent, getJSONObject yields null and the read inside let throws, so
            // the result is null.
            val result = WISMsgGameStart().apply {
                // 词条分配信息
                user_keywords = parseUserList(obj.getJSONArray("user_keywords")) { user ->
                    WISMsgUser().apply {
                        user_id = user.getString("user_id")
                        keyword = user.getString("keyword")
                    }
                }

                // 游戏信息解析
                game_info = obj.getJSONObject("game_info").let { gameInfo ->
                    WISMsgGameInfo::class.java.newInstance().apply {
                        // 卧底数量
                        spy_count = gameInfo.getInteger("spy_count")
                        // 平民数量
                        civilian_count = gameInfo.getInteger("civilian_count")
                    }
                }
            }
            return result
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * 开始某个人发言通知消息，转成WISMsgStartSpeak并返回
     */
    fun toWISMsgStartSpeak(obj: JSONObject): WISMsgStartSpeak? {
        try {
            // speak_start_time and current_time_stamp are read as longs and speak_delta_time as an
            // integer. If the speak_user object is absent, the lambda throws and the whole message
            // becomes null.
            val result = WISMsgStartSpeak().apply {
                // 发言人信息
                speak_user = obj.getJSONObject("speak_user").let { speakUser ->
                    WISSpeakUser().apply {
                        user_id = speakUser.getString("user_id")
                        mic_id = speakUser.getInteger("mic_id")
                        speak_start_time = speakUser.getLong("speak_start_time")
                        speak_delta_time = speakUser.getInteger("speak_delta_time")
                        round_status = speakUser.getInteger("round_status")
                    }
                }
                // 当前时间戳
                current_time_stamp = obj.getLong("current_time_stamp")
            }
            return result
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * 投票消息，转成 mic_id 到 voted_user_mic 的映射并返回，无用户时返回null
     */
    fun toWISMsgVote(obj: JSONObject): Map<Int, List<Int>>? {
        try {
            // Each voted user is parsed fully, but only mic_id and voted_user_mic are used to
            // build the returned map.
            val userList = parseUserList(obj.getJSONArray("voted_users")){ user ->
                WISMsgUser().apply {
                    user_id = user.getString("user_id")
                    mic_id = user.getInteger("mic_id")
                    game_role = user.getInteger("game_role")
                    keyword = user.getString("keyword")
                    // This inner try confines a bad voted_user_mic to one user. If the array is
                    // missing or any element is not an Int, the cast fails, the field becomes null
                    // and the other users are still parsed.
                    voted_user_mic = try {
                        user.getJSONArray("voted_user_mic")
                            .map { x -> x as Int }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        null
                    }
                }
            }
            // An empty voted_users array returns null, not an empty map. Callers cannot tell that
            // case apart from a parse failure.
            if (userList.isNotEmpty()) {
                val resultMap = HashMap<Int, List<Int>>()
                for (user in userList){
                    // A user whose list failed to parse maps to an empty list. When two users
                    // share a mic_id, the later one overwrites the earlier. For example,
                    // [{mic_id:1, voted_user_mic:[3]}, {mic_id:2}] gives {1=[3], 2=[]}.
                    resultMap[user.mic_id] = user.voted_user_mic  ?: emptyList()
                }
                return resultMap
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }


    /**
     * 开始投票消息，转成WISMsgStartVote并返回
     */
    fun toWISMsgStartVote(obj: JSONObject): WISMsgStartVote? {
        try {
            // Every can_voted_mic element is cast to Int. Unlike in toWISMsgVote, a failed cast
            // here is not caught locally, so one bad element makes the whole WISMsgStartVote null.
            val result = WISMsgStartVote().apply {
                // 可投票的麦位
                can_voted_mic = obj.getJSONArray("can_voted_mic").map { x -> (x as Int) }
                // 投票开始时间
                vote_start_time = obj.getLong("vote_start_time")
                // 投票时间阀值
                vote_delta_time = obj.getInteger("vote_delta_time")
                // 当前时间戳
                current_time_stamp = obj.getLong("current_time_stamp")
            }
            return result
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * 投票结束消息，转成WISMsgStartVoteEnd并返回
     */
    fun toWISMsgVoteEnd(obj: JSONObject): WISMsgStartVoteEnd? {
        try {
            // out_users entries carry mic_id, avatar, nickname and role. A missing out_users
            // array, vote_result or unvote_round_count read that throws makes the whole result
            // null.
            val result = WISMsgStartVoteEnd().apply {
                // 淘汰用户信息解析
                out_users =  parseUserList(obj.getJSONArray("out_users")) { user ->
                    WISMsgUser().apply {
                        // 用户ID
                        user_id = user.getString("user_id")
                        mic_id = user.getInteger("mic_id")
                        avatar_url = user.getString("avatar_url")
                        nick_name = user.getString("nick_name")
                        game_role = user.getInteger("game_role")
                    }
                }
                // 投票结果
                vote_result = obj.getInteger("vote_result")
                // 未投票轮次
                unvote_round_count = obj.getInteger("unvote_round_count")
            }
            return result
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }
}
