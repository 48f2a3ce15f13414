/*
 * Turns a raw JSON string response into a single BaseBean subclass and routes it to callbacks by
 * code. onNext parses data into R using the concrete subclass's type argument and copies code, msg
 * and the raw data text onto the bean. It then dispatches: 0 to success, 1141 to a toast and a
 * config refresh with no callback, 2018 to token handling and then onTokenInvalid, and any other
 * code to failed. Any throwable in onNext goes to onError, which builds a substitute R carrying an
 * error code and message and passes it to failed.
 */
package com.lannevel.poros.http.observer

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import app.cloud.log.Reporter
import app.media.utils.AppUtils
import app.net.request.ErrorMessageMapper
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.NetworkUtils2
import com.lannevel.porostwo.utils.ViewModelCloseable2
import io.reactivex.rxjava3.observers.DisposableObserver
import org.json.JSONObject
import retrofit2.HttpException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 *  Api请求的观察者   单个对象 ObjectObserver
 *
 */
abstract class ObjectObserver<R : BaseBean> : DisposableObserver<String>() {

    /**
     * 请求成功后的回调
     */
    abstract fun success(result: R)

    /**
     * 请求失败后的回调
     */
    abstract fun failed(result: R)

    /**
     * token无效回调
     */
    open fun onTokenInvalid(result: R) {

    }

    /**
     * onStart runs at subscription, before any response is delivered.
     */
    override fun onStart() {
        ViewModelCloseable2.attachRequestObserver(this)
    }


    override fun onNext(t: String) {
        try {
            // A missing msg becomes an empty string, but a missing or non-numeric code throws, and
            // that path ends in onError and then failed.
            val jsonObject = JSONObject(t)
            //获取 msg
            val msg = if (jsonObject.has("msg")) jsonObject["msg"].toString() else ""
            //获取 code
            val code = jsonObject.getInt("code")
            //获取 Data 数据
            val dataJson = if (jsonObject.has("data") && (jsonObject.get("data") != null) && jsonObject.get("data").toString() != "null") jsonObject.get("data") else {
                "{}"
            }
            // Data that is absent or JSON null is replaced by "{}", so Gson builds an R with
            // default fields instead of returning null. Array data cannot be parsed into the
            // object type R and ends in onError.
            val superclassTypeParameter = getSuperclassTypeParameter(javaClass)
            //Gson 泛型解析
            val resultBean = GsonUtils.fromJson<R>(dataJson.toString(), superclassTypeParameter)
            // The envelope values are stamped onto the parsed bean; for data {"id":1},
            // dataJsonFromServer holds that exact text.
            resultBean.code = code
            resultBean.msg = msg
            resultBean.dataJsonFromServer = dataJson.toString()
            when (code) {
                //请求成功
                0 -> success(result = resultBean)
                //服务器返回1141的情况：提示msg并刷新配置
                1141 -> {
                    // The inner try keeps toast or config errors out of the outer catch, so a 1141
                    // response never reaches success, failed or onError.
                    try {
                        if (!resultBean.msg.isNullOrEmpty()) {
                            ToastUtils.showShort(resultBean.msg)
                        }
                        AppConfigManager.fetchGlobalConfig()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                //token失效
                2018 -> {
                    // Token handling always runs first; onTokenInvalid is empty by default, so a
                    // subclass that does not override it gets no callback for 2018.
                    AccountUtil.handleTokenInvalid()
                    onTokenInvalid(resultBean)
                }

                else -> failed(resultBean)
            }

        } catch (e: Throwable) {
            // Exceptions from parsing or from the callbacks are logged and reported, then passed
            // to onError so the caller is notified through failed.
            Reporter.log("ObjectObserver onNext  msg :${e.message}  respone:$t ")
            // This second log records the full stack trace, one frame per line.
            Reporter.log("Api==error:" + e.message + "\n" + e.stackTrace?.joinToString("\n"))
            AppUtils.reportThrowable(e)
            // Calling onError directly means an exception thrown inside success or failed also
            // leads to a failed call with a substitute bean.
            onError(e)
        }
    }

    override fun onComplete() {

    }

    /**
     * Produces an R for failed by serializing a BaseBean(code, message) and parsing that JSON as
     * R. The shared BaseBean fields carry the error, and R's own fields keep their defaults.
     */
    override fun onError(e: Throwable) {
        Reporter.log("ObjectObserver onError: $e")
        try {
            val superclassTypeParameter = getSuperclassTypeParameter(javaClass)
            val isStateError = ErrorMessageMapper.isBusinessError(e)
            //原始下游泛型都会继承自BaseBean  造一个新实例返回
            val errorMsg = if (isStateError) "您所在的国家或地区暂未开放" else "请求失败，请稍后再试"
            val emptyBean = BaseBean(ErrorMessageMapper.getErrorCode(e), errorMsg)
            val gson = Gson().toJson(emptyBean)
            val parse = GsonUtils.fromJson<R>(gson, superclassTypeParameter)
            //然后通过failed回调下游的处理逻辑
            failed(result = parse)

            // The VPN status is logged only for business errors, after failed has already run.
            if (isStateError) {
                NetworkUtils2.logVpnStatus(PorosApplication.context, if (e is HttpException) e.code() else null)
            }
        } catch (e: Exception) {
            Reporter.log("ObjectObserver onError msg :${e.message}")
            LogUtils.i(e.printStackTrace())
            AppUtils.reportThrowable(e)
        }
    }

    /**
     * 获取子类声明的第一个泛型参数
     */
    fun getSuperclassTypeParameter(subclass: Class<*>): Type {
        // Like the list observer, this reads only the direct generic superclass, so subclasses of
        // an intermediate subclass throw here.
        val superclass = subclass.genericSuperclass
        if (superclass is Class<*>) {
            throw RuntimeException("Missing type parameter.")
        }

        val parameterized = superclass as ParameterizedType
        return parameterized.actualTypeArguments[0]
    }

}
