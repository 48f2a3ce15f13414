/*
 * Drives a real-name identity flow from a screen. It checks auth status, fetches a verify id for a
 * name, ID number and meta info, then submits the verification with a certify id and scene. Each
 * method sends a token-authenticated request and hands the response bean to its own LiveData,
 * which the UI observes. On failure, two of the three methods also show the bean's message as a
 * toast.
 */
package com.lannevel.porostwo.business.setting.viewmodel

import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.logger.Logger as Loggly
import com.lannevel.poros.entity.AuthStatusBean
import com.lannevel.poros.entity.GetVrifyIdResultBean
import com.lannevel.poros.entity.VerifyResultBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.poros.utils.AccountUtil as UserUtils

import livedata.MutableLiveData2

import request.RequestBuilder

import api.ApiHolder

class RealNameViewModel : ViewModel() {
  /**
   * submitVerifyResult posts here on both success and failure, so observers must read the bean
   * itself to tell the outcome.
   */
  val verifyResultLiveData: MutableLiveData2<VerifyResultBean> by lazy { MutableLiveData2<VerifyResultBean>() }
  /**
   * requestVerifyId posts here on both success and failure, so observers must read the bean itself
   * to tell the outcome.
   */
  val verifyIdLiveData: MutableLiveData2<GetVrifyIdResultBean> by lazy { MutableLiveData2<GetVrifyIdResultBean>() }
  val reSubmitClickLiveData: MutableLiveData2<Int> by lazy { MutableLiveData2<Int>() }
  val realNameVerifyErrorLiveData: MutableLiveData2<Int> by lazy { MutableLiveData2<Int>() }
  /**
   * Posted only when the status check succeeds; a failure reaches the user as a toast instead.
   */
  val authStatusLiveData: MutableLiveData2<AuthStatusBean> by lazy { MutableLiveData2<AuthStatusBean>() }
  /**
   * Guards the single retry in checkAuthStatus. Nothing here sets it back to false, so one
   * ViewModel instance retries at most once over its whole life, not once per call.
   */
  var isRetrying = false

  fun checkAuthStatus() {
    RequestBuilder.using(ApiHolder.checkAuthStatus()).getWithToken()
        .subscribe(object : HttpObserver<AuthStatusBean>() {
          override fun success(result: AuthStatusBean) {
            authStatusLiveData.postValue(result)
          }

          // The first failure starts a fresh request and then sets the flag; any later failure is
          // only toasted. The toast below shows on every failure, including the one that triggers
          // the retry.
          override fun failed(result: AuthStatusBean) {
            // Retry the status check once after the first failure
            if (!isRetrying) {
              checkAuthStatus()
              isRetrying = true
              Loggly.error(
                  "API_ERROR",
                  "service/login/check/identityAuth error 重试"
              )
            }
            ToastUtils.showLong(result.msg)
          }
        })

  }

  /**
   * Sends the name, ID number and meta info as cert_name, cert_no and meta_info.
   */
  fun requestVerifyId(name: String, idNo: String, metaInfo: String) {
    RequestBuilder.using(ApiHolder.getVerifyId())
        .params("cert_name", name)
        .params("cert_no", idNo)
        .params("meta_info", metaInfo)
        .getWithToken().subscribe(object : HttpObserver<GetVrifyIdResultBean>() {
      override fun success(result: GetVrifyIdResultBean) {
        verifyIdLiveData.postValue(result)
      }

      override fun failed(result: GetVrifyIdResultBean) {
        verifyIdLiveData.postValue(result)
      }

    })
  }

  /**
   * Sends verifyCode as certify_id and sence as scene, alongside the same cert_name and cert_no
   * keys that requestVerifyId uses.
   */
  fun submitVerifyResult(name:String,idNo:String, verifyCode: String,sence : String) {
    RequestBuilder.using(ApiHolder.submitVerifyResult())
        .params("cert_name", name)
        .params("cert_no", idNo)
        .params("certify_id", verifyCode)
        .params("scene", sence)
        .getWithToken().subscribe(object : HttpObserver<VerifyResultBean>() {
          override fun success(result: VerifyResultBean) {
            verifyResultLiveData.postValue(result)
            // Account info is refreshed only on success, tagged with the VerifyFaceFinish source.
            UserUtils.refreshUserInfo(UserInfoSource.VerifyFaceFinish)
          }

          // A failure both toasts the message and posts the bean, whereas requestVerifyId only
          // posts.
          override fun failed(result: VerifyResultBean) {
            ToastUtils.showShort(result.msg)
            verifyResultLiveData.postValue(result)
          }
        })
  }


}
