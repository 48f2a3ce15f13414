/*
 * Loads family store data from the server and exposes each kind of result through its own LiveData
 * for screens to observe. Each fetch method builds a request with the family id plus call-specific
 * parameters and sends it through RequestExtensions.getWithToken. On success, the callback posts
 * the parsed bean to the matching LiveData. On failure, it shows the bean's msg as a short toast
 * and leaves the LiveData untouched. Holders are created lazily on first access. Confirming a
 * store lottery also notifies an app-wide ViewModel with the lottery id.
 */
package app.family.store

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.media.utils.AppUtils
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FamilyEveningWarehouseInfo
import com.lannevel.porostwo.bean.FamilyStoreInfo
import com.lannevel.porostwo.bean.FamilyStoreRecordInfo
import com.lannevel.porostwo.bean.FamilyStoreStartDraw

class FamilyStoreViewModel : ViewModel() {
    /**
     * Each holder is built on the first read of its public getter. The lazy wrapper then returns
     * that same instance, so observers and request callbacks always share one holder.
     */
    private val recordLiveDataLazy = AppUtils.lazyNone { createRecordLiveData() }
    private val storeInfoLiveDataLazy = AppUtils.lazyNone { createStoreInfoLiveData() }
    private val storeLotteryLiveDataLazy = AppUtils.lazyNone { createStoreLotteryLiveData() }
    private val drawResultLiveDataLazy = AppUtils.lazyNone { createDrawResultLiveData() }
    private val startDrawLiveDataLazy = AppUtils.lazyNone { createStartDrawLiveData() }
    private val eveningWarehouseLiveDataLazy = AppUtils.lazyNone { createEveningWarehouseLiveData() }

    /**
     * Fed by fetchStoreRecords. Each page posted replaces the previous value rather than adding to
     * it, so callers that show several pages must keep them themselves.
     */
    val recordLiveData: MutableLiveData2<FamilyStoreRecordInfo>
        get() = recordLiveDataLazy.value


    /**
     * Fed by fetchStoreInfo.
     */
    val storeInfoLiveData: MutableLiveData2<FamilyStoreInfo>
        get() = storeInfoLiveDataLazy.value


    /**
     * Fed by confirmStoreLottery, with the response parsed only as BaseBean.
     */
    val storeLotteryLiveData: MutableLiveData2<BaseBean>
        get() = storeLotteryLiveDataLazy.value


    /**
     * Fed by drawLottery, also parsed only as BaseBean.
     */
    val drawResultLiveData: MutableLiveData2<BaseBean>
        get() = drawResultLiveDataLazy.value


    /**
     * Fed by fetchStartDraw.
     */
    val startDrawLiveData: MutableLiveData2<FamilyStoreStartDraw>
        get() = startDrawLiveDataLazy.value


    /**
     * Fed by fetchEveningWarehouse.
     */
    val eveningWarehouseLiveData: MutableLiveData2<FamilyEveningWarehouseInfo>
        get() = eveningWarehouseLiveDataLazy.value


    /**
     * These factories are called only by the lazy fields above. Each returns a new holder built
     * with no arguments.
     */
    private fun createRecordLiveData(): MutableLiveData2<FamilyStoreRecordInfo> {
        return MutableLiveData2<FamilyStoreRecordInfo>()
    }

    private fun createStoreInfoLiveData(): MutableLiveData2<FamilyStoreInfo> {
        return MutableLiveData2<FamilyStoreInfo>()
    }

    private fun createStoreLotteryLiveData(): MutableLiveData2<BaseBean> {
        return MutableLiveData2<BaseBean>()
    }

    private fun createDrawResultLiveData(): MutableLiveData2<BaseBean> {
        return MutableLiveData2<BaseBean>()
    }

    private fun createStartDrawLiveData(): MutableLiveData2<FamilyStoreStartDraw> {
        return MutableLiveData2<FamilyStoreStartDraw>()
    }

    private fun createEveningWarehouseLiveData(): MutableLiveData2<FamilyEveningWarehouseInfo> {
        return MutableLiveData2<FamilyEveningWarehouseInfo>()
    }

