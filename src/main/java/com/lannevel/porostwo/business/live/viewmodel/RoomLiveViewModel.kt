package com.lannevel.porostwo.business.live.viewmodel

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.PartnerInfoBean
import app.audio.partner.PartySounds
import app.cloud.log.Reporter

class RoomLiveViewModel : PartyLiveViewModel() {
    private class PartnerInfoObserver : ObjectObserver<PartnerInfoBean>() {
        /**
         * A failure is only logged; unlike a missing partner, it schedules no retry.
         */
        override fun failed(result: PartnerInfoBean) {
            Reporter.log("RoomLiveViewModel getPartnerInfo failed: ${result.codeAndMsgInfo}")
        }

        override fun success(result: PartnerInfoBean) {
            // exists != true also matches null, so a missing flag schedules the retry too.
            if (result.exists != true) {
                // partner not present: call on the UI thread after 500 ms
                ThreadUtils.runOnUiThreadDelayed(Runnable {
                    PartySounds.retryLoad()
                }, 500)
            }
        }
    }

    private class CoupleRoomObserver(
        private val roomId: String,
        private val model: RoomLiveViewModel
    ) : ObjectObserver<CoupleRoom>() {
        override fun failed(result: CoupleRoom) {
            result.roomId = roomId

            // the failed result is posted as well, with the room id set
            model.coupleRoomLive.postValue(result)
        }

        override fun success(result: CoupleRoom) {
            // The requested roomId overwrites whatever the response holds before the result is
            // posted.
            result.roomId = roomId
            model.coupleRoomState.postValue(result)
        }
    }

    private class CallbackBaseBeanObserver(
        private val callback: ((BaseBean) -> Unit)?
    ) : ObjectObserver<BaseBean>() {
        /**
         * The callback runs only on success and may be null; on failure result.msg goes to
         * ToastUtils instead.
         */
        override fun failed(result: BaseBean) {
            ToastUtils.showShort(result.msg)
        }

        override fun success(result: BaseBean) {
            callback?.invoke(result)
        }
    }
}
