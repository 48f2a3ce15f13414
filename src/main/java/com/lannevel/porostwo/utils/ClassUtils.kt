/*
 * Resolves a class from its fully qualified name, returning null for a null or blank name, or when
 * Class.forName throws an Exception.
 */
package com.lannevel.porostwo.utils

fun String?.loadClassByName() :Class<*>?{
    if(this.isNullOrBlank()){
        return null
    }
    try {
        return Class.forName(this)
    } catch (e: Exception) {
        return null
    }
}

/**
 * Both functions would compile to the same static method taking one String, so this one is given
 * its own JVM name.
 */
@JvmName("loadClassByNameOf")
fun loadClassByName(className: String?): Class<*>? = className.loadClassByName()
