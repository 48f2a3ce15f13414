/*
 * Loads the newcomers of a group and lets the user confirm a welcome-event invitation, publishing
 * results through two live-data holders. loadMembers sends a POST with the group id and posts the
 * member list to the freshmen holder. confirmInvite sends a GET with the family and invite ids of
 * one bean. On a zero result code it marks that bean confirmed in place and posts true to the
 * notify holder, so observers can redraw the list they already hold. Server failure messages are
 * shown as short toasts.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.FamilyRookieInfo
import com.lannevel.porostwo.business.family.activity.RookieInviteEnum
import request.RequestBuilder
import api.ApiHolder
import app.net.request.execute as doRequest

class FamilyWelcomeRookieViewModel : ViewModel() {

    /**
     * The holder is built through lazyNone on the first call to getFreshmenData, not
     * when the model is constructed.
     */
    private val freshmenDataLazy = lazyNone { MutableLiveData<List<FamilyRookieInfo.FreshmenBean>>() }
    fun getFreshmenData() = freshmenDataLazy.value

    private val notifyDataLazy = lazyNone { MutableLiveData<Boolean>() }
    /**
     * The notify holder only ever receives true here; it carries no data and only signals that a
     * bean in the already posted list has changed.
     */
    fun getNotifyData() = notifyDataLazy.value

    fun loadMembers(groupId: Int) {
        val params = RequestBuilder.create(ApiHolder.familyRookieListUrl())
            .addParam("group_id", groupId)
        postWithToken(params).doRequest(object : HttpObserver<FamilyRookieInfo>() {
            override fun failed(result: FamilyRookieInfo) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: FamilyRookieInfo) {
                // A null member list is turned into an empty one, so observers never receive null
                // from this path.
                getFreshmenData().postValue(result.members ?: emptyList())
            }

        })
    }


    fun confirmInvite(data: FamilyRookieInfo.FreshmenBean) {
        val params = RequestBuilder.create(ApiHolder.familyRookieConfirmUrl())
            .addParam("family_id", data.family_id)
            .addParam("invite_id", data.invite_id)
        // The observer keeps a reference to both the bean and this model until the request
        // finishes.
        getWithToken(params).doRequest(ConfirmObserver(data, this))
    }

    class ConfirmObserver(private val bean:FamilyRookieInfo.FreshmenBean,private val model: FamilyWelcomeRookieViewModel) : HttpObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            ToastUtils.showShort(result.msg)
        }

        override fun success(result: BaseBean) {
            // Even in the success callback a nonzero code leaves the bean and the notify holder
            // untouched, and no toast is shown.
            if (result.code == 0){
                ToastUtils.showShort("已确认参见迎新活动")
                // This changes the same bean instance the caller passed in, so if it came from the
                // posted list, a redraw after the notify signal shows the new status.
                bean.invite_status = RookieInviteEnum.CONFIRMED.value
                model.getNotifyData().postValue(true)
            }
        }

    }
}
