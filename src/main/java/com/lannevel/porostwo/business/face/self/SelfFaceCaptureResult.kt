package com.lannevel.porostwo.business.face.self

/**
 * 自拍采集结果。
 */
sealed class SelfFaceCaptureResult {
    /** 采集完成 */
    object Done : SelfFaceCaptureResult()

    /** 用户主动取消 */
    object Cancelled : SelfFaceCaptureResult()

    /** 采集失败；[retryRequested] 表示是否请求重试 */
    data class Failed(val code: String, val msg: String, val retryRequested: Boolean = false) : SelfFaceCaptureResult()
}
