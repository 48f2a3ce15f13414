/*
 * Pairs an effect's json and audio strings, both nullable; @Parcelize generates its parcel code,
 * which GiftItem calls directly.
 */
package com.lannevel.porostwo.bean

import android.os.Parcelable
import com.lannevel.poros.entity.BaseBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftEffect( /**alpha json */
    var json: String? = null,
    /**audio url*/
    var audio: String? = null
) : BaseBean(), Parcelable
