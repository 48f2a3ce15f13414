/*
 * Inflates ViewBinding classes by reflection from a subclass's generic superclass argument.
 * getGenericRealClass resolves the binding class, findCachedMethod looks up its static inflate
 * overload, and each inflate helper invokes that method with a null receiver. Both lookups are
 * memoized in file-level collections.
 */
package com.lannevel.base.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lannevel.logger.LoganLogger
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

private val classCache: LinkedHashMap<Class<*>, Class<*>> = LinkedHashMap()
private val methodCache: ArrayList<MethodInfo> = ArrayList()

/**
 * Callers are serialized on one lock, so the cache scan and add are not interleaved.
 */
@Synchronized
fun findCachedMethod(clazz: Class<*>, methodName: String, paramList: List<Class<*>>): Method {
    val startTime: Long = System.nanoTime()

    val methodInfo: MethodInfo? =
        methodCache.firstOrNull { it.clazz == clazz && it.methodName == methodName && it.paramList.isSameContent(paramList, true) }
    if (methodInfo != null) {
        return methodInfo.method
    }
    // A failed lookup is logged and yields null, and the !! below then throws
    // NullPointerException.
    val method: Method? =
        try {
            clazz.getMethod(methodName, *paramList.toTypedArray())
        } catch (e: Exception) {
            LoganLogger.CommonLog.warn("ViewBindingExtension", "findCacheMethod error, methodName: $methodName, paramList: $paramList, e: ${e.stackTraceToString()}")
            null
        }

    // Timing is reported only on cache misses; hits return earlier.
    val endTime: Long = System.nanoTime()
    val cost: Long = endTime - startTime
    "Robin#findCacheMethod getGenericRealClass cost = $cost".logAndReport()

    methodCache.add(MethodInfo(clazz, methodName, method!!, paramList))
    return method
}

fun <VB : ViewBinding> inflateBindingByGeneric(subclass: Class<*>, layoutInflater: LayoutInflater): VB {
    val viewBinding =
        measureNanoTime("getBindingClassByGeneric") {
            findCachedMethod(getGenericRealClass(subclass), "inflate", listOf(LayoutInflater::class.java)).invoke(
                null,
                layoutInflater,
            ) as VB
        }
    return viewBinding
}

/**
 * Boolean::class.java is the primitive boolean class, matching the inflate(LayoutInflater,
 * ViewGroup, boolean) signature.
 */
fun <VB : ViewBinding> inflateBinding(
    subclass: Class<*>,
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    attach: Boolean = false,
): VB = findCachedMethod(
    getGenericRealClass(subclass),
    "inflate", listOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
).invoke(null, layoutInflater, container, attach) as VB

/**
 * Returns the first type argument of the subclass's generic superclass, cached per subclass.
 */
fun getGenericRealClass(subclass: Class<*>): Class<*> {
    val clazz: Class<*>? = classCache[subclass]
    if (clazz != null) return clazz
    // Only the direct superclass is read: for class A : Base<FooBinding>() this yields FooBinding,
    // while a class extending a non-generic subclass of Base gets a plain Class and throws.
    val type = subclass.genericSuperclass
    if (type is Class<*>) {
        throw RuntimeException("Missing type parameter.")
    } else {
        val params = (type as ParameterizedType).actualTypeArguments
        val cls = params[0] as Class<*>
        classCache[subclass] = cls
        return cls
    }
}
