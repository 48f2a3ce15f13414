/*
 * Sends the teen-mode requests: a status check that carries meta info, and switching the mode on
 * or off with a password. Each request goes out through getWithToken. Its observer posts the
 * server's reply, on success and on failure alike, to one of the LiveData objects that the screen
 * reads through the public getters. Failed open and close calls also show the reply's message as a
 * toast.
 */
package com.lannevel.porostwo.business.teen

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.TeenModeCheckBean
import com.lannevel.poros.entity.TeenModeStatusBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.base.ext.lazyNone
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class TeenModeViewModel : ViewModel() {
    private val teenModeStatusLiveData by lazyNone {
        MutableLiveData2<TeenModeStatusBean>()
    }
    /**
     * The JvmName keeps this delegated property's generated getter from clashing on the JVM with
     * the explicit getOpenTeenModeLiveData() below; the next two properties do the same.
     */
    @get:JvmName("openTeenModeLiveDataLazy")
    private val openTeenModeLiveData by lazyNone {
        MutableLiveData2<BaseBean>()
    }
    @get:JvmName("closeTeenModeLiveDataLazy")
    private val closeTeenModeLiveData by lazyNone {
        MutableLiveData2<BaseBean>()
    }
    @get:JvmName("resetTeenModeCheckLiveDataLazy")
    private val resetTeenModeCheckLiveData by lazyNone {
        MutableLiveData2<TeenModeCheckBean>()
    }

    fun getOpenTeenModeLiveData(): MutableLiveData2<BaseBean> {
        return openTeenModeLiveData
    }

    fun getCloseTeenModeLiveData(): MutableLiveData2<BaseBean> {
        return closeTeenModeLiveData
    }

    fun getResetTeenModeCheckLiveData(): MutableLiveData2<TeenModeCheckBean> {
        return resetTeenModeCheckLiveData
    }

    /**
     * Success and failure both post the reply to the same LiveData, so an observer has to inspect
     * the bean itself to tell them apart.
     */
    fun checkTeenMode(metaInfo: String){
        val request = RequestBuilder.create(ApiHolder.instance.checkTeenMode())
            .param("meta_info", metaInfo)
        request.getWithToken().subscribe(object : HttpObserver<TeenModeCheckBean>(){
            override fun success(result: TeenModeCheckBean) {
                // postValue delivers the result to observers on the main thread, whatever thread
                // the callback runs on.
                getResetTeenModeCheckLiveData().postValue(result)
            }

            override fun failed(result: TeenModeCheckBean) {
                getResetTeenModeCheckLiveData().postValue(result)
            }

        })
    }

    fun openTeenMode(password: String) {
        // An empty password returns before any request is sent, so no value is posted and
        // observers see no update.
        if (password.isEmpty()) return
        val request = RequestBuilder.create(ApiHolder.instance.openTeenMode())
            .param("password", password)
        request.getWithToken().subscribe(object : HttpObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                getCloseTeenModeLiveData().postValue(result)
            }

            override fun failed(result: BaseBean) {
                // On failure the server's message is shown as a toast and then posted, so the
                // screen gets the reply either way.
                ToastUtils.showShort(result.msg)
                getCloseTeenModeLiveData().postValue(result)
            }
        })
    }

    fun closeTeenMode(password: String){
        // As in openTeenMode, an empty password sends nothing and posts nothing.
        if (password.isEmpty()) return
        val request = RequestBuilder.create(ApiHolder.instance.closeTeenMode())
            .param("password", password)
        request.getWithToken().subscribe(object : HttpObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                getOpenTeenModeLiveData().postValue(result)
            }

            override fun failed(result: BaseBean) {
                getOpenTeenModeLiveData().postValue(result)
                ToastUtils.showShort(result.msg)
            }
        })

    }
}
