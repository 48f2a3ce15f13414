/*
 * Holds two observable values, the personal dress data and the announcement cp desc. Each is
 * filled by a fetch call whose observer posts the result on both the success path and the failure
 * path. usePropItem sends a request guarded by a busy flag. A successful result refreshes the user
 * info, refreshes the account and calls fetchPersonalDress, so observers of getPersonalDressData
 * receive the updated dress data.
 */
package app.profile

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.lannevel.base.ext.lazyNone
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.PersonalDressBean
import com.lannevel.poros.entity.ResultBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoLoader
import com.lannevel.porostwo.bean.AnnounceCpDescInfo

class ProfileViewModel : ViewModel() {
    /**
     * Set to true before the prop request is sent, and cleared only in notifyResult, which both
     * observer callbacks call.
     */
    private var propRequesting = false

    private val personalDressData: MutableLiveData2<PersonalDressBean> = MutableLiveData2()
    /**
     * Created on the first call to getAnnounceCpDesc.
     */
    private val announceCpDescData: Lazy<MutableLiveData2<AnnounceCpDescInfo>> = lazyNone { MutableLiveData2() }

    /**
     * 获取公告内cp叫法
     */
    fun getAnnounceCpDesc(): MutableLiveData2<AnnounceCpDescInfo> = this.announceCpDescData.value

    /**
     * Failed results are posted too, so observers receive whatever the failure result contains and
     * must tell success and failure apart themselves.
     */
    fun fetchAnnounceCpDesc() {
        ApiClient.Api.request(ApiEndpoints.getAnnounceCpDesc()).postWithToken().subscribe(object : ObjectObserver<AnnounceCpDescInfo>() {

            override fun failed(result: AnnounceCpDescInfo) {
                this@ProfileViewModel.getAnnounceCpDesc().postValue(result)
            }

            override fun success(result: AnnounceCpDescInfo) {
                this@ProfileViewModel.getAnnounceCpDesc().postValue(result)
            }
        })
    }

    /**
     * 获取个人装扮
     */
    fun getPersonalDressData(): MutableLiveData2<PersonalDressBean> {
        return this.personalDressData
    }

    /**
     * This is also called after a successful usePropItem, which reposts the personal dress data.
     */
    fun fetchPersonalDress() {
        ApiClient.Api.request(ApiEndpoints.getPersonalDress()).postWithToken().subscribe(object : ObjectObserver<PersonalDressBean>() {

            override fun failed(result: PersonalDressBean) {
                this@ProfileViewModel.getPersonalDressData().postValue(result)
            }

            override fun success(result: PersonalDressBean) {
                this@ProfileViewModel.getPersonalDressData().postValue(result)
            }
        })
    }

    /**
     * 使用个人装扮
     */
    fun usePropItem(id: Int, propType: String, use: Boolean) {
        // A call made while a request is still pending is dropped, not queued, so its id, propType
        // and use values are lost.
        if (this.propRequesting) {
            return
        }
        this.propRequesting = true
        // The prop_id, prop_type and use parameters are sent through getWithToken, unlike the two
        // fetch calls, which use postWithToken.
        ApiClient.Api.request(ApiEndpoints.usePropItem())
            .addParam("prop_id", id)
            .addParam("prop_type", propType)
            .addParam("use", use)
            .getWithToken().subscribe(object : ObjectObserver<ResultBean<Int>>() {
                // Both callbacks route here, so the failed path also checks result.successful()
                // before choosing between refreshing and showing a toast.
                private fun notifyResult(result: ResultBean<Int>) {
                    this@ProfileViewModel.propRequesting = false
                    // On success, user info, account and personal dress are reloaded. Otherwise
                    // result.msg is passed to ToastUtils.showShort.
                    if (result.successful()) {
                        UserInfoLoader.refreshUserInfo()
                        AccountUtil.refreshUserInfo()
                        this@ProfileViewModel.fetchPersonalDress()
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }

                override fun failed(result: ResultBean<Int>) {
                    this.notifyResult(result)
                }

                override fun success(result: ResultBean<Int>) {
                    this.notifyResult(result)
                }
            })
    }
}
