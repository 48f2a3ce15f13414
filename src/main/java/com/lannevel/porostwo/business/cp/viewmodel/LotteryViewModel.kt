/*
 * Fetches lottery data and results and exposes them through three LiveData fields.
 * requestLotteryData posts the fetched bean as it is. requestLotteryImages fetches the same
 * endpoint, turns every gift icon into a Bitmap on the IO dispatcher, and then posts the enriched
 * bean to lotteryImageData. requestLotteryResult posts whether the call succeeds or fails. Every
 * update goes through postValue, so it may come from any thread.
 */
package com.lannevel.porostwo.business.cp.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.LotteryDataBean
import com.lannevel.porostwo.bean.LotteryResultBean
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.glide.GlideApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.bumptech.glide.request.target.CustomTarget
import androidx.lifecycle.MutableLiveData
import app.net.request.RequestExtensions
import kotlin.coroutines.resume

class LotteryViewModel : ViewModel() {

    /**
     * Set only after every gift has its lotteryBitmap filled; lotteryData below carries the same
     * kind of bean without bitmaps.
     */
    val lotteryImageData by lazy { MutableLiveData<LotteryDataBean>() }
    val lotteryData by lazy { MutableLiveData<LotteryDataBean>() }
    val lotteryResult by lazy { MutableLiveData<LotteryResultBean>() }

    private fun loadLotteryImage(bean: LotteryDataBean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Icons load one after another, because each loadBitmap suspends until its Glide
            // request reports back; three gifts mean three loads in turn.
            bean.giftList.forEach { gift ->
                gift.lotteryBitmap = loadBitmap(gift.lotteryIcon)
            }
            lotteryImageData.postValue(bean)
        }
    }

    /**
     * 加载抽奖礼物图片为 Bitmap
     */
    private suspend fun loadBitmap(link: String): Bitmap? = suspendCancellableCoroutine {
        GlideApp.withContext(PorosApplication.instance)
            .asBitmap()
            .load(link)
            .placeholder(R.mipmap.letter_freealone_bottle_place)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                    // The isActive check lets only the first callback resume the continuation,
                    // since it may be resumed just once, and it skips resuming after cancellation.
                    if (it.isActive)
                        it.resume(resource)
                }

                // A cleared load yields null, so that gift keeps no bitmap.
                override fun onLoadCleared(drawable: Drawable?) {
                    if (it.isActive)
                        it.resume(null)
                }

                // On failure, the placeholder resource is decoded into a Bitmap, so the gift still
                // has an image.
                override fun onLoadFailed(drawable: Drawable?) {
                    if (it.isActive)
                        it.resume(BitmapFactory.decodeResource(PorosApplication.instance.resources, R.mipmap.letter_freealone_bottle_place))
                }

            })
    }

    fun requestLotteryImages() {
        ApiClient.getPostRequest(RequestExtensions.buildRequest(ApiEndpoints.lotteryData))
            .subscribe(object : ObjectObserver<LotteryDataBean>() {
                override fun failed(result: LotteryDataBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: LotteryDataBean) {
                    loadLotteryImage(result)
                }
            })
    }

    fun requestLotteryResult() {
        RequestExtensions.getWithToken(ApiClient.create(ApiEndpoints.lotteryResult))
            .subscribe(object : ObjectObserver<LotteryResultBean>() {

                override fun failed(result: LotteryResultBean) {
                    // Failures are posted too, so observers of lotteryResult must inspect the bean
                    // themselves.
                    lotteryResult.postValue(result)
                }

                override fun success(result: LotteryResultBean) {
                    lotteryResult.postValue(result)
                }
            })
    }

    fun requestLotteryData() {
        ApiClient.getPostRequest(RequestExtensions.buildRequest(ApiEndpoints.lotteryData))
            .subscribe(object : ObjectObserver<LotteryDataBean>() {

                override fun failed(result: LotteryDataBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: LotteryDataBean) {
                    lotteryData.postValue(result)
                }
            })
    }
}
