/*
 * Shows a pendant with the frog seat icon and, when the frog is hungry, a hint text, driven by the
 * frog-info LiveData in FrogGameManager. The view starts hidden. observe feeds every LiveData
 * update into bind, which shows or hides the whole view. A click reads the LiveData's current
 * value at click time and asks FrogGameManager to open its jump URL, passing null when no info has
 * arrived yet.
 */
package com.lannevel.porostwo.business.froggame.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.froggame.bean.FrogInfo
import com.lannevel.porostwo.utils.ImageUtil
import frog.FrogGameManager

/**
 * 青蛙挂件：座位头像 + 饥饿提示，点击跳转青蛙游戏。
 */
class FrogHungryPendantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val seatIcon: ImageView
    private val hungryText: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.view_frog_hungry_pendant, this, true)
        seatIcon = findViewById(R.id.view_frog_hungry_pendant_seat_icon)
        hungryText = findViewById(R.id.view_frog_hungry_pendant_hungry_text)
        // Stays hidden until bind receives info whose show flag is set.
        visibility = View.GONE

        setOnClickListener {
            val info = FrogGameManager.frogInfoLiveData().value
            FrogGameManager.openUrl(context, info?.jumpUrl)
        }
    }

    /** 观察 FrogGameManager 的青蛙信息并刷新展示。 */
    fun observe(owner: LifecycleOwner) {
        FrogGameManager.frogInfoLiveData().observe(owner, ::bind)
    }

    fun bind(info: FrogInfo?) {
        if (info == null || !info.show) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        ImageUtil.showImage(seatIcon, info.seatIconUrl)
        // The text is set on every visible bind even when the hint is hidden, so it is already in
        // place when isHungry turns true.
        hungryText.visibility = if (info.isHungry) View.VISIBLE else View.GONE
        hungryText.text = context.getString(R.string.s_a73)
    }
}
