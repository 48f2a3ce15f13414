/*
 * Shows a floating entrance with an acquaintance count and a randomly chosen member's avatar, and
 * opens a list dialog when tapped. acquaintances holds the latest list handed to the dialog, while
 * shownAcquaintances holds the list the title and avatar were drawn from. updateAcquaintances sets
 * both fields; updateDialogList sets only acquaintances and pushes it to an open dialog. The
 * dialog is created once, on first access, and is dismissed when the view leaves the window.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LayoutNearestEntranceViewBinding
import com.lannevel.poros.entity.Acquaintance
import com.lannevel.porostwo.business.main.dialog.NearestEntranceDialog
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.widgets.BaseFloatView
import com.lannevel.porostwo.widgets.setClickListener
import java.util.Random

/*
 * 文件名: NearestEntranceFloatView
 * 描述：最亲密入口
 */
class NearestEntranceFloatView : BaseFloatView {

    /**
     * May be null after updateDialogList(null); the value is passed unchanged to the dialog on
     * each tap.
     */
    private var acquaintances: MutableList<Acquaintance>? = null
    private var shownAcquaintances: MutableList<Acquaintance>? = null
    var onItemSelectedListener: ((Acquaintance, Int) -> Unit)? = null
    private var binding: LayoutNearestEntranceViewBinding? = null
    /**
     * Created only on first access; isShowing checks in refreshDialogIfShowing and
     * onDetachedFromWindow also trigger creation.
     */
    private val dialogLazy = lazy {
        NearestEntranceDialog(context)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding = LayoutNearestEntranceViewBinding.inflate(LayoutInflater.from(context), this, true)
        bindRootClick()
    }

    private val nearestEntranceDialog: NearestEntranceDialog by dialogLazy

    private fun bindRootClick() {
        // Each tap calls onRefreshListener first, then hands the dialog the current list and both
        // listeners, so listeners assigned later take effect on the next open.
        binding?.root?.setClickListener {
            onRefreshListener?.invoke()
            nearestEntranceDialog.apply {
                cacheMembers(acquaintances)
                setItemClickListener(onItemSelectedListener)
                setRefreshListener(onRefreshListener)
                showPopupWindow()
            }
        }
    }

    /**
     * Only ends the open dialog's refreshing state; new members reach it through updateDialogList.
     */
    fun refreshDialogIfShowing() {
        if (nearestEntranceDialog.isShowing) {
            nearestEntranceDialog.stopRefreshing()
        }
    }

    fun updateAcquaintances(
        acquaList: MutableList<Acquaintance>,
        h: ((Acquaintance, Int) -> Unit)?,
    ) {
        // List equality compares elements in order. A list equal to the one last shown returns early,
        // so the title and avatar stay as they are and the previous listener h is kept.
        if (this.shownAcquaintances == acquaList) return
        this.acquaintances = acquaList
        this.shownAcquaintances = acquaList
        onItemSelectedListener = h
        // An empty list shows the 0 count with the default avatar and yields null, so the let
        // block below is skipped.
        val acquaintance = if (acquaList.isEmpty()) {
            binding?.tvTitle?.text = "0个玩伴"
            binding?.ivUserHead?.setImageResource(R.mipmap.default_avatar)
            null
        } else {
            // nextInt(size) gives an index from 0 to size - 1; with 3 members, any of indices 0, 1
            // or 2 may be shown.
            acquaList.get(random.nextInt(acquaList.size))
        }
        acquaintance?.let {
            binding?.tvTitle?.text = "${acquaList.size}个玩伴"
            binding?.ivUserHead?.loadAdaptive(it.avatar_url)
        }
    }

    fun updateDialogList(list: MutableList<Acquaintance>?) {
        // Updates only the cached list and the open dialog, not the title or avatar. A later
        // updateAcquaintances with an equal list still refreshes them.
        this.acquaintances = list
        // A closed dialog is left alone here; it receives the list through cacheMembers on the
        // next tap.
        if (nearestEntranceDialog.isShowing) nearestEntranceDialog.setMembers(list)
    }

    var onRefreshListener: (() -> Unit)? = null

    private val random = Random()
    /**
     * Dismisses an open dialog when the view is detached, so the popup does not stay on screen
     * after the view is gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (nearestEntranceDialog.isShowing) nearestEntranceDialog.dismiss()
    }
}
