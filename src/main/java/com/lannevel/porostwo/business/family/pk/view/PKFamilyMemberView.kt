/*
 * Shows a family's online members as a vertical list that toggles between a narrow column and a
 * wider panel over a dimming mask. The expand button, a tap on the mask and setExpanded drive
 * expand() and collapse(). These change the list width, icons, label constraints and mask
 * visibility, and animate the result with a transition set. onlineUsers is the single list the
 * inner adapter reads. setData replaces it, while updateUser adds or removes one entry, and each
 * change ends with a full adapter refresh. Item taps go through the adapter callback to
 * showUserDialog.
 */
package com.lannevel.porostwo.business.family.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.blankj.utilcode.util.BarUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewFamilyMemberPkBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.ScreenUtils2
import com.lannevel.porostwo.bean.PelvoTroOnlineUser
import com.lannevel.porostwo.business.family.pk.dialog.PkAllianceUserInfoDialog
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.utils.setDebouncedClick

class PKFamilyMemberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this FrameLayout, so binding.root is a child of this view.
     */
    private val binding = ViewFamilyMemberPkBinding.inflate(LayoutInflater.from(context), this, true)
    val mBinding: ViewFamilyMemberPkBinding
        get() = binding

    private val adapter: MemberAdapter = MemberAdapter()
    /**
     * Owned here and read by MemberAdapter by position; every change to it is followed by
     * notifyDataSetChanged.
     */
    private val onlineUsers = ArrayList<PelvoTroOnlineUser>()

    var familyId: String? = null
    var imRoomId: String? = null
    var pkRoomId: String? = null

    private var expandCallback: ((isExpand:Boolean)->Unit)?  = null

    init {
        // Starts with status-bar top padding, the same as setListTopPadding(true).
        binding.familyMemberRv.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        binding.familyMemberRv.layoutManager =
            LinearLayoutManager(PorosApplication.context)
        binding.familyMemberRv.adapter = adapter
        binding.maskLayout.setDebouncedClick {
            collapse()
            expandCallback?.invoke(false)
        }
        // setExpanded flips the field before the callback reads it, so listeners get the new
        // state.
        binding.expandBtn.setDebouncedClick {
            setExpanded(!expanded)
            expandCallback?.invoke(expanded)
        }

        adapter.setOnItemClick {uid->
            showUserDialog(uid)
        }
    }

    /**
     * Declared after init, but the init lambdas only read it on click, after construction has
     * finished.
     */
    private var expanded = false

    fun setExpandCallBack(callback: ((isExpand: Boolean) -> Unit)?) {
        expandCallback = callback
    }

    private fun collapse() {
        // Returns the view to normal elevation; expand raises it to 1 so the panel and mask draw
        // over sibling views.
        translationZ = 0f
        expanded = false
        val recyclerViewLayoutParams = binding.familyMemberRv.layoutParams as ConstraintLayout.LayoutParams
        val expandTxtLayoutParams = binding.expandTxt.layoutParams as ConstraintLayout.LayoutParams
        binding.expandIcon.visibility = VISIBLE
        binding.closeIcon.visibility = GONE
        binding.expandTxt.text = "展开"
        // The collapsed list is 72dp wide, against 260dp when expanded; ChangeBounds animates
        // between the two.
        recyclerViewLayoutParams.width = ScreenUtils2.dpToPx(72f)
        binding.familyMemberRv.layoutParams = recyclerViewLayoutParams
        // Called after the width is set but before the next layout pass, so the old bounds are
        // still captured as the start state. The mask visibility and label constraints change
        // after this call so the transition animates them too. The scene root is the window's root
        // view.
        TransitionManager.beginDelayedTransition(
            binding.root.rootView as ViewGroup,
            TransitionSet().apply {
                addTransition(Fade(Fade.OUT).addTarget(binding.maskLayout))
                addTransition(ChangeBounds().apply {
                    addTarget(binding.familyMemberRv)
                    addTarget(binding.expandBtn)
                })
                duration = 150
            })
        // Hiding the mask after the transition starts lets Fade.OUT animate it away rather than
        // removing it at once.
        binding.maskLayout.visibility = GONE
        // place the label back behind the expand icon
        expandTxtLayoutParams.startToEnd = R.id.expand_icon
        expandTxtLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
        expandTxtLayoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
        expandTxtLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        binding.expandTxt.layoutParams = expandTxtLayoutParams
    }

    private fun expand() {
        expanded = true
        translationZ = 1f
        val recyclerViewLayoutParams = binding.familyMemberRv.layoutParams as ConstraintLayout.LayoutParams
        val expandTxtLayoutParams = binding.expandTxt.layoutParams as ConstraintLayout.LayoutParams
        binding.expandIcon.visibility = GONE
        binding.closeIcon.visibility = VISIBLE
        binding.expandTxt.text = "收起"
        recyclerViewLayoutParams.width = ScreenUtils2.dpToPx(260f)
        binding.familyMemberRv.layoutParams = recyclerViewLayoutParams
        TransitionManager.beginDelayedTransition(
            binding.root.rootView as ViewGroup,
            TransitionSet().apply {
                addTransition(Fade(Fade.IN).addTarget(binding.maskLayout))
                addTransition(ChangeBounds().apply {
                    addTarget(binding.familyMemberRv)
                    addTarget(binding.expandBtn)
                })
                duration = 150
            })
        binding.maskLayout.visibility = VISIBLE
        // Pins the label to the parent start and ends it at the mask, reversing the anchoring that
        // collapse restores.
        expandTxtLayoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
        expandTxtLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        expandTxtLayoutParams.endToStart = R.id.maskLayout
        expandTxtLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
        binding.expandTxt.layoutParams = expandTxtLayoutParams
    }

    private fun showUserDialog(userId: String) {
        // No dialog opens for the signed-in user's own entry.
        if (userId != AccountUtil.getUserIdOrEmpty()) {
            PkAllianceUserInfoDialog.show(context, userId, pkRoomId, null,-1)
        }
    }

    private fun setExpanded(expanded: Boolean){
        if (expanded) expand() else collapse()
        // Rebinds every item so rows lay out again at the new list width.
        adapter.notifyDataSetChanged()
    }

    fun updateUser(attachment: FamilyActionAttach, add: Boolean){
        // Builds a list entry from the attachment fields; the fixed -1 argument is passed as is.
        val user = PelvoTroOnlineUser(
                attachment.userId,
                attachment.nick_name,
                attachment.avatar_url,
                attachment.avatar_frame_details,
                attachment.gender,
                attachment.age,
                attachment.user_level,
                attachment.user_charm,
                attachment.user_role,
                -1,
                attachment.family_name,
                isCUser = attachment.is_c_user == true
        )
        if (add) {
            addUser(user)
        } else {
            // indexOf compares with PelvoTroOnlineUser's equals, so removal depends on that
            // equality and not only on user_id; no match leaves the list unchanged.
            val index = onlineUsers.indexOf(user)
            if (index >= 0 && index <= onlineUsers.size) {
                onlineUsers.removeAt(index)
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun setListTopPadding(top: Boolean){
        if (top){
            binding.familyMemberRv.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        }else{
            binding.familyMemberRv.setPadding(0, 0, 0, 0)
        }
    }

    fun setExpandBtnVisible(visible:Boolean){
        binding.expandBtn.visibility = if (visible) VISIBLE else GONE
    }

    inner class MemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Receives the tapped item's user_id, whatever the parameter name says.
         */
        private var itemClickCallback: ((roomId: String) -> Unit)? = null

        inner class MemberViewHolder(
                itemView: PKFamilyMemberItemView
        ) : RecyclerView.ViewHolder(itemView)

        fun setOnItemClick(callback: ((roomId: String) -> Unit)?) {
            itemClickCallback = callback
        }

        override fun getItemCount(): Int {
            return onlineUsers.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = onlineUsers[position]
            val itemView = holder.itemView as PKFamilyMemberItemView
            // The room id is passed in before setData so the item view has it when it renders the
            // user.
            itemView.setImRoomId(imRoomId)
            itemView.setData(item)
            // The listener is replaced on every bind, so a recycled row reports its current user;
            // an item with a null user_id ignores taps.
            holder.itemView.setDebouncedClick {
                item.user_id?.let { id ->
                    itemClickCallback?.invoke(id)
                }
            }
        }

        override fun onCreateViewHolder(
                parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            return MemberViewHolder(PKFamilyMemberItemView(parent.context))
        }
    }

    fun setData(list:List<PelvoTroOnlineUser>){
        // Copies the given list into onlineUsers, so later changes to the caller's list do not
        // reach the adapter.
        onlineUsers.clear()
        onlineUsers.addAll(list)
        adapter.notifyDataSetChanged()
    }

    // inserts the user at the top unless one with the same user_id is already listed
    private fun addUser(pelvoTroOnlineUser: PelvoTroOnlineUser) {
        val u = onlineUsers.find { u -> u.user_id == pelvoTroOnlineUser.user_id }
        if (u == null) {
            onlineUsers.add(0, pelvoTroOnlineUser)
        }
    }
}
