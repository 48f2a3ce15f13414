/*
 * Turns a raw JSON response string from an RxJava stream into a typed list for subclass callbacks.
 * onNext reads the envelope's msg, code and data, and Gson parses array data into elements of the
 * type that getSuperclassTypeParameter takes from the subclass's type argument. Code 0 goes to
 * onSuccess, 2018 refreshes the token in SdkConfigHolder.netConfig before onTokenExpired, and
 * other codes go to onFailure. Parse errors and stream errors both end in onFailure with code -1
 * and a null list.
 */
package observer

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lannevel.base.http.BaseBean
import com.lannevel.base.http.utils.HttpErrorUtils
import com.lannevel.base.http.utils.ViewModelCloseable
import com.lannevel.logger.LoganLogger
import io.reactivex.rxjava3.observers.DisposableObserver
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import app.sdk.SdkConfigHolder

abstract class ListObjectObserver<R : BaseBean> : DisposableObserver<String>() {


    /**
     * Registers this observer with ViewModelCloseable as soon as the subscription starts.
     */
    override fun onStart() {
        ViewModelCloseable.attachList(this)
    }


    override fun onComplete() {

    }


    override fun onNext(t: String) {

        try {
            val jsonObject = JSONObject(t)
            // Unlike ObjectObserver, msg and code are required here: a missing key throws and ends
            // in the catch below.
            val msg = jsonObject["msg"].toString()
            val cloud = jsonObject.getInt("code")
            var dataStr: Any = "{}"
            if (jsonObject.has("data")) dataStr = jsonObject["data"] ?: "{}"
            val realDataStr = dataStr.toString()
            // The first JSON value decides the branch; an absent data key falls back to "{}",
            // which is an object.
            val any: Any = JSONTokener(realDataStr).nextValue()
            val cs = getSuperclassTypeParameter(javaClass) //通过泛型解析实例类型
            if (any is JSONArray) {
                // An empty array of the element class exists only to get its array class for Gson;
                // a type argument that is not a plain class fails this cast.
                val klassbb = java.lang.reflect.Array.newInstance(cs as Class<*>, 0).javaClass
                val list = GsonUtils.fromJson(realDataStr, klassbb) as Array<R>
                when (cloud) {
                    0 -> //返回成功 服务端自定义的code,用于判别接口操作结果成功或者失败
                        //请求数据成功,传递回去
                        onSuccess(list.toList(), msg) //请求接口成功返回
                    else -> {
                        when (cloud) {

                            2018 -> {
                                SdkConfigHolder.netConfig.refreshToken(
                                    SdkConfigHolder
                                        .netConfig.token
                                )
                                onTokenExpired(cloud, msg)
                            }

                            else -> {
                                onFailure(list.toList(), cloud, msg)

                            }
                        }
                        //请求数据失败,传递回去
                    }
                }
            } else {
                // Without array data, every code other than 2018, 0 included, reaches onFailure
                // with a null list.
                when (cloud) {
                    2018 -> {
                        SdkConfigHolder.netConfig.refreshToken(
                            SdkConfigHolder
                                .netConfig.token
                        )
                        onTokenExpired(cloud, msg)
                    }

                    else -> {
                        onFailure(null, cloud, msg)

                    }
                }
            }

        } catch (e: Exception) {
            LoganLogger.CommonLog.logWarn(
                "",
                "ListObjectObserver onNext  msg :${e.message}  respone:$t "
            )
            e.printStackTrace()
            LogUtils.i(Unit)
            // Any exception in the try, including one thrown by onSuccess or onFailure, lands
            // here.
            onFailure(null, -1, "请求失败，请稍后再试")
        }

    }

    override fun onError(e: Throwable) {
        val cloudLog = LoganLogger.CommonLog
        cloudLog.logWarn("", "ListObjectObserver onError msg :${e.message}")
        LogUtils.i("BaseObserver", "--onError->$e")
        val isNotSupport = HttpErrorUtils.isTokenError(e)
        if (isNotSupport) {
            onFailure(null, -1, "您所在的国家或地区暂未开放")
            cloudLog.logWarn("", "ListObjectObserver isNotSupport")
        } else {
            onFailure(null, -1, "请求失败，请稍后再试")
        }
    }

    abstract fun onSuccess(list: List<R>, msg: String)

    abstract fun onFailure(list: List<R>?, code: Int, msg: String)

    open fun onTokenExpired(code: Int, msg: String) {

    }

    /**
     * Returns the first type argument of the runtime class's direct generic superclass, e.g.
     * ItemBean for object : ListObjectObserver<ItemBean>(); a raw superclass has none and throws.
     */
    open fun getSuperclassTypeParameter(subclass: Class<*>): Type {
        val superclass = subclass.genericSuperclass

        if (superclass is Class<*>) {
            throw RuntimeException("Missing type parameter.")
        }
        return (superclass as ParameterizedType).actualTypeArguments[0]
    }

}
