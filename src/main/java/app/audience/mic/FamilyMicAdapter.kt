/*
 * Shows a grid of thirteen cells: a header cell with the caller-supplied online count over the
 * fixed seat total, then one cell for each of the twelve seats. updateSeats replaces the online
 * count and every seat entry, then redraws all rows. onBindViewHolder reads that shared state and
 * shifts the position by one to find the seat. Tapping an occupied seat hands its member to the
 * callback stored through setOnMemberClickListener.
 */
package app.audience.mic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ItemMcV2AudienceMicBinding
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.utils.loadAdaptive as loadRoundedAvatar
import com.lannevel.porostwo.utils.showAvatarFrame

class FamilyMicAdapter : RecyclerView.Adapter<FamilyMicAdapter.ViewHolder>() {

    private var onlineCount = 0

    /**
     * The list always holds exactly TOTAL_SLOTS entries, so seat lookups stay in range; a null
     * entry marks an empty seat.
     */
    private val seats: MutableList<FamilyMemberBean?> = MutableList(TOTAL_SLOTS) { null }

    /**
     * Copies only the first TOTAL_SLOTS entries of newSeats; a null list or a missing index leaves
     * that seat null, and extra entries are dropped. For example, a list of 3 members fills seats
     * 0–2 and clears seats 3–11.
     */
    fun updateSeats(online: Int, newSeats: List<FamilyMemberBean?>?) {
        onlineCount = online
        for (i in 0 until TOTAL_SLOTS) {
            seats[i] = newSeats?.getOrNull(i)
        }
        // Every row is redrawn because any seat may have changed and the header text depends on
        // onlineCount.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMcV2AudienceMicBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Cells are recycled, so each branch sets every visibility flag and the click listener itself,
     * clearing whatever an earlier binding left.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        if (position == 0) {
            // 首项显示麦上人数
            binding.avatarContainer.isVisible = false
            binding.countContainer.isVisible = true
            // For example, an onlineCount of 5 shows "5/12"; the count is not checked against the
            // total.
            binding.tvCount.text = "$onlineCount/$TOTAL_SLOTS"
            binding.root.setOnClickListener { onCountClick?.invoke() }
        } else {
            // Position 0 is the header cell, so adapter position 1 is seat 0 and position 12 is
            // seat 11.
            val seatIndex = position - 1
            val member = seats.getOrNull(seatIndex)
            binding.avatarContainer.isVisible = true
            binding.countContainer.isVisible = false
            
            // member 为空或没有 user_id 时视为空麦位
            if (member != null && !member.user_id.isNullOrEmpty()) {
                binding.ivAvatar.isVisible = true
                binding.ivAvatar.loadRoundedAvatar(member.avatar_url)
                binding.ivMute.isVisible = member.mic_close
                
                // 头像框
                val frameInfo = member.avatarFrameInfo
                // The frame is drawn only when avatar_id is non-empty; a missing avatar_url is
                // passed to it as an empty string.
                if (frameInfo != null && !frameInfo.avatar_id.isNullOrEmpty()) {
                    binding.pagHeadFrame.isVisible = true
                    binding.pagHeadFrame.showAvatarFrame(frameInfo, member.avatar_url ?: "")
                } else {
                    binding.pagHeadFrame.isVisible = false
                }

                binding.root.setOnClickListener {
                    onMemberClick?.invoke(member)
                }
            } else {
                binding.ivAvatar.isVisible = false
                binding.ivMute.isVisible = false
                binding.pagHeadFrame.isVisible = false
                // Removing the listener stops a reused empty cell from still reporting the
                // previous member's click.
                binding.root.setOnClickListener(null)
            }
        }
    }

    /**
     * One header cell plus one cell per seat gives 13 rows.
     */
    override fun getItemCount(): Int = TOTAL_SLOTS + 1

    private var onCountClick: (() -> Unit)? = null
    private var onMemberClick: ((FamilyMemberBean) -> Unit)? = null

    fun setOnMemberClickListener(l: ((FamilyMemberBean) -> Unit)?) { onMemberClick = l }
    class ViewHolder(val binding: ItemMcV2AudienceMicBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        // 麦位数量
        private const val TOTAL_SLOTS = 12
    }
}
