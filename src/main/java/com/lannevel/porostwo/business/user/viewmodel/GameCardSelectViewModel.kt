/*
 * Fetches the game-card setting options and turns the raw JSON into a SettingEditGameBean, and
 * also saves and deletes game cards. Loading runs loadGameCardSetting, then parseSettingJson,
 * which calls parseGameSetting once per game, which calls parseEditGame once per option group. The
 * result is posted to settingData. Saving posts the server's code to saveResult. A delete reports
 * the removed id through the application view model.
 */
package com.lannevel.porostwo.business.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.EditGameBean
import com.lannevel.poros.entity.SettingEditGameBean
import com.lannevel.poros.entity.SettingEditGameBean.SettingGameBean
import com.lannevel.poros.entity.SettingEditGameBean.SettingOtherGameBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.porostwo.getApplicationViewModel
import io.reactivex.rxjava3.observers.DisposableObserver
import request.RequestBuilder
import api.ApiHolder
import schedulers.SchedulerProvider as RxSchedulers
import org.json.JSONObject

class GameCardSelectViewModel : ViewModel() {

    /**
     * Updated only when a load returns code 0, and load errors are ignored, so observers keep the
     * previous value on failure.
     */
    val settingData = MutableLiveData<SettingEditGameBean>()
    val saveResult by lazy { MutableLiveData<Int>() }

    fun loadGameCardSetting() {
        RequestBuilder.post(ApiHolder.gameCardSettingUrl())
            .addParam("scene", "game_card")
            .getWithToken()
            .observeOn(RxSchedulers.main())
            .subscribe(object : DisposableObserver<String>() {

                override fun onNext(t: String) {
                    if (t.isEmpty()) {
                        return
                    }

                    // The same text is read twice: here only for its code, then again as a
                    // JSONObject in parseSettingJson.
                    val baseBean = GsonUtils.fromJson(t, BaseBean::class.java)

                    if (baseBean.code == 0) {
                        settingData.postValue(parseSettingJson(t))
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })

    }


    /**
     * Builds one game's platform, zone and rank groups from sub-objects of the same names. If a
     * group is missing, passing the null to parseEditGame throws, and the catch in
     * parseSettingJson returns whatever was filled so far.
     */
    private fun parseGameSetting(jsonObject: JSONObject, typeStr: String): SettingGameBean {

        val gameBean = SettingGameBean()
        gameBean.type = typeStr

        val platformObj = jsonObject.optJSONObject("platform")
        gameBean.platform = parseEditGame(platformObj, "游戏平台", "platform")

        val zoneObj = jsonObject.optJSONObject("zone")
        gameBean.zone = parseEditGame(zoneObj, "游戏大区", "zone")


        val rankObj = jsonObject.optJSONObject("rank")
        gameBean.rank = parseEditGame(rankObj, "游戏段位", "rank")

        // With org.json, optString yields an empty string when "icon" is absent.
        gameBean.icon = jsonObject.optString("icon")

        return gameBean
    }


    /**
     * Each key/value pair becomes one item, with the key as id and the value's string form as
     * name. For example, {"1":"QQ","2":"WeChat"} gives two items: id "1" named "QQ" and id "2"
     * named "WeChat".
     */
    private fun parseEditGame(jsonObject: JSONObject, desStr: String, keyStr: String): EditGameBean {
        val editGameBean = EditGameBean()
        editGameBean.des = desStr
        editGameBean.key = keyStr

        val keys = jsonObject.keys()

        while (keys.hasNext()) {
            val key = keys.next().toString()
            val name = jsonObject.get(key).toString()

            val item = EditGameBean.Item()
            item.id = key
            item.name = name
            editGameBean.items.add(item)
        }

        return editGameBean
    }

    fun saveGameCard(id: Int?, game_name: String, game_nick_name: String, platform: String?, zone: String?, rank: String?) {
        val param = RequestBuilder.post(ApiHolder.saveGameCardUrl())
            .addParam("game_name", game_name)
            .addParam("game_nick_name", game_nick_name)

        // The id parameter is sent only when id is non-null, so a call without an id posts no id
        // at all.
        id?.let {
            param.addParam("id", it)
        }

        param
            .addParam("platform", platform)
            .addParam("zone", zone)
            .addParam("rank", rank)
            .getWithToken()
            .subscribe(object : DisposableObserver<String>() {
                override fun onNext(t: String) {
                    if (t.isEmpty()) {
                        return
                    }

                    val bean = GsonUtils.fromJson(t, BaseBean::class.java)
                    // The raw code is posted without checking it, and observers decide what counts
                    // as success. A network error only shows a toast and leaves saveResult
                    // unchanged.
                    saveResult.postValue(bean.code)

                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort("保存失败")
                }

                override fun onComplete() {
                }
            })
    }

    fun deleteGameCard(id: Int) {
        RequestBuilder.post(ApiHolder.deleteGameCardUrl())
            .addParam("id", id)
            .getWithToken()
            .subscribe(GameCardDeleteObserver(id))
    }

    /**
     * Holds the id so a success can report which card was removed. A success with a non-zero code
     * does nothing.
     */
    class GameCardDeleteObserver(private val id: Int) : HttpObserver<BaseBean>() {
        override fun success(result: BaseBean) {
            if (result.code == 0) {
                getApplicationViewModel().gameCardDeleted.postValue(id)
            }
        }

        override fun failed(result: BaseBean) {
            ToastUtils.showShort("删除失败")
        }

    }


    /**
     * Never throws: any parse exception is printed, and the partly filled setting is returned.
     * That setting is then still posted to settingData.
     */
    private fun parseSettingJson(result: String): SettingEditGameBean {

        val setting = SettingEditGameBean()

        try {
            val json = JSONObject(result)
            val dataObj = json.optJSONObject("data")

            val wzryJson = dataObj.optJSONObject("wzry")
            setting.honor_of_kings = parseGameSetting(wzryJson, "wzry")

            val hpjyJson = dataObj.optJSONObject("hpjy")
            setting.peace_elite = parseGameSetting(hpjyJson, "hpjy")

            val lolmJson = dataObj.optJSONObject("lolm")
            setting.lolm = parseGameSetting(lolmJson, "lolm")

            val other = SettingOtherGameBean()
            other.type = "other"

            val jsonArray = dataObj.optJSONArray("other")
            // getJSONObject and getString throw on a missing field. One bad element therefore ends
            // the loop before setting.other is assigned, so the other-games group is left unset.
            for (i in 0 until jsonArray.length()) {
                val item = EditGameBean.Item()
                val obj = jsonArray.getJSONObject(i)

                item.id = obj.getString("_id")
                item.name = obj.getString("name")
                item.image_url = obj.getString("icon")

                other.list.add(item)
            }

            //其他游戏的icon
            other.icon = dataObj.optString("other_game_icon")

            setting.other = other


            return setting
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return setting
    }

}
