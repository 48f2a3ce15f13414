/*
 * A five-star rating widget. The init block inflates the layout and collects the five star
 * ImageViews into starViews in layout order, and each click calls setStarCount with that star's
 * 1-based position. setStarCount reports the count through onSelectedCount and then selects every
 * star whose index is below the count. A count of 3 selects the first three stars and clears the
 * last two.
 */
package com.lannevel.porostwo.business.live.evaluate.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.lannevel.poros.databinding.EvaluateStarLayoutBinding

class EvaluateStarView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var mBinding: EvaluateStarLayoutBinding
    val starViews: ArrayList<ImageView> = arrayListOf()
    var onSelectedCount: ((count: Int) -> Unit)? = null

    init {
        mBinding = EvaluateStarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        initStarViews()
    }

    fun initStarViews() {
        val views = arrayListOf<ImageView>(
            mBinding.star1,
            mBinding.star2,
            mBinding.star3,
            mBinding.star4,
            mBinding.star5
        )
        starViews.addAll(views)

        starViews.forEach { imageView ->
            imageView.setOnClickListener {
                val index = starViews.indexOf(imageView)
                setStarCount(index + 1)
            }
        }
    }

    /**
     * Code can call this as well as a click. A count of 0 clears all stars, any count above 5
     * selects all five, and the callback fires even when the count has not changed.
     */
    fun setStarCount(count: Int) {
        onSelectedCount?.invoke(count)
        starViews.forEachIndexed { index, imageView ->
            imageView.isSelected = index < count
        }
    }
}
