/*
 * Creates ViewBinding instances by reflection, using the type argument that a class passes to its
 * generic superclass. getGenericBindingClass resolves that binding class and caches it per
 * subclass. findCachedMethod looks up and caches the static inflate or bind method on it, and the
 * creation functions invoke that method with a null receiver and cast the result to the caller's
 * VB. Both caches live for the whole process and grow as new classes and signatures are seen.
 */
package com.lannevel.porostwo.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lannevel.base.ext.log
import com.lannevel.base.ext.measureNanoTime as timed
import com.lannevel.logger.LoganLogger
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * Maps a subclass to its resolved binding class, so the generic superclass is inspected once per
 * subclass.
 */
private val bindingClassCache = mutableMapOf<Class<*>, Class<*>>()

fun getGenericBindingClass(subclass: Class<*>): Class<*> {
    val vbClass = bindingClassCache[subclass]
    if (vbClass == null) {
        var superClass = subclass.genericSuperclass
        // A plain Class superclass means the subclass extends its base without type arguments, so
        // there is no binding type to read.
        if (superClass is Class<*>) {
            throw RuntimeException("Missing type parameter.")
        }
        val parameterizedType = superClass as ParameterizedType
        // Only the direct superclass's first type argument is read; a type variable or a nested
        // generic type there fails this cast.
        val cls = parameterizedType.actualTypeArguments[0] as Class<*>
        bindingClassCache[subclass] = cls
        return cls
    } else {
        return vbClass
    }
}


fun <VB : ViewBinding> inflateBinding(subclass: Class<*>, layoutInflater: LayoutInflater): VB {
    return timed("getBindingClassByGeneric") {
        getGenericBindingClass(subclass).let {
            // Generated bindings expose a static inflate(LayoutInflater), which is why invoke gets
            // null as its receiver.
            val method = findCachedMethod(it, "inflate", listOf(LayoutInflater::class.java))
            method.invoke(null, layoutInflater) as ViewBinding
        }
    } as VB
}

fun <VB : ViewBinding> inflateBindingWithParent(
    subclass: Class<*>,
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean = false
): VB {
    return getGenericBindingClass(subclass).let {
        // Boolean::class.java is the primitive boolean type, which matches the boolean parameter
        // of the three-argument inflate overload.
        val method =
            findCachedMethod(it, "inflate", listOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java))
        (method.invoke(null, layoutInflater, parent, attachToParent))
    } as VB
}

fun <VB : ViewBinding> bindView(subclass: Class<*>, view: View): VB {
    return getGenericBindingClass(subclass).let {
        // bind(View) wraps a view that is already inflated instead of creating one.
        findCachedMethod(it, "bind", listOf(View::class.java))
            .invoke(null, view)
    } as VB
}


/**
 * Resolved methods keyed by class, name and parameter types; each lookup scans the list in order.
 */
private val methodCache = mutableListOf<MethodInfo>()

@Synchronized
fun findCachedMethod(clazz: Class<*>, methodName: String, paramList: List<Class<*>> = emptyList()): Method {
    val beginTime = System.nanoTime()
    val methodInfo = methodCache.firstOrNull {
        it.targetClass == clazz && it.methodName == methodName && it.paramTypes.contentEquals(
            paramList,
            true
        )
    }
    if (methodInfo != null) {
        return methodInfo.method
    }
    var ret: Method? = null
    try {
        // getMethod finds only public methods, inherited ones included, with exactly these
        // parameter types.
        ret = clazz.getMethod(methodName, *paramList.toTypedArray())
    } catch (e: Exception) {
        LoganLogger.CommonLog.error(
            "ViewBindingExtension",
            "findCacheMethod error, methodName: $methodName, paramList: $paramList, e: ${
                e.stackTraceToString()
            }"
        )
    }
    val endTime = System.nanoTime()
    "Feng#findCacheMethod getGenericRealClass cost = ${endTime - beginTime}".log()
    // When the lookup above failed and was logged, ret is null and ret!! throws a
    // NullPointerException here, so nothing is cached for it.
    methodCache.add(MethodInfo(clazz, methodName, ret!!, paramList))
    return ret
}

/** The forms the base classes call: the receiver is the class whose generic superclass names the binding. */
@JvmName("inflateBindingOf")
fun <VB : ViewBinding> Class<*>.inflateBinding(layoutInflater: LayoutInflater): VB = inflateBinding(this, layoutInflater)

@JvmName("inflateBindingWithParentOf")
fun <VB : ViewBinding> Class<*>.inflateBindingWithParent(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): VB =
    inflateBindingWithParent(this, layoutInflater, parent, attachToParent)

@JvmName("bindViewOf")
fun <VB : ViewBinding> Class<*>.bindView(view: View): VB = bindView(this, view)

@JvmName("findCachedMethodOf")
fun Class<*>.findCachedMethod(methodName: String, paramList: List<Class<*>> = emptyList()): Method =
    findCachedMethod(this, methodName, paramList)
