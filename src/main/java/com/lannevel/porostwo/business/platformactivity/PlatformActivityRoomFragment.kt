package com.lannevel.porostwo.business.platformactivity

import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.utils.emitOnce
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback
import razerdp.basepopup.BasePopupWindow
import reactive.ApiCall
import rx.Emitter
import rx.EmitterSource
import callback.BooleanCallback
import analytics.EventReporter

class PlatformActivityRoomFragment {

    private val floatBallEvaluateDialog by lazy { ::floatBallEvaluateDialogDismiss }

    /**
     * Emitter 源，支持带 ViewModel 的订阅
     */
    private class RoomEmitterSource<T>(private val source: ApiCall, private val viewModel: ViewModel) : EmitterSource {
        override fun subscribe(emitter: Emitter) {
            // Each subscriber gets its own observer wrapping its own emitter.
            source.subscribeWithViewModelCallback(viewModel, RoomEmitterObserver(emitter))
        }

        private class RoomEmitterObserver(private val emitter: Emitter) : ObjectObserver() {

            /**
             * Success and failure both emit the BaseBean, so the subscriber gets a result either
             * way and must check it itself.
             */
            override fun success(result: BaseBean) {
                emitter.emitOnce(result)
            }

            override fun failed(result: BaseBean) {
                emitter.emitOnce(result)
            }
        }
    }

    private class FloatPermissionListener(private val fragment: PlatformActivityRoomFragment) : BooleanCallback {
        override fun onResult(isSuccess: Boolean) {
            // Only a grant is reported; a denial sends no event. The "new" flag is sent as the
            // string "true".
            if (isSuccess) {
                EventReporter.reportEventWithParams(
                    "b_family_float_permission_granted",
                    mapOf(
                        "family_id" to fragment.familyId(),
                        "new" to "true"
                    ))
            }
        }
    }

    private class LikeViewDismissListener(private val fragment: PlatformActivityRoomFragment) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            // Resumes likeView whenever the popup closes, however it was dismissed.
            fragment.mBinding.likeView.resume()
        }
    }

    /**
     * Emitter 源，支持带 ViewModel 的订阅
     */
    private class ViewModelEmitterSource<T>(private val source: ApiCall, private val viewModel: ViewModel) : EmitterSource {
        override fun subscribe(emitter: Emitter) {
            source.subscribeWithViewModelCallback(viewModel, EmitterObserver(emitter))
        }

        private class EmitterObserver(private val emitter: Emitter) : ObjectObserver() {

            /**
             * Same contract as RoomEmitterObserver: failure is emitted, not raised as an error.
             */
            override fun success(result: BaseBean) {
                emitter.emitOnce(result)
            }

            override fun failed(result: BaseBean) {
                emitter.emitOnce(result)
            }
        }
    }
}
