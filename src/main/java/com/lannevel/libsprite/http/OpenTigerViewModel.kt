/*
 * Sends the three tiger-launch requests (start, finish and fetch next) through HttpUtils and
 * republishes each parsed reply on one of four lazily created MutableLiveData2 streams that the
 * screen observes. A start reply goes to launcherTigerResultData on success and to
 * launcherTigerErrorData on failure. A finish reply goes to launcherTigerEndData whatever the
 * outcome. A fetch reply is published only on success. No request state is kept between calls, and
 * every request carries recId as given and elvesId converted to a number.
 */
package com.lannevel.libsprite.http

import androidx.lifecycle.ViewModel
import callback.HttpCallback
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.base.http.BaseBean
import com.lannevel.base.http.utils.HttpUtils
import com.lannevel.libsprite.bean.LauncherEndResult
import com.lannevel.libsprite.bean.LauncherTigerNext
import com.lannevel.libsprite.bean.LauncherTigerResult
import com.lannevel.logger.EventLogger
import livedata.MutableLiveData2
import logging.DebugLogger
import request.RequestBuilder

class OpenTigerViewModel : ViewModel() {
    //开仓成功或者失败
    val launcherTigerResultData: MutableLiveData2<LauncherTigerResult> by lazyNone {
        MutableLiveData2()
    }

    //开仓异常
    val launcherTigerErrorData: MutableLiveData2<BaseBean> by lazyNone {
        MutableLiveData2()
    }

    //命中是否还有下一关
    val launcherTigerNextData: MutableLiveData2<LauncherTigerNext> by lazyNone {
        MutableLiveData2()
    }

    //关闭开仓
    val launcherTigerEndData: MutableLiveData2<LauncherEndResult> by lazyNone {
        MutableLiveData2()
    }

    /**
     * 点击开仓
     */
    fun startLauncherTiger(recId: String?, elvesId: String?, roomId: String?) {

        val url = SpriteApi.launcherTigerUrl()

        EventLogger.Holder.instance.log("", "OpenTiger click launcherTiger recId:$recId start")

        // elvesId must be null or a numeric string, because toLong() throws NumberFormatException
        // on anything else, and that happens before any request is sent.
        val builder = RequestBuilder.create(url)
            .addParam("rec_id", recId)
            .addParam("elves_id", elvesId?.toLong())

        // A null or empty roomId sends room_type 0 with no room_id; any other value, e.g. "123",
        // sends room_id "123" with room_type 1.
        if (roomId.isNullOrEmpty()) {
            builder.addParam("room_type", 0)
        } else {
            builder.addParam("room_id", roomId)
            builder.addParam("room_type", 1)
        }

        HttpUtils.post(builder).execute(object :
            HttpCallback<LauncherTigerResult>() {
            // The server message is toasted here, and the same object is also posted to the
            // BaseBean-typed error stream, which compiles because LauncherTigerResult is a
            // BaseBean.
            override fun onFailure(result: LauncherTigerResult) {
                ToastUtils.showShort(result.msg)
                launcherTigerErrorData.postValue(result)
                EventLogger.Holder.instance.log("", "OpenTiger click launcherTiger recId:$recId failed")
            }

            override fun onSuccess(result: LauncherTigerResult) {
                result.run {
                    launcherTigerResultData.postValue(this)
                    EventLogger.Holder.instance.log("", "OpenTiger click launcherTiger recId:$recId success")
                }
            }
        })
    }

    /**
     * 取消开仓
     * @param timeout 是否是超时
     */
    fun finishLauncherTiger(recId: String?, timeout: Boolean = false, elvesId: String?) {
        val url = SpriteApi.launcherTigerFinishUrl()
        // The timeout flag is sent as given and defaults to false, so only callers that pass true
        // mark this finish as a timeout.
        val builder = RequestBuilder.create(url)
            .addParam("rec_id", recId)
            .addParam("timeout", timeout)
            .addParam("elves_id", elvesId?.toLong())
        HttpUtils
            .post(builder)
            .execute(object : HttpCallback<LauncherEndResult>() {
            // Failure is posted to the same stream as success, so an observer of
            // launcherTigerEndData gets both and nothing here marks which path produced the value
            // beyond the result's own code and msg.
            override fun onFailure(result: LauncherEndResult) {
                result.run {
                    launcherTigerEndData.postValue(this)
                    DebugLogger.instance.log(
                        "OpenLuckyTigerDialog: launcherTigerFinish failed, code=${this.code} msg=${this.msg}"
                    )
                }
            }

            override fun onSuccess(result: LauncherEndResult) {
                result.run {
                    launcherTigerEndData.postValue(this)
                    // The whole result is serialized with a new Gson instance on every success,
                    // only to build this log line.
                    DebugLogger.instance.log(
                        "OpenLuckyTigerDialog: launcherTigerFinish success, ${
                            com.google.gson.Gson().toJson(this)
                        }"
                    )
                }
            }
        })
    }

    /**
     * 请求下一关信息
     */
    fun fetchLauncherTigerInfo(recId: String? = null, elvesId: String?) {
        val url = SpriteApi.launcherTigerInfoUrl()
        // Unlike start and finish, this request is a GET, and recId may be left at its default of
        // null.
        val builder = RequestBuilder.create(url)
            .addParam("rec_id", recId)
            .addParam("elves_id", elvesId?.toLong())

        HttpUtils
            .get(builder)
            .execute(object : HttpCallback<LauncherTigerNext>() {
                // Nothing is posted to launcherTigerNextData on failure, so its observers get no
                // notification for this call; the toast is the only feedback.
                override fun onFailure(result: LauncherTigerNext) {
                    result.run {
                        DebugLogger.instance.log(
                            "OpenLuckyTigerDialog: launcherTigerInfo failed, code=${this.code} msg=${this.msg}"
                        )
                        ToastUtils.showShort(this.msg)
                    }
                }

                override fun onSuccess(result: LauncherTigerNext) {
                    result.run {
                        DebugLogger.instance.log(
                            "OpenLuckyTigerDialog: launcherTigerInfo success, ${
                                com.google.gson.Gson().toJson(this)
                            }"
                        )
                        launcherTigerNextData.postValue(result)
                    }
                }
            })
    }


}
