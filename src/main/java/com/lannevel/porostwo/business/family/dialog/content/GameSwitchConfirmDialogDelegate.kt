/*
 * Builds avatar views for a game-switch confirmation dialog, inflating one item layout both for
 * accepted users and for an invite placeholder. It also supplies a one-second ticker that the
 * caller must dispose. Rows are new LinearLayouts appended to the given parent without clearing it
 * first, so repeated calls add more rows.
 */
package com.lannevel.porostwo.business.family.dialog.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.lannevel.poros.R
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.loadResourceTransformed
import com.lannevel.base.ext.dpToPxInt
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 游戏切换确认弹窗的视图构建辅助类：
 * - [populateAcceptedRows]：根据已同意的用户列表动态生成每排 7 个头像行；
 * - [subscribeTicker]：每秒计时一次。
 */
internal class GameSwitchConfirmDialogDelegate(context: Context) {

    private val inflater = LayoutInflater.from(context)

    fun populateAcceptedRows(parent: LinearLayout, acceptedList: List<GameSwitchConfirmLeaderUser>) {
        // Integer division plus one: 10 users give 2 rows of 7 and 3. A size that is an exact
        // multiple of 7, including 0, also yields a trailing row with no user items.
        val rows = acceptedList.size / 7 + 1
        for (row in 0 until rows) {
            val rowLayout = LinearLayout(parent.context)
            val start = row * 7
            val end = minOf(start + 7, acceptedList.size)

            for (i in start until end) {
                // start is a multiple of 7, so i % 7 == 0 marks the first item of each row, which
                // gets no start margin. Only items in the first row get no top margin.
                rowLayout.addView(createUserItem(i % 7 == 0, row == 0, acceptedList[i]))
            }
            parent.addView(rowLayout)
        }
    }

    private fun createUserItem(isFirstInRow: Boolean, isFirstRow: Boolean, user: GameSwitchConfirmLeaderUser): View {
        // Inflated with a null parent, so the params are set here: 40 dp wide, 4 dp spacing
        // between items and 12 dp between rows.
        val view = inflater.inflate(R.layout.layout_proxy_item_game_switch_confirm_photo, null)
        view.layoutParams = LinearLayout.LayoutParams(40.dpToPxInt(), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            val marL = if (isFirstInRow) {
                0
            } else {
                4.dpToPxInt()
            }
            val marT = if (isFirstRow) {
                0
            } else {
                12.dpToPxInt()
            }
            setMargins(marL, marT, 0, 0)
        }
        val ivUserIcon = view.findViewById<ImageView>(R.id.iv_user_icon)
        ivUserIcon.loadAdaptivePlaceholder(user.avatar_url)
        view.findViewById<TextView>(R.id.tv_name).text = user.nick_name
        return view
    }

    /**
     * Uses the same 40 dp item but with no margins, and shows a circle-cropped add icon and the
     * on-mic invite label in place of user data.
     */
    fun createPlaceholderItem(): View {
        val view = inflater.inflate(R.layout.layout_proxy_item_game_switch_confirm_photo, null)
        view.layoutParams = LinearLayout.LayoutParams(40.dpToPxInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        val ivUserIcon = view.findViewById<ImageView>(R.id.iv_user_icon)
        ivUserIcon.loadResourceTransformed(R.drawable.ic_person_add_occupy, CircleCrop())
        view.findViewById<TextView>(R.id.tv_name).text = inflater.context.getString(R.string.tx_on_mic_invite)
        return view
    }
    /**
     * Emits on the computation scheduler and delivers on the main thread. Errors are only printed,
     * and the returned Disposable is the only way to stop the ticks.
     */
    fun subscribeTicker(onNext: (Long) -> Unit): Disposable =
        // 每秒计时一次
        Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext) { it.printStackTrace() }
}
