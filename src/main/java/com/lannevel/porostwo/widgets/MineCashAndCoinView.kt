/*
 * The wallet line builds its three text views in code, each sharing the row's width equally, and
 * each setter rewrites one view's label and value.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** The "mine" page's wallet line: cash, coins and points, each as the text it is given ("" when absent). */
class MineCashAndCoinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val cashView = TextView(context)
    private val coinView = TextView(context)
    private val pointsView = TextView(context)

    init {
        orientation = HORIZONTAL
        // A width of 0 with weight 1 for each child gives each a third of the row, whatever its
        // text length.
        listOf(cashView, coinView, pointsView).forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }

    fun setCash(cash: String?) {
        // A null amount leaves the label followed by a space and nothing after it.
        cashView.text = "现金 ${cash.orEmpty()}"
    }

    fun setCoin(coin: String?) {
        coinView.text = "金币 ${coin.orEmpty()}"
    }

    fun setPoints(points: String?) {
        pointsView.text = "积分 ${points.orEmpty()}"
    }
}
