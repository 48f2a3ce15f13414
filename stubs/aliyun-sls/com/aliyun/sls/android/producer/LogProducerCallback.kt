// Stand-in for Aliyun SLS's send callback (com.aliyun.sls.android.producer), which no registry
// serves.
package com.aliyun.sls.android.producer

fun interface LogProducerCallback {
    fun onCall(resultCode: Int, reqId: String, errorMessage: String, logBytes: Int, compressedBytes: Int)
}
