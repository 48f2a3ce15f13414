/*
 * Shows an HTML hint from the room info above a row of up to four game entries taken from the
 * shared FamilyGameTypeCache. setData keeps the cached game types flagged isNewCpGiftGame, takes
 * the first four in cache order, sets the text and appends one column per game to llGames.
 * createGameItem builds each column in code from the game's icon and label.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lannevel.poros.databinding.ViewNewCpFreeGiftHintBinding
import com.lannevel.porostwo.bean.FamilyGameTypeInfo
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.base.ext.getLayoutInflater
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.nullIfEmpty
import com.lannevel.porostwo.utils.setHtmlText
import com.lannevel.base.ext.dpToPxInt
import family.gametype.FamilyGameTypeCache

class NewCpFreeGiftHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewNewCpFreeGiftHintBinding = ViewNewCpFreeGiftHintBinding.inflate(getLayoutInflater(this), this, true)

    fun setData(roomInfo: FamilyLantaRenInfo) {
        // When the cache is null or nullIfEmpty yields null, the method returns before setting the
        // text or adding any item.
        val rawGames = FamilyGameTypeCache.gameTypes
            ?.filter { it.isNewCpGiftGame == true }
            ?.take(4)
            ?.nullIfEmpty() ?: return
        binding.tvContent.setHtmlText(roomInfo.newCpGiftText)
        rawGames.forEach {
            // Width 0 with weight 1 gives each item an equal share of the row, so three games each
            // take a third.
            binding.llGames.addView(createGameItem(it), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun createGameItem(gameItem: FamilyGameTypeInfo): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // The icon is a fixed 40dp square loaded rounded; the label sits 3dp below it on one
            // line, cut with an ellipsis at the end.
            addView(ImageView(context).apply { loadRounded(gameItem.gameIcon) }, LinearLayout.LayoutParams(dpToPxInt(40), dpToPxInt(40)))
            addView(TextView(context).apply {
                setTextColor(Color.parseColor("#333333"))
                textSize = 10f
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                text = gameItem.gameText
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dpToPxInt(3) })
        }
    }

}
