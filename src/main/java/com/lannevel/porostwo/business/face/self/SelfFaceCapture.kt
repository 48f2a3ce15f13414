package com.lannevel.porostwo.business.face.self

import androidx.fragment.app.FragmentActivity

/**
 * 自拍采集能力入口，由业务方通过 [start] 触发，结果通过 callback 回传。
 * 默认实现见 [FaceCaptureSdkCapture]。
 */
interface SelfFaceCapture {
    /** 当前实现是否可用 */
    val isAvailable: Boolean

    /** 启动采集流程；动作列表、上传地址等都在 [session] 中一次性携带 */
    fun start(activity: FragmentActivity, session: SelfFaceCaptureSession, callback: (SelfFaceCaptureResult) -> Unit)
}
