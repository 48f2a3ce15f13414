/*
 * Turns failures from Retrofit calls into a user-facing message and a numeric code.
 * getErrorMessage checks types from most to least specific, so SocketTimeoutException, itself an
 * IOException, gets the timeout text first. HTTP failures go through the status-code table.
 */
package app.net.request

import com.google.gson.JsonSyntaxException
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ErrorMessageMapper {
    fun isBusinessError(e: Throwable): Boolean {
        // 603 and 604 are not in the table, so their message is the generic one.
        return e is HttpException && (e.code() == 603 || e.code() == 604)
    }

    private fun isRetryableError(e: Throwable): Boolean {
        // An HTTP code counts only if the table has its own text for it. For example, 404 gives -2
        // while 503 falls to else and gives -1.
        return e is SocketTimeoutException || e is UnknownHostException || e is ConnectException || e is IOException || e is UnknownError
                || (e is HttpException && getHttpErrorMessage(e) != "请求失败")
    }

    fun getHttpErrorMessage(httpException: HttpException): String {
        return when (httpException.code()) {
            400 -> "请求无效,没有进入后台服务"
            401 -> "未认证（签名错误）"
            404 -> "接口不存在或接口路径拼写错误"
            405 -> "请求方法不允许,SET/GET等"
            413 -> "请求数据过大(Request Entity Too Large)"
            500 -> "服务器内部错误"
            502 -> "服务器重启中"
            else -> "请求失败"
        }
    }

    // 网络或已知 HTTP 错误返回 -2，其余返回 -1
    fun getErrorCode(t: Throwable): Int {
        return if (isRetryableError(t)) -2 else -1
    }

    fun getErrorMessage(t: Throwable): String {
        return if (t is SocketTimeoutException) "请求超时，请重新加载"
        else if (t is UnknownHostException) "无网络连接，请检查网络设置"
        else if (t is ConnectException) "网络连接错误"
        else if (t is IOException) "网络异常"
        else if (t is UnknownError) "未找到主机"
        else if (t is JsonSyntaxException) "解析数据出错,可查看返回数据结构与Bean是否一致"
        else if (t is HttpException) getHttpErrorMessage(t)
        else "请求数据异常"
    }
}
