/*
 * Renders join requests as rows with an avatar, a nickname, a gender/age/level tag line and
 * agree/reject buttons. The list is given once at construction and may be null, which shows zero
 * rows. A tap calls ApplyJoinListener with the row position, and the row then changes its own
 * button text. The holder stores each button's original text and background, so every bind
 * restores them before a recycled row is reused.
 */
package app.family.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyApplyJoinItemBinding
import com.lannevel.porostwo.bean.ApplyJoinInfo
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setDebouncedClick
import app.ui.appendGenderAge
import app.ui.appendLevelBadge
import app.ui.appendUserLevel

class ApplyJoinAdapter(
    private val applyList: List<ApplyJoinInfo>?,
    private val listener: ApplyJoinListener
) : RecyclerView.Adapter<ApplyJoinAdapter.ApplyJoinViewHolder>() {

    interface ApplyJoinListener {
        fun onAgree(position: Int)
        fun onReject(position: Int)
    }

    /**
     * Set from the parent in onCreateViewHolder, so it can be used only after a holder has been
     * created; binding relies on it for drawables and tag spans.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ApplyJoinViewHolder {
        context = parent.context
        return ApplyJoinViewHolder(
            FamilyApplyJoinItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ApplyJoinViewHolder,
        position: Int
    ) {
        val joinInfo = applyList?.get(position)
        holder.avatarView.loadAvatar(joinInfo?.avatar_url)
        holder.nicknameView.text = joinInfo?.nick_name
        joinInfo?.let {
            val spanBuilder = SpanUtils.with(holder.ageTagView)
            val tagSpan = spanBuilder.appendGenderAge(it.gender.toString(),it.now_age.toString(),context)
            // A user_level of -1 skips the level chip; any other value, including 0, is appended.
            if (it.user_level != -1) {
                tagSpan.appendUserLevel(it.user_level.toString(),context)
            }
            tagSpan.appendLevelBadge(it.user_charm,context).create()

        }
        // Reset to the defaults captured in the holder, otherwise a recycled row would keep the
        // changed text set by a tap on an earlier item.
        holder.rejectView.text = holder.rejectDefaultText
        holder.agreeView.text = holder.agreeDefaultText
        holder.agreeView.background = holder.agreeDefaultBackground
        holder.rejectView.setDebouncedClick{
            listener.onReject(position)
            holder.rejectView.text = "已拒绝"
        }
        holder.agreeView.setDebouncedClick {
            listener.onAgree(position)
            holder.agreeView.background =
                context.resources?.getDrawable(R.drawable.fbg_black_feffffff_18_fillet, null)
            holder.agreeView.text = "已申请"
        }
    }

    override fun getItemCount(): Int = applyList?.size ?: 0

    class ApplyJoinViewHolder(itemBinding: FamilyApplyJoinItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val avatarView = itemBinding.ivAvatar
        val nicknameView = itemBinding.tvUserNickname
        val ageTagView = itemBinding.userAgeAndTagTv
        val rejectView = itemBinding.tvReject
        val agreeView = itemBinding.tvAgree
        /**
         * Captured once from the freshly inflated layout, before any tap changes them, and reused
         * as reset values in onBindViewHolder.
         */
        val rejectDefaultText: CharSequence = rejectView.text
        val agreeDefaultText: CharSequence = agreeView.text
        val agreeDefaultBackground = agreeView.background
    }
}
