/*
 * Turns a raw JSON string from an RxJava stream into callbacks for responses whose data is an
 * array. onNext reads code and msg and checks whether data is an array. If it is, onNext parses it
 * into List<R> using the type argument of the concrete subclass and dispatches by code; code 2018
 * first runs token-invalid handling. Parse errors and stream errors both end in onListFailed with
 * code -1 and a fixed message. Subclasses must extend this class directly with a concrete type
 * argument.
 */
package com.lannevel.poros.http.observer

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import app.cloud.log.Reporter
import app.net.request.ErrorMessageMapper
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.NetworkUtils2
import com.lannevel.porostwo.utils.ViewModelCloseable2
import io.reactivex.rxjava3.observers.DisposableObserver
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import retrofit2.HttpException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList

abstract class ListObjectObserver<R> : DisposableObserver<String>() {


    /**
     * 网络请求成功、data为数组并且code==0
     *
     * @param t    服务器返回的data属性已经解析成实体类
     * @param msg 服务器返回的msg
     */
    abstract fun onListSuccess(t: List<R>, msg: String)

    /**
     * 网络请求成功但code!=0,用于接口设定的业务错误，或请求失败
     *
     * @param t    服务器返回的data属性已经解析成实体类，可能为空
     * @param code 服务器返回的code 用于区分错误类型
     * @param msg 服务器返回的msg
     */
    abstract fun onListFailed(t: List<R>?, code: Int, msg: String)

    /**
     *
     * 用于Http请求成功后，服务器返回特殊的code，或data不是数组时的处理。
     */
    open fun onCodeError(code: Int, msg: String) {}

    /**
     * onStart runs when the observer is subscribed, before any onNext, so the attach happens
     * before results arrive.
     */
    protected override fun onStart() {
        ViewModelCloseable2.attachObserver(this)
    }

    override fun onNext(t: String) {
        try {
            val jsonObject = JSONObject(t)
            // A missing msg key or a missing or non-numeric code throws a JSONException, which is
            // caught below and becomes onListFailed(null, -1, ...).
            val msg = jsonObject["msg"].toString()
            val code = jsonObject.getInt("code")
            //获取 Data 数据
            val dataJson = if (jsonObject.has("data") && jsonObject.get("data") != null) jsonObject.get("data") else {
                "{}"
            }
            // Re-tokenizing the data text decides the branch: "[...]" yields a JSONArray, while an
            // object, the "{}" fallback or a JSON null does not.
            val jsonTokener = JSONTokener(dataJson.toString())
            val nextValue = jsonTokener.nextValue()
            // This is resolved before branching, so a subclass without a usable type argument
            // throws here and every response ends in the catch.
            val superclassTypeParameter = getSuperclassTypeParameter(javaClass)
            //判断是否是List
            if (nextValue is JSONArray) {
                //Gson 泛型解析
                val list: List<R>?
                if (nextValue.length() == 0) {
                    //源数据为[]的情况,直接返回空List
                    list = ArrayList<R>()
                } else {
                    // getListType wraps the element type, so a subclass of ListObjectObserver<Foo>
                    // parses data as List<Foo>.
                    list = GsonUtils.fromJson<List<R>>(dataJson.toString(), GsonUtils.getListType(superclassTypeParameter))
                }

                when (code) {
                    // With array data, code 0 is the only case that reaches onListSuccess; an
                    // empty array gives a new empty list rather than a Gson result.
                    0 -> onListSuccess(list!!, msg)
                    // With array data, code 2018 is reported through onCodeError after token
                    // handling, not through onListFailed.
                    2018 -> {
                        AccountUtil.handleTokenInvalid()
                        onCodeError(code, msg)
                    }

                    else -> onListFailed(list, code, msg)
                }
            } else {
                // Without array data, only code 2018 reaches onListFailed; every other code,
                // including 0, goes to onCodeError.
                when (code) {
                    //token失效
                    2018 -> {
                        AccountUtil.handleTokenInvalid()
                        onListFailed(null, code, msg)
                    }

                    else -> onCodeError(code, msg)
                }

            }
        } catch (e: Exception) {
            // The catch also covers exceptions thrown by the subclass callbacks. The raw response
            // is logged with the message before a generic failure is delivered.
            Reporter.log("ListObjectObserver onNext  msg :${e.message}  respone:$t ")
            LogUtils.i(e.printStackTrace())
            //非特定错误统一提示请求失败
            onListFailed(null, -1, "请求失败，请稍后再试")
        }

    }


    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        Reporter.log("ListObjectObserver onError msg :${e.message}")
        LogUtils.i("BaseObserver", "--onError->$e")

        // A business error gets a region message and a VPN status log, which includes the HTTP
        // status only when e is an HttpException; every other error gets the generic retry
        // message.
        val isStateError = ErrorMessageMapper.isBusinessError(e)
        if (isStateError) {
            onListFailed(null, -1, "您所在的国家或地区暂未开放")
            NetworkUtils2.logVpnStatus(PorosApplication.context, if (e is HttpException) e.code() else null)
        } else {
            onListFailed(null, -1, "请求失败，请稍后再试")
        }

    }

    /**
     * 获取子类声明的第一个泛型参数
     */
    fun getSuperclassTypeParameter(subclass: Class<*>): Type {
        // Only the direct superclass is checked: for class A : ListObjectObserver<Foo>() and class
        // B : A(), B's generic superclass is the plain class A, so this throws.
        val superclass = subclass.genericSuperclass
        if (superclass is Class<*>) {
            throw RuntimeException("Missing type parameter.")
        }

        val parameterized = superclass as ParameterizedType
        // Returns the first type argument, for example Foo for ListObjectObserver<Foo>.
        return parameterized.actualTypeArguments[0]
    }

}
