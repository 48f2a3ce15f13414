/*
 * Parses a JSON response string from an RxJava stream into one object of the subclass's type
 * argument and routes it by the envelope's code. onNext copies the envelope's code and msg into
 * that object, then calls onSuccess for 0, refreshes the token and calls onTokenExpired for 2018,
 * and calls onFailure otherwise. Failures before a callback runs go to onError, which builds an R
 * with code -1 and a fixed message for onFailure, and in debug mode also toasts the error.
 */
package observer

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.lannevel.base.http.BaseBean
import com.lannevel.base.http.utils.HttpErrorUtils
import com.lannevel.base.http.utils.ViewModelCloseable
import com.lannevel.logger.LoganLogger
import io.reactivex.rxjava3.observers.DisposableObserver
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import org.json.JSONObject
import app.sdk.SdkConfigHolder
import app.utils.LogUtils2

abstract class ObjectObserver<R : BaseBean> : DisposableObserver<String>() {


    /**
     * Registers this observer with ViewModelCloseable when the subscription starts.
     */
    override fun onStart() {
        ViewModelCloseable.attachObject(this)
    }


    override fun onComplete() {


    }


    override fun onNext(t: String) {
        // Set once parsing succeeds, so the catch can tell a bad response from an exception thrown
        // by a callback.
        var handled = false
        try {
            val jsonObject = JSONObject(t)
            var msg = ""
            if (jsonObject.has("msg")) {

                msg = jsonObject["msg"].toString()
            }
            val cloud = jsonObject.getInt("code")
            var dataStr: Any = "{}"
            // JSON null data is treated like absent data, so {"code":0,"msg":"ok"} still yields an
            // R parsed from "{}" with code 0 and msg "ok".
            if (jsonObject.has("data") && (jsonObject["data"]?.toString() != "null"))
                dataStr = jsonObject["data"] ?: "{}"
            val cs = getSuperclassTypeParameter(javaClass) //通过泛型解析实例类型
            val r: R = GsonUtils.fromJson(dataStr.toString(), cs)
            r.code = cloud
            r.msg = msg
            handled = true
            when (cloud) {
                0 ->   //返回成功 服务端自定义的code,用于判别接口操作结果成功或者失败
                    //请求数据成功,传递回去
                    onSuccess(r) //请求接口成功返回
                else -> {
                    when (cloud) {

                        2018 -> {
                            SdkConfigHolder.netConfig.refreshToken(SdkConfigHolder.netConfig.token)
                            onTokenExpired(r)
                        }

                        else -> {
                            onFailure(r)
                        }
                    }//请求数据失败,传递回去
                }
            }

        } catch (e: Exception) {
            // Malformed JSON, a missing code or unfitting data is logged and passed to onError;
            // an exception from a callback is only logged.
            LoganLogger.CommonLog.logWarn(
                "",
                "ObjectObserver onNext  msg :${e.message}  respone:$t "
            )
            LogUtils.i(e.stackTrace.joinToString("\n"))
            LogUtils.i(
                "response", " msg :${e.message}  respone:$t "
            )
            if (!handled) onError(e)
        }

    }

    private fun showErrorToast(e: Throwable) {
        ToastUtils.showShort(HttpErrorUtils.getErrorMessage(e))
    }

    override fun onError(e: Throwable) {
        val cloudLog = LoganLogger.CommonLog
        cloudLog.logWarn("", "ObjectObserver onError: $e")
        try {
            if (SdkConfigHolder.isDebugMode) {
                // Toasts need the main looper, and onError may run on the stream's thread or be
                // called directly from onNext.
                val handler = Handler(Looper.getMainLooper())
                handler.post { showErrorToast(e) }
                LogUtils2.log(HttpErrorUtils.getErrorMessage(e))
            }

            val cs = getSuperclassTypeParameter(javaClass) //通过泛型解析实例类型
            val isNotSupport = HttpErrorUtils.isTokenError(e)
            val errorStr = if (isNotSupport) {
                "您所在的国家或地区暂未开放"
            } else {
                "请求失败，请稍后再试"
            }

            // The -1 result is serialized and parsed back as the subclass's R type, so onFailure
            // gets an R rather than a plain BaseBean.
            val errorDto = BaseBean(-1, errorStr)
            val errorResult: BaseBean = GsonUtils.fromJson(
                Gson().toJson(errorDto),
                cs
            ) //通过cloud code错误和错误错误信息   返回实体
            onFailure(errorResult as R)
            if (isNotSupport) {
                cloudLog.logWarn("", "ObjectObserver isNotSupport")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoganLogger.CommonLog.logWarn("", "ObjectObserver onError msg :${e.message}")
            e.printStackTrace()
            LogUtils.i(Unit)
        }


    }

    abstract fun onSuccess(result: R)

    abstract fun onFailure(result: R)

    open fun onTokenExpired(result: R) {

    }


    /**
     * Same lookup as in ListObjectObserver: the first type argument of the runtime class's direct
     * generic superclass, throwing when that superclass is raw.
     */
    open fun getSuperclassTypeParameter(subclass: Class<*>): Type {
        val superclass = subclass.genericSuperclass

        if (superclass is Class<*>) {
            throw RuntimeException("Missing type parameter.")
        }
        return (superclass as ParameterizedType).actualTypeArguments[0]
    }

}