    /**
     * The callback runs after the response arrives, so this method returns before
     * storeInfoLiveData changes. Observers, not the caller, see the result.
     */
    fun fetchStoreInfo(familyId: String) {
        RequestExtensions.getWithToken(ApiClient.Api.request<FamilyStoreInfo>(ApiEndpoints.storeInfoUrl())
                .param("family_id", familyId))
                .subscribe(object : ObjectObserver<FamilyStoreInfo>() {
                    // A failed response still carries the server's text in msg, which is shown
                    // here. Observers keep whatever value they had before.
                    override fun failed(result: FamilyStoreInfo) {
                        ToastUtils.showShort(result.msg)
                    }

                    override fun success(result: FamilyStoreInfo) {
                        storeInfoLiveData.postValue(result)
                    }
                })
    }

    /**
     * Same flow as fetchStoreInfo, but against the evening warehouse endpoint and its LiveData.
     */
    fun fetchEveningWarehouse(familyId: String) {
        RequestExtensions.getWithToken(ApiClient.Api.request<FamilyEveningWarehouseInfo>(ApiEndpoints.eveningWarehouseUrl())
                .param("family_id", familyId))
                .subscribe(object : ObjectObserver<FamilyEveningWarehouseInfo>() {
                    override fun failed(result: FamilyEveningWarehouseInfo) {
                        ToastUtils.showShort(result.msg)
                    }

                    override fun success(result: FamilyEveningWarehouseInfo) {
                        eveningWarehouseLiveData.postValue(result)
                    }
                })
    }

    @JvmOverloads
    fun fetchStoreRecords(familyId: String, pageIdx: Int = 1, pageSize: Int = 20) {
        RequestExtensions.getWithToken(ApiClient.Api.request<FamilyStoreRecordInfo>(ApiEndpoints.storeRecordsUrl())
                .param("family_id", familyId)
                .param("page_idx", pageIdx)
                .param("page_size", pageSize))
                .subscribe(object : ObjectObserver<FamilyStoreRecordInfo>() {
                    override fun failed(result: FamilyStoreRecordInfo) {
                        ToastUtils.showShort(result.msg)
                    }

                    override fun success(result: FamilyStoreRecordInfo) {
                        recordLiveData.postValue(result)
                    }
                })
    }

    /**
     * Sends all four values as they are, as family_id, store_id, lottery_num and lottery_word.
     * Only the success response reaches drawResultLiveData.
     */
    fun drawLottery(familyId: String, storeId: String, lotteryNum: Int, word: String) {
        RequestExtensions.getWithToken(ApiClient.Api.request<BaseBean>(ApiEndpoints.lotteryDrawUrl())
                .param("family_id", familyId)
                .param("store_id", storeId)
                .param("lottery_num", lotteryNum)
                .param("lottery_word", word))
                .subscribe(object : ObjectObserver<BaseBean>() {
                    override fun failed(result: BaseBean) {
                        ToastUtils.showShort(result.msg)
                    }

                    override fun success(result: BaseBean) {
                        drawResultLiveData.postValue(result)
                    }
                })
    }

    /**
     * lotteryId is sent under the key store_lottery_id.
     */
    fun confirmStoreLottery(familyId: String, lotteryId: String) {
        RequestExtensions.getWithToken(ApiClient.Api.request<BaseBean>(ApiEndpoints.confirmStoreLotteryUrl())
                .param("family_id", familyId)
                .param("store_lottery_id", lotteryId))
                .subscribe(object : ObjectObserver<BaseBean>() {
                    override fun failed(result: BaseBean) {
                        ToastUtils.showShort(result.msg)
                    }

                    override fun success(result: BaseBean) {
                        storeLotteryLiveData.postValue(result)

                        // Posted after the local LiveData, so screens that observe only the
                        // app-wide ViewModel also learn of the confirmation. The id posted is the
                        // one passed in, not a value read from the response.
                        AppUtils.getAppViewModel().getStoreLotteryConfirmLiveData().postValue(lotteryId)
                    }
                })
    }

    /**
     * Requests the data needed to begin a draw for one goods item, sent as goods_id. The result
     * goes to startDrawLiveData.
     */
    fun fetchStartDraw(familyId: String, goodsId: String) {
        RequestExtensions.getWithToken(ApiClient.Api.request<FamilyStoreStartDraw>(ApiEndpoints.startDrawUrl())
                .param("family_id", familyId)
                .param("goods_id", goodsId))
                .subscribe(object : ObjectObserver<FamilyStoreStartDraw>() {
                    override fun failed(result: FamilyStoreStartDraw) {
                        ToastUtils.showShort(result.msg)
                    }

                    override fun success(result: FamilyStoreStartDraw) {
                        startDrawLiveData.postValue(result)
                    }
                })
    }
}
