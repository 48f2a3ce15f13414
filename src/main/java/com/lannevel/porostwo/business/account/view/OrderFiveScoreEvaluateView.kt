/*
 * Shows a five-star rating row with a label for the chosen score and reports the user's taps
 * through onScored. Star size, colour, images and starting score come from XML attributes and are
 * read before inflation. updateScore is the one place that sets score, the label and every star
 * image. It runs once in init and again on each star tap.
 */
package com.lannevel.porostwo.business.account.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewRefundFiveScoreEvaluateBinding
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * 五星评价
 */
class OrderFiveScoreEvaluateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var starSize: Float = 20f
    private var starColor: Int = Color.parseColor("#FFD13D")
    private var score = 5
    private var activeStarRes: Int = R.drawable.ic_evaluate_star_yellow
    private var inactiveStarRes: Int = R.drawable.ic_evaluate_star_grey
    private var initialScore: Int = score

    private lateinit var binding: ViewRefundFiveScoreEvaluateBinding
    /**
     * This is assigned in init before any listener or updateScore uses it.
     */
    private val starViews: ArrayList<ImageView>
    var onScored: ((Int) -> Unit)? = null

    init {
        // Attributes are read by their position in the styleable array, so these indices must
        // match the order in which the attributes are declared.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderFiveScoreEvaluateView)
        starSize = typedArray.getDimension(2, starSize)
        starColor = typedArray.getColor(1, Color.parseColor("#FFD13D"))
        activeStarRes = typedArray.getResourceId(4, activeStarRes)
        inactiveStarRes = typedArray.getResourceId(0, inactiveStarRes)
        initialScore = typedArray.getInt(5, this.score)
        typedArray.recycle()
        binding = ViewRefundFiveScoreEvaluateBinding.inflate(LayoutInflater.from(context), this, true)
        // The star dimension, read in pixels, is converted to sp so the label text matches the
        // star size.
        binding.resultText.setTextSize(SizeUtils.px2sp(starSize).toFloat())
        binding.resultText.setTextColor(starColor)

        // Initialize star views list
        starViews = arrayListOf(binding.item0, binding.item1, binding.item2, binding.item3, binding.item4)

        // Set click listeners for each star
        starViews.forEachIndexed { index, imageView ->
            imageView.setDebouncedClick {
                // Tapping star index 2 gives a score of 3, which is then passed to the callback.
                updateScore(index + 1)
                onScored?.invoke(index + 1)
            }
        }
        // Only the upper bound is clamped. A starting score of 0 or below leaves the label empty
        // and every star inactive.
        initialScore = if (initialScore > 5 ) 5 else initialScore
        this.score = initialScore
        updateScore(score)
    }

    /**
     * Calling this does not invoke onScored. Only a star tap reports a score.
     */
    private fun updateScore(newScore: Int) {
        score = newScore
        when (newScore) {
            1 -> binding.resultText.text = "非常差"
            2 -> binding.resultText.text = "较差"
            3 -> binding.resultText.text = "一般"
            4 -> binding.resultText.text = "满意"
            5 -> binding.resultText.text = "非常满意"
            else -> binding.resultText.text = ""
        }
        // With score 3, items 0 to 2 show the active image and items 3 and 4 show the inactive
        // one.
        starViews.forEachIndexed { index, imageView ->
            imageView.setImageResource(if (index + 1 <= score) activeStarRes else inactiveStarRes)
        }
    }
}
