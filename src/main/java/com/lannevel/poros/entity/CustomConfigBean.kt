/*
 * String-keyed map of arbitrary values, kept by @Keep from shrinking and Serializable.
 */
package com.lannevel.poros.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class CustomConfigBean : HashMap<String, Any>(), Serializable
