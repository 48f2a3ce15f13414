package com.lannevel.porostwo.utils

import java.lang.reflect.Method

/**
 * Private to this file. It keeps a reflected method together with its class, its name and its
 * parameter types.
 */
private class MethodInfo(
    val clazz: Class<*>,
    val methodName: String,
    val method: Method,
    val paramList: List<Class<*>>
)
