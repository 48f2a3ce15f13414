/*
 * Turns request failures into user-facing messages and detects token errors. getErrorMessage
 * matches exception types and passes an HttpException on to getHttpErrorMessage, which maps status
 * codes.
 */
package com.lannevel.base.http.utils

import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

object HttpErrorUtils {

    fun isTokenError(e: Throwable) : Boolean{
        // Only a Retrofit HttpException with status 603 or 604 counts; any other throwable returns
        // false.
        return e is HttpException && (e.code() == 603 || e.code() == 604)
    }


    fun getHttpErrorMessage(httpException: HttpException): String {
        // Codes not listed, such as 403 or 503, get the generic failure text.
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


    fun getErrorMessage(t: Throwable): String {
        // Branches are tried top to bottom, so a SocketTimeoutException, itself an IOException,
        // gets the timeout text rather than the generic network one.
        return when (t) {
            is SocketTimeoutException -> {
                "请求超时，请重新加载"
            }
            is UnknownHostException -> {
                "无网络连接，请检查网络设置"
            }
            is ConnectException -> {
                "网络连接错误"
            }
            is IOException -> {
                "网络异常"
            }
            is UnknownError -> {
                "未找到主机"
            }
            is JsonSyntaxException -> {
                "解析数据出错,可查看返回数据结构与Bean是否一致"
            }
            is HttpException -> {
                getHttpErrorMessage(t)
            }
            else -> {
                "请求数据异常"
            }
        }
    }

}
