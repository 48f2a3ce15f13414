/*
 * A collapsible side panel lists online channel members in a RecyclerView. It switches between a
 * 72dp strip and a 260dp list with a dimming mask, animating over 150 ms on the window's root
 * view. The expand button toggles through setExpanded and the mask tap collapses, and both report
 * the new state to the expand callback. setData fills the members list that the inner adapter
 * reads by position. Tapping a row opens a user info dialog unless the row is the current user.
 * translationZ is raised while expanded and lowered after the collapse animation ends.
 */
package com.lannevel.porostwo.business.family.tencent.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.PorosApplication as App
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewFamilyMemberPkBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.PelvoTroOnlineUser
import com.lannevel.porostwo.business.family.dialog.TextChannelUserInfoDialog
import com.lannevel.porostwo.business.family.pk.view.PKFamilyMemberItemView
import com.lannevel.porostwo.utils.setDebouncedClick as onSingleClick
import app.debug.TransitionListenerAdapter2 as SimpleTransitionListener

@SuppressLint("SetTextI18n", "NotifyDataSetChanged")
class TextChannelMemberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the first access adds the layout as this view's child.
     * init makes that first access.
     */
    val mBinding: ViewFamilyMemberPkBinding by lazy { inflateBinding(context, this) }

    /**
     * Single record of the panel state. The collapse transition's end listener reads it to decide
     * whether to drop the elevation.
     */
    private var expanded = false
    private fun inflateBinding(context: Context, parent: ViewGroup) =
        ViewFamilyMemberPkBinding.inflate(LayoutInflater.from(context), parent, true)
    private val adapter = TextChannelMemberAdapter()
    /**
     * Shared with the inner adapter, which indexes it directly. Change it only through setData so
     * the adapter gets notified.
     */
    private val members = mutableListOf<PelvoTroOnlineUser>()
    private var expandCallback: ((isExpanded: Boolean) -> Unit)? = null
    /**
     * Forwarded to the user info dialog. It stays empty unless the host sets it.
     */
    var familyId: String = ""

    init {
        mBinding.familyMemberRv.layoutManager = LinearLayoutManager(App.getContext())
        mBinding.familyMemberRv.adapter = adapter

        // The mask is visible only while expanded, so tapping it always collapses the panel and
        // reports false.
        mBinding.maskLayout.onSingleClick {
            collapse()
            expandCallback?.invoke(false)
        }

        mBinding.expandBtn.onSingleClick {
            // The callback gets the state after the toggle: a collapsed panel expands and reports
            // true.
            setExpanded(!expanded)
            expandCallback?.invoke(expanded)
        }

        adapter.setItemClickListener {
            showUserInfo(it)
        }

        mBinding.maskLayout.setBackgroundColor(Color.parseColor("#60000000"))
        mBinding.familyMemberRv.setBackgroundColor(Color.parseColor("#F7F9FC"))
        mBinding.expandBtn.setBackgroundColor(Color.parseColor("#F0F4FA"))

    }

    private fun expand() {
        // Elevation 1 draws the widened list and mask above siblings in the same parent.
        translationZ = 1f
        expanded = true
        val familyMemberRvLayoutParams = (mBinding.familyMemberRv.layoutParams as ConstraintLayout.LayoutParams)
        val expandTxtLayoutParams = (mBinding.expandTxt.layoutParams as ConstraintLayout.LayoutParams)
        mBinding.expandIcon.visibility = View.GONE
        mBinding.closeIcon.visibility = View.VISIBLE
        mBinding.expandTxt.text = "收起"

        familyMemberRvLayoutParams.width = SizeUtils.dp2px(260f)
        mBinding.familyMemberRv.layoutParams = familyMemberRvLayoutParams
        // The root view is the transition scene, so the mask fade and the bounds change are
        // animated together there.
        TransitionManager.beginDelayedTransition((mBinding.root.rootView as ViewGroup),
            TransitionSet()
                .addTransition(Fade(Fade.IN).addTarget(mBinding.maskLayout))
                .addTransition(ChangeBounds().addTarget(mBinding.familyMemberRv).addTarget(mBinding.expandBtn))
                .setDuration(150L))
        mBinding.maskLayout.visibility = View.VISIBLE

        // When expanded, the label runs from the parent start to closeIcon. collapse restores it
        // to sit after expandIcon, against the parent end.
        expandTxtLayoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
        expandTxtLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        expandTxtLayoutParams.endToStart = R.id.closeIcon
        expandTxtLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
        mBinding.expandTxt.layoutParams = expandTxtLayoutParams

    }

    /**
     * Public so the host can close the panel. Unlike the mask tap, it does not invoke the expand
     * callback.
     */
    fun collapse() {
        expanded = false
        val familyMemberRvLayoutParams = (mBinding.familyMemberRv.layoutParams as ConstraintLayout.LayoutParams)
        val expandTxtLayoutParams = (mBinding.expandTxt.layoutParams as ConstraintLayout.LayoutParams)
        mBinding.expandIcon.visibility = View.VISIBLE
        mBinding.closeIcon.visibility = View.GONE
        mBinding.expandTxt.text = "展开"
        familyMemberRvLayoutParams.width = SizeUtils.dp2px(72f)
        mBinding.familyMemberRv.layoutParams = familyMemberRvLayoutParams

        // The elevation stays at 1 until the fade-out finishes, so the mask and list remain on top
        // while they animate away.
        TransitionManager.beginDelayedTransition((mBinding.root.rootView as ViewGroup),
            TransitionSet()
                .addTransition(Fade(Fade.OUT).addTarget(mBinding.maskLayout))
                .addTransition(ChangeBounds().addTarget(mBinding.familyMemberRv).addTarget(mBinding.expandBtn))
                .setDuration(150L)
                .addListener(object : SimpleTransitionListener() {
                    override fun onTransitionEnd(transition: Transition) {
                        // Only drop the elevation if it was not expanded again meanwhile
                        if(!expanded) translationZ = 0f
                    }
                }))
        mBinding.maskLayout.visibility = View.GONE
        expandTxtLayoutParams.startToEnd = R.id.expandIcon
        expandTxtLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
        expandTxtLayoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
        expandTxtLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        mBinding.expandTxt.layoutParams = expandTxtLayoutParams

    }


    /**
     * Every row is rebound after either branch changes the list width.
     */
    private fun setExpanded(value: Boolean) {
        if (value) {
            expand()
        } else {
            collapse()
        }
        adapter.notifyDataSetChanged()
    }

    private fun showUserInfo(userId: String) {
        // Tapping your own row does nothing. The comparison uses getUserIdOrEmpty, the id of the
        // signed-in account.
        if (AccountUtil.getUserIdOrEmpty() != userId) {
            TextChannelUserInfoDialog.show(context, userId, familyId, -1)
        }
    }

    fun setData(list: List<PelvoTroOnlineUser>) {
        // Clears and refills the list rather than replacing it, because the adapter reads this
        // same instance.
        members.clear()
        members.addAll(list)
        adapter.notifyDataSetChanged()
    }

    fun setExpandCallBack(callback: ((isExpanded: Boolean) -> Unit)?) {
        expandCallback = callback
    }


    inner class TextChannelMemberAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * init sets this to showUserInfo. It receives the user_id of the tapped row.
         */
        private var itemClickListener: ((String) -> Unit)? = null

        fun setItemClickListener(listener: ((String) -> Unit)?) {
            itemClickListener = listener
        }

        override fun getItemCount() = members.size

        /**
         * Every holder wraps a PKFamilyMemberItemView from onCreateViewHolder, so the casts hold.
         * The nickname color is reset to dark on each bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as PKFamilyMemberItemView).setData(members[position])

            // The listener captures the bind-time position, which stays valid because setData and
            // setExpanded both rebind every row. Rows whose user_id is null ignore taps.
            holder.itemView.onSingleClick {
                members[position].user_id?.let { userId ->
                    itemClickListener?.invoke(userId)
                }
            }
            (holder.itemView as PKFamilyMemberItemView).mBinding.nickName.setTextColor(Color.parseColor("#181E25"))
        }

        /**
         * There is a single view type. The item view is built in code with no layout inflation.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(PKFamilyMemberItemView(parent.context)) {}

    }

}
