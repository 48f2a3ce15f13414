/*
 * Shows a count badge for one category. When the clickable attribute is set, a click opens a
 * RelationshipGashaponDialog filled with the values last passed to update. Styled attributes set
 * the count text's size, background and visibility during construction. While attached to a
 * BaseActivity, two observers watch LiveData on the shared RoomViewModel: one rewrites the count
 * and the other hides the view. Each acts only when the reported category equals the stored
 * cateId, so update must set cateId first, because a null cateId never matches a reported string.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LayoutRelationshipGashaponViewBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.dialog.RelationshipGashaponDialog
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel

class RelationshipGashaponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read only from the click listener, which exists only on clickable badges.
     */
    private val gashaponDialog by AppUtils.lazyNone {
        RelationshipGashaponDialog(context)
    }

    private lateinit var mBinding: LayoutRelationshipGashaponViewBinding

    /**
     * Category key that filters both observers; update sets it and the click listener copies it
     * into the dialog.
     */
    private var cateId: String? = null
    private var targetUserId: String? = null
    private var nick: String? = null
    private var rmrk: String? = null
    private var giftName: String? = null

    /**
     * Pairs arrive as category and count; with cateId "a", the pair ("a", 3) shows "3" and ("b",
     * 3) is ignored.
     */
    private val countChange = Observer<Pair<String, Int>> { cate ->
        if (::mBinding.isInitialized && cate.first == cateId) {
            mBinding.countTv.text = "${cate.second}"
        }
    }

    // Only a clickable view hides itself when its category is reported
    private val clickableChange = Observer<Pair<String, Boolean>> { cate ->
        if (::mBinding.isInitialized && cate.first == cateId && clickable) {
            visibility = GONE
        }
    }

    /**
     * Declared before the init block, so its false default is in place before the clickable
     * attribute is read; clickableChange reads it each time a value arrives.
     */
    private var clickable = false

    init {
        // Fallbacks when an attribute is missing: a 32dp square, a visible count, the green
        // indicator, and 20 taken as raw pixels because the size is applied with COMPLEX_UNIT_PX.
        var countDepressSize = DimensionUtils.dpToPxInt(32).toFloat()
        var showCount = true
        var countDepressResource = R.drawable.wecan_green_indicator_full
        var countDepressTextSize = 20F

        context.obtainStyledAttributes(attrs, R.styleable.RelationshipGashaponView).apply {
            countDepressSize = getDimension(R.styleable.RelationshipGashaponView_depress_size, countDepressSize)
            showCount = getBoolean(R.styleable.RelationshipGashaponView_show_count, showCount)
            clickable = getBoolean(R.styleable.RelationshipGashaponView_clickable, clickable)
            countDepressTextSize = getDimension(R.styleable.RelationshipGashaponView_depress_text_size, countDepressTextSize)
            countDepressResource = getResourceId(R.styleable.RelationshipGashaponView_depress_resource, countDepressResource)
            recycle()
        }

        // Attaching to this FrameLayout gives countTv the layout params that the next block
        // resizes.
        mBinding = LayoutRelationshipGashaponViewBinding.inflate(LayoutInflater.from(context), this, true)

        mBinding.countTv.apply {
            isVisible = showCount
            setBackgroundResource(countDepressResource)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, countDepressTextSize)
            // Width and height both take the size truncated to whole pixels, e.g. 64.6 becomes 64,
            // so the background is square.
            val lp = layoutParams
            lp.width = countDepressSize.toInt()
            lp.height = countDepressSize.toInt()
            layoutParams = lp
        }

        // Only clickable badges get a listener; fields are copied on each click, so the dialog
        // shows whatever update stored last.
        if (clickable) {
            mBinding.root.setClickListener {
                gashaponDialog.apply {
                    cateId = this@RelationshipGashaponView.cateId
                    targetUserId = this@RelationshipGashaponView.targetUserId
                    remark = rmrk
                    giftName = this@RelationshipGashaponView.giftName
                    nickname = nick
                }.showPopupWindow()
            }
        }
    }

    /**
     * Optional arguments left out reset the stored fields to null rather than keeping old values.
     */
    fun update(
        cateId: String?,
        count: Int,
        targetUserId: String? = null,
        nick: String? = null,
        rmrk: String? = null,
        giftName: String? = null
    ) {
        this.cateId = cateId
        this.targetUserId = targetUserId
        this.nick = nick
        this.rmrk = rmrk
        this.giftName = giftName
        mBinding.countTv.text = "$count"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The activity is the lifecycle owner, so delivery follows its lifecycle; any other
        // context gets no live updates.
        if (context is BaseActivity<*>) {
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).pairStringInt.observe(context as BaseActivity<*>, countChange)
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).pairStringBoolean.observe(context as BaseActivity<*>, clickableChange)
        }
    }

    /**
     * Removes the same observer instances added on attach, so a detached view stops receiving
     * changes from the view model.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (context is BaseActivity<*>) {
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).pairStringInt.removeObserver(countChange)
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).pairStringBoolean.removeObserver(clickableChange)
        }
    }
}
