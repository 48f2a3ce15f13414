/*
 * Groups a reflected Method with a target class, a method name and parameter types as read-only
 * values.
 */
package com.lannevel.porostwo.utils

import java.lang.reflect.Method

class MethodInfo(
    val targetClass: Class<*>, val methodName: String, val method: Method,
    val paramTypes: List<Class<*>>
)
