/*
 * Holds a reflected Method together with its class, name and parameter types.
 */
package com.lannevel.base.ext

import java.lang.reflect.Method

internal class MethodInfo(
        val clazz: Class<*>,
        val methodName: String,
        val method: Method,
        val paramList: List<Class<*>>,
)
