/*
 * Shows an entry card that stays hidden until setData gets an entrance whose isValid is true, and
 * fills in a fixed fallback title and subtitle when those fields are null. A click on the view or
 * on its inflated root opens the prepare screen for the stored entrance's room id.
 */
package com.lannevel.porostwo.business.zalvenia.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewNormalGamePelvoTroEntranceBinding
import com.lannevel.porostwo.bean.NormalGamePelvoTroEntrance
import com.lannevel.porostwo.business.zalvenia.room.ZalveNiaPrepareActivity
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.widgets.setClickListener

class NormalGamePelvoTroEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewNormalGamePelvoTroEntranceBinding.inflate(
        this.getLayoutInflater(),
        this,
        true
    )

    private var entrance: NormalGamePelvoTroEntrance? = null

    init {
        visibility = GONE

        this.setClickListener() {
            openRoomPrepare()
        }

        binding.root.setClickListener() {
            openRoomPrepare()
        }
    }

    fun setData(data: NormalGamePelvoTroEntrance?) {
        entrance = data

        // Null or invalid data hides the card, but the reference is still stored, so
        // openRoomPrepare always reads whatever setData received last.
        visibility = if (data?.isValid == true) VISIBLE else GONE

        if (visibility != VISIBLE) return

        binding.tvTitle.text = data?.title ?: "牛牛冲锋PK进行中"
        binding.tvSubtitle.text = data?.subtitle ?: "去围观支持家族"
    }

    private fun openRoomPrepare() {
        val roomId = entrance?.roomId.orEmpty()

        // A null entrance and a null roomId both become an empty string, so in either case no
        // activity is started.
        if (roomId.isBlank()) return

        ZalveNiaPrepareActivity.start(context, roomId)
    }
}
