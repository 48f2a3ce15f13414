/*
 * Shows a row of five star images with a result icon and a text for a 1 to 5 rating. The init
 * block reads the styleable attributes for text size and colour, star drawables, the starting
 * score, the result texts and the layout options, then inflates the binding. It then makes each
 * star click call updateScore and onScored, applies the optional chain layout and shows the
 * starting score. Every change to the icon, the text and the star images goes through updateScore.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.toColorInt
import com.lannevel.base.ext.dp
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewFiveScoreEvaluateBinding
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible

class FiveScoreEvaluateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * A pixel value from getDimension; it is converted with px2sp before it is set as the TextView
     * size. For example, 20px at a font scale of 2 becomes 10sp.
     */
    private var resultTextSize: Float = 20f
    private var resultTextColor: Int = "#FFD13D".toColorInt()

    private var starSelectedRes: Int = R.drawable.ic_star_red
    private var starEmptyRes: Int = R.drawable.ic_star_light_gray

    /**
     * Its attribute falls back to 5 when unset, values above 5 are cut to 5, and it then becomes
     * the starting score. A value such as 0 reaches the else branch, which hides the icon and the
     * text and leaves every star empty.
     */
    private var maxScore: Int = 5
    private var currentScore: Int = maxScore
    /**
     * Read with index score-1, so it needs an entry for every score from 1 up to the highest score
     * shown.
     */
    private var resultTexts: Array<CharSequence> = emptyArray()
    private var showResultIcon: Boolean = false
    private var useChainLayout: Boolean = false

    private lateinit var mBinding: ViewFiveScoreEvaluateBinding

    /**
     * Called only after a star click, with the score that was tapped; the starting score set in
     * init does not fire it.
     */
    var onScored: ((score: Int) -> Unit)? = null

    private val starViews: ArrayList<ImageView>

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FiveScoreEvaluateView)

        resultTextSize = typedArray.getDimension(2, resultTextSize)
        resultTextColor = typedArray.getColor(1, "#FFD13D".toColorInt())
        starSelectedRes = typedArray.getResourceId(4, starSelectedRes)
        starEmptyRes = typedArray.getResourceId(0, starEmptyRes)
        maxScore = typedArray.getInt(5, currentScore)
        resultTexts = typedArray.getTextArray(6)
        showResultIcon = typedArray.getBoolean(7, true)
        useChainLayout = typedArray.getBoolean(3, false)

        typedArray.recycle()

        mBinding = ViewFiveScoreEvaluateBinding.inflate(LayoutInflater.from(context), this, true)

        mBinding.resultText.textSize = SizeUtils.px2sp(resultTextSize).toFloat()
        mBinding.resultText.setTextColor(resultTextColor)

        starViews = arrayListOf(
            mBinding.item0,
            mBinding.item1,
            mBinding.item2,
            mBinding.item3,
            mBinding.item4
        )

        // The star at index i sets score i+1, so tapping item2 gives 3.
        starViews.forEachIndexed { index, item ->
            item.setClickListener {
                updateScore(index + 1)
                onScored?.invoke(index + 1)
            }
        }

        if (maxScore > 5) {
            maxScore = 5
        }
        currentScore = maxScore

        applyChainStyle()
        updateScore(currentScore)
    }

    /**
     * 更新评分
     */
    private fun updateScore(score: Int) {
        currentScore = score

        // Both are made visible again on each call because the else branch hides them.
        mBinding.resultIcon.visibility = if (showResultIcon) VISIBLE else GONE
        mBinding.resultText.setVisible()

        when (score) {
            1 -> {
                mBinding.resultIcon.setImageResource(R.drawable.icon_user_rating_very_bad)
                mBinding.resultText.text = resultTexts[0]
            }

            2 -> {
                mBinding.resultIcon.setImageResource(R.drawable.icon_user_rating_bad)
                mBinding.resultText.text = resultTexts[1]
            }

            3 -> {
                mBinding.resultIcon.setImageResource(R.drawable.icon_user_rating_general)
                mBinding.resultText.text = resultTexts[2]
            }

            4 -> {
                mBinding.resultIcon.setImageResource(R.drawable.icon_user_rating_good)
                mBinding.resultText.text = resultTexts[3]
            }

            5 -> {
                mBinding.resultIcon.setImageResource(R.drawable.icon_user_rating_very_good)
                mBinding.resultText.text = resultTexts[4]
            }

            else -> {
                mBinding.resultIcon.setGone()
                mBinding.resultText.setGone()
                mBinding.resultIcon.setBackgroundColor(Color.TRANSPARENT)
                mBinding.resultText.text = ""
            }
        }

        // Stars up to the score use the selected image: a score of 3 fills item0 to item2 and
        // leaves item3 and item4 empty.
        starViews.forEachIndexed { index, imageView ->
            imageView.setImageResource(if (index + 1 <= score) starSelectedRes else starEmptyRes)
        }
    }

    private fun applyChainStyle() {
        if (!useChainLayout) {
            return
        }
        ConstraintSet().apply {
            // Starts from the root's current constraints, so only the chain style and the margins
            // below change when applyTo writes them back.
            clone(mBinding.root)
            // 链两端贴边，中间均分
            setHorizontalChainStyle(mBinding.item0.id, ConstraintSet.CHAIN_SPREAD_INSIDE)
            // 清除星星的起始边距
            setMargin(mBinding.item1.id, ConstraintSet.START, 0.dp())
            setMargin(mBinding.item2.id, ConstraintSet.START, 0.dp())
            setMargin(mBinding.item3.id, ConstraintSet.START, 0.dp())
            setMargin(mBinding.item4.id, ConstraintSet.START, 0.dp())

            applyTo(mBinding.root)
        }
    }
}
