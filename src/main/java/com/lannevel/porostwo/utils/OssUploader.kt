/*
 * Uploads a file to an OSS bucket as a publicly readable object and reports a CDN URL through a
 * callback. Each upload builds a client with SignerCredentialProvider, which has getSignature
 * fetch a backend signature for every request's content. upload blocks until the asynchronous put
 * finishes. UploadCallback then passes the public URL on success or null on failure.
 */
package com.lannevel.porostwo.utils

import android.content.Context
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.HttpUtil
import com.alibaba.sdk.android.oss.common.utils.IOUtils
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.LogUtils
import com.lannevel.poros.utils.AccountUtil
import app.config2.UrlConfig
import org.json.JSONObject
import app.cloud.log.Reporter
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object OssUploader {

    private val endpoint = "oss-cn-beijing.aliyuncs.com"

    private val bucketName = "example-bucket"

    /**
     * A synchronous GET that returns data.signature from the JSON reply. Network, HTTP-status and
     * JSON errors propagate as exceptions into the SDK's signing step. Timeouts are 15 s to
     * connect and 60 s to read.
     */
    fun getSignature(content: String): String {
        val url = URL(UrlConfig.POROS_BASE_URL + "service/live_monitor/get_signature?content=" + HttpUtil.urlEncode(content, "utf-8"))
        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = "GET"
        conn.connectTimeout = 15 * 1000
        conn.readTimeout = 60 * 1000
        val signRes = IOUtils.readStreamAsString(conn.inputStream, "utf-8")
        val json = JSONObject(signRes)
        val signature = json.getJSONObject("data").getString("signature")
        return signature
    }

    fun upload(application: Context, uploadFile: File, callback: ((url: String?) -> Unit)?) {
        val oss: OSS = OSSClient(application, endpoint, SignerCredentialProvider())
        val objectKey = "user_feedback/" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")) + "/" + AccountUtil.getUserIdOrEmpty() + "/" + System.currentTimeMillis() + "_" + uploadFile.name
        val put = PutObjectRequest(bucketName, objectKey, uploadFile.path)
        val metadata = ObjectMetadata()
        // Makes the object publicly readable, which the unsigned URL built in UploadCallback
        // relies on.
        metadata.setHeader("x-oss-object-acl", "public-read")
        put.metadata = metadata
        LogUtils.i("PutObject_1", "oss: $oss")
        Reporter.log("ossUpload upload start.}")
        put.setProgressCallback { request: PutObjectRequest?, currentSize: Long, totalSize: Long -> onUploadProgress(request, currentSize, totalSize) }
        // Blocks the caller until the task finishes, including the blocking signature requests.
        // Callers therefore need a thread that may wait for the whole transfer.
        val task = oss.asyncPutObject(put, UploadCallback(objectKey, callback))
        // 在此等待
        task.waitUntilFinished()
    }

    private fun onUploadProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
        LogUtils.i("PutObject", "currentSize: $currentSize totalSize: $totalSize")
    }

    /**
     * Enables SDK logging once, when the object is first used.
     */
    init {
        OSSLog.enableLog()
    }

    class SignerCredentialProvider : OSSCustomSignerCredentialProvider() {

        override fun signContent(content: String): String {
            return getSignature(content)
        }
    }

    /**
     * Keeps the object key so that success can report a URL made from a fixed CDN base plus that
     * key. Any client or service failure reports null instead.
     */
    class UploadCallback(private val objectKey: String, private val callback: ((String?) -> Unit)?) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
            LogUtils.i("PutObject_1", "PutObject", "UploadSuccess")
            LogUtils.i("PutObject", "ETag", result.eTag)
            LogUtils.i("PutObject", "RequestId", result.requestId)
            Reporter.log("ossUpload PutObject UploadSuccess ETag:${result.eTag} RequestId:${result.requestId}")
            val publicUrl = "https://cdn.example/$objectKey"
            LogUtils.i("PutObject", "PutObject", "publicUrl:$publicUrl")
             LogUtils.i("PutObject", "publicUrl:$publicUrl")
            callback?.invoke(publicUrl)
        }

        override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
            clientExcepion?.printStackTrace()
            if (serviceException != null) {
                Reporter.log("ossUpload ErrorCode:${serviceException.errorCode} HostId:${serviceException.hostId} RequestId:${serviceException.requestId}  RawMessage:${serviceException.rawMessage}")
                LogUtils.i("PutObject", "ErrorCode" + serviceException.errorCode)
              LogUtils.i("PutObject", "RequestId" + serviceException.requestId)
                LogUtils.i("PutObject", "HostId" + serviceException.hostId)
                LogUtils.i("PutObject", "RawMessage" + serviceException.rawMessage)
            }
            callback?.invoke(null)
        }
    }

}
