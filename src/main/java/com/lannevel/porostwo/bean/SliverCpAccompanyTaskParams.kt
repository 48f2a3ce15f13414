/*
 * Mutable parameter holder; @Keep stops code shrinking from stripping or renaming the class and
 * its members.
 */
package com.lannevel.porostwo.bean

import androidx.annotation.Keep

@Keep
data class SliverCpAccompanyTaskParams(var desc: String?,
                                       var isGame: Boolean = false,
                                       var isExpand: Boolean = false,
                                       var roomId: String? = null,
                                       var anchorId: String? = null)
