/*
 * Fetches the game-setting options, saves a game's details and deletes a game, all through
 * token-authenticated requests. fetchSettings receives the raw response string and checks its
 * envelope code. It then parses the same string by hand: parseSettingJson calls parseGameSetting
 * once for each of three fixed keys, and parseGameSetting calls parseEditGame for platform, zone
 * and rank. The result goes to settingData. saveGame posts the response code to resultCodeData.
 * deleteGame reports a successful delete through the application-wide ViewModel, not through this
 * one.
 */
package com.lannevel.porostwo.business.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.EditGameBean
import com.lannevel.poros.entity.SettingEditGameBean
import com.lannevel.poros.http.observer.ObjectObserver
import io.reactivex.rxjava3.observers.DisposableObserver
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import app.media.utils.AppUtils
import com.lannevel.base.ext.lazyNone
import schedulers.SchedulerProvider
import org.json.JSONObject

class GameSettingViewModel : ViewModel() {

    val settingData = MutableLiveData<SettingEditGameBean>()
    val resultCodeData: MutableLiveData<Int> by lazyNone { MutableLiveData() }

    fun deleteGame(id: Int) {
        ApiClient.post(ApiEndpoints.deleteGameUrl())
            .addParam("id", id)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort("删除失败")
                }

                override fun success(result: BaseBean) {
                    // Only code 0 counts as deleted, and then the id is posted to the app-level
                    // gameCardDeleted. A success callback with any other code does nothing.
                    if (result.code == 0) {
                        com.lannevel.porostwo.getApplicationViewModel().gameCardDeleted.postValue(id)
                    }
                }
            })
    }

    fun fetchSettings() {
        ApiClient.post(ApiEndpoints.gameSettingUrl())
            .addParam("scene", "game_card")
            .getWithToken()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : DisposableObserver<String>() {
                override fun onNext(t: String) {
                    if (t.isEmpty()) return
                    // Gson is used here only to read the envelope code. The full structure is
                    // parsed later from the same string.
                    val bean = GsonUtils.fromJson(t, BaseBean::class.java)
                    if (bean.code == 0) {
                        settingData.postValue(parseSettingJson(t))
                    }
                }

                // Errors are ignored, so settingData keeps whatever value it had before.
                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    fun saveGame(
        id: Int?,
        gameName: String,
        gameNickName: String,
        platform: String?,
        zone: String?,
        rank: String?
    ) {
        val param = ApiClient.post(ApiEndpoints.saveGameUrl())
            .addParam("game_name", gameName)
            .addParam("game_nick_name", gameNickName)
        // The id is added only when it is non-null, so a null id sends no id field at all.
        if (id != null) {
            param.addParam("id", id)
        }
        param.addParam("platform", platform)
            .addParam("zone", zone)
            .addParam("rank", rank)
            .getWithToken()
            .subscribe(object : DisposableObserver<String>() {
                override fun onNext(t: String) {
                    if (t.isEmpty()) return
                    val bean = GsonUtils.fromJson(t, BaseBean::class.java)
                    // Every code is posted, including non-zero ones, so observers decide what
                    // counts as success.
                    resultCodeData.postValue(bean.code)
                }

                // Transport errors show a toast, and resultCodeData gets no value.
                override fun onError(e: Throwable) {
                    ToastUtils.showShort("保存失败")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Any exception is caught, and the partly filled object is returned. For example, if "hpjy" is
     * missing, honor_of_kings is already set but peace_elite, lolm and other keep their defaults.
     * A missing "data" object leaves every field at its default.
     */
    private fun parseSettingJson(response: String): SettingEditGameBean {
        val setting = SettingEditGameBean()
        try {
            val data = JSONObject(response).optJSONObject("data")

            val honorOfKing = data.optJSONObject("wzry")
            setting.honor_of_kings = parseGameSetting(honorOfKing, "wzry")

            val pubg = data.optJSONObject("hpjy")
            setting.peace_elite = parseGameSetting(pubg, "hpjy")

            val lolm = data.optJSONObject("lolm")
            setting.lolm = parseGameSetting(lolm, "lolm")

            val other = SettingEditGameBean.SettingOtherGameBean()
            other.type = "other"
            // Each entry must have _id, name and icon. getString throws on a missing key, which
            // abandons the rest of the list and the other icon.
            val otherJsonArray = data.optJSONArray("other")
            for (i in 0 until otherJsonArray.length()) {
                val item = EditGameBean.Item()
                val jsonObjectItem = otherJsonArray.getJSONObject(i)
                item.id = jsonObjectItem.getString("_id")
                item.name = jsonObjectItem.getString("name")
                item.image_url = jsonObjectItem.getString("icon")
                other.list.add(item)
            }
            other.icon = data.optString("other_game_icon")
            setting.other = other
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return setting
    }

    /**
     * A missing platform, zone or rank object ends in a NullPointerException. That exception
     * propagates to the catch in parseSettingJson.
     */
    private fun parseGameSetting(setting: JSONObject, type: String): SettingEditGameBean.SettingGameBean {
        val obj = SettingEditGameBean.SettingGameBean()
        obj.type = type

        val platform = setting.optJSONObject("platform")
        obj.platform = parseEditGame(platform, "游戏平台", "platform")

        val zone = setting.optJSONObject("zone")
        obj.zone = parseEditGame(zone, "游戏大区", "zone")

        val rank = setting.optJSONObject("rank")
        obj.rank = parseEditGame(rank, "游戏段位", "rank")

        obj.icon = setting.optString("icon")
        return obj
    }

    // Turns each key/value pair of the object into an item (key as id, value as name)
    private fun parseEditGame(edit: JSONObject, des: String, key: String): EditGameBean {
        val obj = EditGameBean()
        obj.des = des
        obj.key = key

        val keys = edit.keys()
        while (keys.hasNext()) {
            val k = keys.next().toString()
            // toString turns values that are not strings into text; for example, the number 3
            // becomes "3".
            val name = edit[k].toString()
            val item = EditGameBean.Item()
            item.id = k
            item.name = name
            obj.items.add(item)
        }
        return obj
    }
}
