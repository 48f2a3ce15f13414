/*
 * Backs a new-user onboarding flow. Each load, update or submit method sends one token-carrying
 * request through the shared request helpers and pushes the result into a LiveData that the UI
 * observes. Every chain except the upload switches results to the main thread through
 * RxSchedulers.uiMain(). The returned subscriptions are not kept, and several failure callbacks
 * are empty, so on those failures observers simply receive nothing. Game settings are handled
 * differently: the raw JSON string is checked for code 0 and then parsed by hand with org.json
 * into SettingEditGameBean through parseSettings, parseGameBean and parseGameItems.
 */
package com.lannevel.porostwo.business.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.EditGameBean
import com.lannevel.poros.entity.SettingEditGameBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.observer.ListObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import app.net.request.RequestExtensions.addImageWithParams as uploadFile
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.UploadImage
import com.lannevel.porostwo.bean.UserAvatarConfigList
import com.lannevel.porostwo.bean.UserInterestConfigList
import com.lannevel.porostwo.bean.UserNicknameConfigList
import com.lannevel.porostwo.utils.ABConfigManager
import io.reactivex.rxjava3.observers.DisposableObserver
import livedata.MutableLiveData2
import org.json.JSONObject
import request.RequestBuilder
import schedulers.SchedulerProvider as RxSchedulers

class NewComerGuideViewModel() : ViewModel() {
    /**
     * Shared by updateUserInfo and updateUserInfoAll for both success and failure, so the posted
     * bean itself is the only way to tell which call produced it.
     */
    val baseResultLiveData = MutableLiveData<BaseBean>()
    /**
     * Posted by InviteCodeCallback on both outcomes, so observers must inspect the bean's code.
     */
    val inviteResult = MutableLiveData2<BaseBean>()
    private val birthdayResult = MutableLiveData2<BaseBean>()
    /**
     * Held in lazyNone and read through .value in getUploadImageLiveData; it receives the uploaded
     * image's image_url string.
     */
    private val uploadImage = lazyNone { MutableLiveData2<String>() }
    /**
     * Posted only on success; a failed load leaves any earlier value in place.
     */
    val interestConfigs = MutableLiveData2<List<UserInterestConfigList.UserInterestConfig>>()
    private val userNicknameConfig = lazyNone { MutableLiveData2<UserNicknameConfigList>() }
    private val userAvatarConfig = lazyNone { MutableLiveData2<UserAvatarConfigList>() }
    /**
     * Filled only when the settings response is non-empty and its code is 0.
     */
    private val gameSettingLiveData = MutableLiveData<SettingEditGameBean>()

    /**
     * Description:游戏配置数据
     */
    fun getGameSettings(): MutableLiveData<SettingEditGameBean> {
        return gameSettingLiveData
    }

    fun getUserAvatarConfigLiveData(): MutableLiveData2<UserAvatarConfigList> {
        return userAvatarConfig.value
    }

    fun getUploadImageLiveData(): MutableLiveData2<String> {
        return uploadImage.value
    }

    fun getUserNicknameConfigLiveData(): MutableLiveData2<UserNicknameConfigList> {
        return userNicknameConfig.value
    }

    /**
     * Description:获得用户头像配置
     */
    fun loadUserAvatarConfig() {
        // Failure is ignored, so observers of the avatar config see no update when the request
        // fails.
        getWithToken(RequestBuilder.newBuilder(ApiHolder.userAvatarConfigUrl()))
            .compose(RxSchedulers.uiMain())
            .subscribe(object : HttpObserver<UserAvatarConfigList>() {
                override fun failed(result: UserAvatarConfigList) {
                }

                override fun success(result: UserAvatarConfigList) {
                    getUserAvatarConfigLiveData().postValue(result)
                }
            })
    }

    /**
     * Description:更新生日
     */
    fun updateBirthday(birthday: String) {
        // The birthday goes out as a parameter on a GET; success and failure both post to
        // birthdayResult so the UI can read the code and message.
        getWithToken(
            RequestBuilder.newBuilder(ApiHolder.updateBirthdayUrl())
                .addParam("birthday", birthday)
        )
            .compose(RxSchedulers.uiMain())
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    getBirthdayResult().postValue(result)
                }

