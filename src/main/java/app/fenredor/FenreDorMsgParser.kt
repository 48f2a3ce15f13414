/*
 * Turns fastjson JSONObject payloads into WIS message beans for each game phase: game start,
 * speaking turn, vote start, vote tallies, vote result and game end. Each public parse method
 * wraps all its reads in a try/catch, prints the stack trace on any exception and returns null, so
 * callers must treat null as a failed message. Arrays of user objects go through parseList
 * together with one of the private per-user mappers, and each mapper copies only the fields that
 * phase sends. The parser keeps no state, so calls are independent and may come in any order.
 */
package app.fenredor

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

class FenreDorMsgParser {

    private fun parseUser(userObj: JSONObject): WISMsgUser {
        return WISMsgUser().apply {
            user_id = userObj.getString("user_id");
            avatar_url = userObj.getString("avatar_url")
            nick_name = userObj.getString("nick_name")
            is_leader = userObj.getBoolean("is_leader")
            game_role = userObj.getInteger("game_role")
        }
    }

    /**
     * Applies d to each element in index order, and an empty array gives an empty list. If the key
     * was absent, array is null and reading indices throws inside the caller's try, so the whole
     * message becomes null.
     */
    private fun <T> parseList(array: JSONArray, d: (J:JSONObject)->T): MutableList<T> {
        val result = mutableListOf<T>()
        for (i in array.indices) {
            val userObj = array.getJSONObject(i)
            result.add(d(userObj))
        }
        return result
    }


    /**
     * Reads the same five keys as parseUser. It is used for civilians, while parseUser is used for
     * spies.
     */
    private fun parseUserWithNick(userObj: JSONObject): WISMsgUser {
        return WISMsgUser().apply {
            user_id = userObj.getString("user_id");
            avatar_url = userObj.getString("avatar_url")
            nick_name = userObj.getString("nick_name")
            is_leader = userObj.getBoolean("is_leader")
            game_role = userObj.getInteger("game_role")
        }
    }

    private fun parseKeywordUser(userObj: JSONObject): WISMsgUser {
        return WISMsgUser().apply {
            user_id = userObj.getString("user_id");
            keyword = userObj.getString("keyword")
        }
    }

    private fun parseVotedUser(userObj: JSONObject): WISMsgUser {
        return WISMsgUser().apply {
            user_id =  userObj.getString("user_id");
            mic_id = userObj.getInteger("mic_id")
            game_role = userObj.getInteger("game_role")
            keyword = userObj.getString("keyword")
            // Each element is cast to Int. A missing array or any non-Int element throws here and
            // is caught locally, so only this field becomes null while the rest of the user is
            // still filled in. parseVotedUsers then turns that null into an empty list.
            voted_user_mic = try {
                userObj.getJSONArray("voted_user_mic").map { it as Int }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    private fun parseOutUser(userObj: JSONObject): WISMsgUser {
        return WISMsgUser().apply {
            user_id =  userObj.getString("user_id");
            mic_id = userObj.getInteger("mic_id")
            avatar_url = userObj.getString("avatar_url")
            nick_name = userObj.getString("nick_name")
            game_role = userObj.getInteger("game_role")
        }
    }

    /**
     * The civilian_users and spy_users arrays are both required. Either one missing makes the
     * whole result null.
     */
    fun parseStartGameEnd(obj: JSONObject): WISMsgStartGameEnd? {
        return try {
            WISMsgStartGameEnd().apply {
                val a = obj.getJSONArray("civilian_users");
                civilian_users = parseList(a){
                    parseUserWithNick(it)
                }
                val a2 = obj.getJSONArray("spy_users");
                spy_users = parseList(a2){
                    parseUser(it)
                }
                game_result = obj.getInteger("game_result")
                civilian_keyword = obj.getString("civilian_keyword")
                spy_keyword = obj.getString("spy_keyword")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun parseGameStart(obj: JSONObject): WISMsgGameStart? {
        return try {
            WISMsgGameStart().apply {
                val a = obj.getJSONArray("user_keywords");
                user_keywords = parseList(a) {
                    parseKeywordUser(it)
                }
                val g = obj.getJSONObject("game_info");
                // Built through reflection, which needs an accessible no-arg constructor. A
                // failure here is caught by the outer try.
                game_info = WISMsgGameInfo::class.java.newInstance().apply {
                    spy_count = g.getInteger("spy_count");
                    civilian_count = g.getInteger("civilian_count");
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun parseStartSpeak(obj: JSONObject): WISMsgStartSpeak? {
        return try {
            WISMsgStartSpeak().apply {
                val sp = obj.getJSONObject("speak_user");
                speak_user = WISSpeakUser().apply {
                    user_id = sp.getString("user_id")
                    mic_id = sp.getInteger("mic_id");
                    speak_start_time = sp.getLong("speak_start_time");
                    speak_delta_time = sp.getInteger("speak_delta_time");
                    round_status = sp.getInteger("round_status");
                }
                current_time_stamp = obj.getLong("current_time_stamp")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Maps each voter's mic_id to the mics it voted for. For example, [{mic_id:1,
     * voted_user_mic:[3]}, {mic_id:2}] gives {1:[3], 2:[]}. A repeated mic_id keeps the later
     * entry, and a missing mic_id becomes a null key.
     */
    fun parseVotedUsers(obj: JSONObject): Map<Int?, List<Int>>? {
        return try {
            val votedList= parseList(obj.getJSONArray("voted_users")){
                parseVotedUser(it)
            }
            // An empty voted_users array returns null rather than an empty map. Null therefore
            // means either no votes or a parse failure.
            if (votedList.isNotEmpty()){
                HashMap<Int?, List<Int>>().apply {
                    for (item in votedList){
                        put(item.mic_id, item.voted_user_mic ?: emptyList())
                    }
                }
            }else{
                 null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun parseStartVote(obj: JSONObject): WISMsgStartVote? {
        return try {
            WISMsgStartVote().apply {
                // A non-Int element throws ClassCastException, which turns the whole vote-start
                // message into null.
                can_voted_mic = obj.getJSONArray("can_voted_mic")
                    .map { it as Int }
                vote_start_time = obj.getLong("vote_start_time");
                vote_delta_time = obj.getInteger("vote_delta_time");
                current_time_stamp = obj.getLong("current_time_stamp")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun parseStartVoteEnd(obj: JSONObject): WISMsgStartVoteEnd? {
        return try {
            WISMsgStartVoteEnd().apply {
                // The out_users array is required. An empty array still gives a message with an
                // empty list.
                out_users = parseList(obj.getJSONArray("out_users")){
                    parseOutUser(it)
                }
                vote_result = obj.getInteger("vote_result")
                unvote_round_count = obj.getInteger("unvote_round_count")

            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