                override fun success(result: BaseBean) {
                    getBirthdayResult().postValue(result)
                }
            })
    }

    /**
     * Description:加载游戏配置信息
     */
    fun loadGameSettings() {
        // Uses a plain DisposableObserver<String> rather than a typed observer so the nested game
        // maps can be parsed by hand; errors and completion are ignored.
        postWithToken(RequestBuilder.newBuilder(ApiHolder.gameSettingsUrl()))
            .compose(RxSchedulers.uiMain())
            .subscribe(object : DisposableObserver<String>() {
                override fun onNext(t: String) {
                    if (t.isEmpty()) return
                    // The same string is parsed twice: once into BaseBean only to check the code,
                    // and again inside parseSettings.
                    val baseBean = GsonUtils.fromJson(t, BaseBean::class.java)
                    if (baseBean.code == 0) {
                        // parseSettings catches its own exceptions, so a malformed data block
                        // still posts a partly filled bean rather than nothing.
                        getGameSettings().postValue(parseSettings(t))
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    fun getBirthdayResult(): MutableLiveData2<BaseBean> {
        return birthdayResult
    }

    /**
     * Description:加载用户昵称配置
     */
    fun loadUserNicknameConfig() {
        getWithToken(RequestBuilder.newBuilder(ApiHolder.userNicknameConfigUrl()))
            .compose(RxSchedulers.uiMain())
            .subscribe(object : HttpObserver<UserNicknameConfigList>() {
                override fun failed(result: UserNicknameConfigList) {
                }

                override fun success(result: UserNicknameConfigList) {
                    getUserNicknameConfigLiveData().postValue(result)
                }
            })
    }

    /**
     * Description:加载兴趣配置
     */
    fun loadInterestConfigs() {
        getWithToken(RequestBuilder.newBuilder(ApiHolder.userInterestConfigsUrl()))
            .compose(RxSchedulers.uiMain())
            .subscribe(object : ListObserver<UserInterestConfigList.UserInterestConfig>() {
                override fun success(
                    result: List<UserInterestConfigList.UserInterestConfig>,
                    msg: String
                ) {
                    interestConfigs.postValue(result)
                }

                override fun failed(
                    list: List<UserInterestConfigList.UserInterestConfig>?,
                    code: Int,
                    msg: String
                ) {
                }
            })
    }

    /**
     * Description:提交code
     */
    fun submitInviteCode(inviteCode: String) {
        // A named callback is used so that the code the user typed is still available when the
        // success arrives.
        postWithToken(
            RequestBuilder.newBuilder(ApiHolder.submitInviteCodeUrl())
                .addParam("invitation_code", inviteCode)
        )
            .compose(RxSchedulers.uiMain())
            .subscribe(InviteCodeCallback(inviteCode, this))
    }

    /**
     * Description:设置个人信息
     */
    fun updateUserInfo(param: Map<String, Any>) {
        // An empty map returns at once, with no request and nothing posted.
        if (param.isEmpty()) return
        // Only the map's first entry is sent. For mapOf("nickname" to "a", "sex" to 1), only
        // nickname=a goes out, and which entry counts as first follows the map's iteration order.
        val key: String = param.keys.toMutableList().get(0)
        val value: Any = param.values.toMutableList().get(0)
        postWithToken(RequestBuilder.newBuilder(ApiHolder.updateUserInfoUrl()).addParam(key, value))
            .compose(RxSchedulers.uiMain())
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    baseResultLiveData.postValue(result)
                }

                override fun success(result: BaseBean) {
                    baseResultLiveData.postValue(result)
                    UserUtils.refreshUserInfo()
                }
            })
    }

    /**
     * Description:整体更新个人信息
     */
    fun updateUserInfoAll(param: Map<String, Any>) {
        if (param.isEmpty()) return
        // Unlike updateUserInfo, every entry goes into one request, so all fields are updated in a
        // single call.
        val builder = RequestBuilder.newBuilder(ApiHolder.updateUserInfoUrl())
        val keys: Set<String> = param.keys
        for (key in keys) {
            builder.addParam(key, param.get(key))
        }
        postWithToken(builder)
            .compose(RxSchedulers.uiMain())
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    baseResultLiveData.postValue(result)
                }

                override fun success(result: BaseBean) {
                    baseResultLiveData.postValue(result)
                    UserUtils.refreshUserInfo()
                }
            })
    }

    /**
     * Description:上传图片
     */
    fun uploadImage(path: String) {
        // This chain has no compose with uiMain, so callbacks run on whatever thread the upload
        // delivers on; postValue still works from a background thread.
        val uploadImage =
            uploadFile(RequestBuilder.newBuilder(ApiHolder.uploadImageUrl()), path, emptyMap())
        uploadImage
            .uploadFile()
            .subscribe(object : HttpObserver<UploadImage>() {
                override fun failed(result: UploadImage) {
                    // Failure only shows the server message as a toast; the upload LiveData
                    // receives nothing.
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: UploadImage) {
                    getUploadImageLiveData().postValue(result.image_url)
                }
            })
    }

    /**
     * Keeps the entered code and the owning view model. On success, recordInvitation runs with the
     * literal "fist" before the result is posted, and both outcomes post to inviteResult.
     */
    private class InviteCodeCallback(
        private val inviteCode: String,
        private val model: NewComerGuideViewModel
    ) : HttpObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            model.inviteResult.postValue(result)
        }

        override fun success(result: BaseBean) {
            // 纪录邀请码
            ABConfigManager.recordInvitation(inviteCode, "fist")

            model.inviteResult.postValue(result)
        }
    }

    /**
     * Builds one game's settings from its JSON object. The "zone" and "rank" sub-objects each
     * become an EditGameBean labelled with a fixed description and key, and "icon" is copied as a
     * string. A missing zone or rank makes optJSONObject yield null, which fails when passed to
     * parseGameItems's non-null parameter; parseSettings catches that.
     */
    private fun parseGameBean(jsonObject: JSONObject, typeStr: String): SettingEditGameBean.SettingGameBean {
        val settingGameBean = SettingEditGameBean.SettingGameBean()
        settingGameBean.type = typeStr
        var optJSONObject = jsonObject.optJSONObject("zone")
        settingGameBean.zone = parseGameItems(optJSONObject, "游戏大区", "zone")
        optJSONObject = jsonObject.optJSONObject("rank")
        settingGameBean.rank = parseGameItems(optJSONObject, "游戏段位", "rank")
        settingGameBean.icon = jsonObject.optString("icon")
        return settingGameBean
    }

    /**
     * Turns each key/value pair into an Item with the key as id and the value's toString as name.
     * For example, {"1":"QQ"} gives one Item with id "1" and name "QQ".
     */
    private fun parseGameItems(jsonObject: JSONObject, desStr: String, keyStr: String): EditGameBean {
        val editGameBean = EditGameBean()
        editGameBean.des = desStr
        editGameBean.key = keyStr
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val next = keys.next()
            val string = next.toString()
            val value = jsonObject.get(string).toString()
            val item = EditGameBean.Item()
            item.id = string
            item.name = value
            editGameBean.items.add(item)
        }
        return editGameBean
    }

    /**
     * Reads data.wzry, data.hpjy and data.lolm in that order, then the data.other array. The first
     * exception stops parsing, and every field set before it is kept. For example, if "hpjy" is
     * missing, honor_of_kings is filled while peace_elite, lolm and other keep the values
     * SettingEditGameBean was constructed with.
     */
    private fun parseSettings(result: String): SettingEditGameBean {
        val mSettingEditGameBean = SettingEditGameBean()
        try {
            val jsonObject = JSONObject(result).optJSONObject("data")
            val optJSONObjectWzry = jsonObject.optJSONObject("wzry")
            mSettingEditGameBean.honor_of_kings = parseGameBean(optJSONObjectWzry, "wzry")
            val optJSONObjectHpjy = jsonObject.optJSONObject("hpjy")
            mSettingEditGameBean.peace_elite = parseGameBean(optJSONObjectHpjy, "hpjy")
            val optJSONObject = jsonObject.optJSONObject("lolm")
            mSettingEditGameBean.lolm = parseGameBean(optJSONObject, "lolm")

            //处理其他游戏
            val other = SettingEditGameBean.SettingOtherGameBean()
            other.type = "other"
            val otherGames = jsonObject.optJSONArray("other")
            val length = otherGames.length()
            // Every array element must have _id, name and icon. getString throws on a missing key,
            // which aborts the loop and leaves other unassigned on the result.
            for (i in 0..<length) {
                val listItem = EditGameBean.Item()
                val otherGameItem = otherGames.getJSONObject(i)
                listItem.id = otherGameItem.getString("_id")
                listItem.name = otherGameItem.getString("name")
                listItem.image_url = otherGameItem.getString("icon")
                other.list.add(listItem)
            }
            // This icon is read from data itself, not from the array; optString yields an empty
            // string when the key is absent.
            other.icon = jsonObject.optString("other_game_icon")
            mSettingEditGameBean.other = other
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mSettingEditGameBean
    }
}
