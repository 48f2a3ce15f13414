/*
 * Renders a room's top banner: a back button, a host chip with name, avatar and mic ripple, and an
 * audience chip with up to three avatars and a capped count. Callers either pass a ZalveNiaInfo to
 * bindRoomInfo, which picks the host and decides whether the mic is active, or call updateContent
 * directly. Both paths end in updateContent, which stores the mic flag and trimmed audience list
 * and refreshes the widgets. The ripple starts only while the view is attached and is cancelled on
 * detach. Window insets push the top bar down below the system bars or cutout.
 */
package com.lannevel.porostwo.business.zalvenia.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import app.zalvenia.RoomUser
import com.lannevel.poros.databinding.ViewZalveNiaTopBannerBinding
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaInfo
import com.lannevel.porostwo.utils.loadRoundedWithBorder
import util.MathUtil

class ZalveNiaTopBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewZalveNiaTopBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Captured once from the inflated layout, so each inset pass adds to the layout's own padding
     * instead of stacking on the previous pass's result.
     */
    private val topBarPaddingLeft = binding.topBar.paddingLeft
    private val topBarPaddingTop = binding.topBar.paddingTop
    private val topBarPaddingRight = binding.topBar.paddingRight
    private val topBarPaddingBottom = binding.topBar.paddingBottom
    private var audienceUsers: List<RoomUser> = emptyList()
    private var hostMicActive = false

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            applyTopPadding(insets)
            insets
        }
        // Posted so the inset listener also gets a pass once the view is in a window, not only on
        // later inset changes.
        post { ViewCompat.requestApplyInsets(this) }
    }

    fun bindRoomInfo(room: ZalveNiaInfo) {
        // hostInfo wins, and micHostInfo is used only when hostInfo is null.
        val writer = room.hostInfo ?: room.micHostInfo
        updateContent(
            roomName = room.roomName,
            hostUser = writer,
            isHostActive = isSameHostUser(room, writer),
            audienceCount = room.watcherCnt,
            audienceUsers = room.watcherList
        )
    }

    fun updateContent(
        roomName: String? = null,
        hostUser: RoomUser? = null,
        isHostActive: Boolean = false,
        audienceCount: Int = 0,
        audienceUsers: List<RoomUser> = emptyList()
    ) {
        // Kept in a field so onAttachedToWindow can replay the ripple state after a detach.
        hostMicActive = isHostActive
        updateMicRipple()
        // Users without an id are dropped before taking three. For example, with five watchers
        // where the second lacks an id, the stack shows the first, third and fourth.
        this.audienceUsers = audienceUsers.filter { user -> user.hasUserId() }.take(3)
        // The name falls back from the host's non-blank nickname to the non-blank room name, then
        // to a fixed label.
        val displayHostName = hostUser?.nickName
            ?.takeIf { it.isNotBlank() }
            ?: roomName?.takeIf { it.isNotBlank() }
            ?: "主持人"
        binding.tvHostName.text = displayHostName
        binding.ivHostAvatar.loadRoundedWithBorder(
            url = hostUser?.avatarUrl,
            strokeWidthDp = 1f,
            strokeColor = Color.parseColor("#CCFFFFFF")
        )
        updateAudienceAvatars(this.audienceUsers)
        setAudienceCount(audienceCount)
    }

    fun setOnAudienceClickListener(listener: OnClickListener?) {
        binding.audienceChip.setOnClickListener(listener)
        binding.audienceAvatarStack.setOnClickListener(listener)
        binding.tvAudienceCount.setOnClickListener(listener)
    }

    fun setOnBackClickListener(listener: OnClickListener?) {
        binding.ivBack.setOnClickListener(listener)
    }

    fun setOnHostClickListener(listener: OnClickListener?) {
        binding.hostChip.setOnClickListener(listener)
        binding.hostAvatarContainer.setOnClickListener(listener)
        binding.ivHostAvatar.setOnClickListener(listener)
        binding.tvHostName.setOnClickListener(listener)
    }

    fun setAudienceCount(count: Int) {
        // Counts above 99 collapse to "99+", so 150 shows 99+ while 42 shows 42.
        binding.tvAudienceCount.text = if (count > 99) "99+" else MathUtil.atLeast(count, 0).toString()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateMicRipple()
    }

    override fun onDetachedFromWindow() {
        // Stops the ripple off-screen. updateMicRipple restarts it on reattach if hostMicActive is
        // still true.
        binding.hostMicRipple.cancelAnimation()
        super.onDetachedFromWindow()
    }

    private fun applyTopPadding(insets: WindowInsetsCompat) {
        val barsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val cutoutInsets = insets.displayCutout
        // Takes the larger of the bar and cutout tops, so a 24px status bar and a 32px cutout give
        // 32px, and 4dp of spacing is added on top.
        val systemTopInset = maxOf(barsInsets.top, cutoutInsets?.safeInsetTop ?: 0)
        binding.topBar.setPadding(
            topBarPaddingLeft,
            topBarPaddingTop + systemTopInset + dpToPx(4),
            topBarPaddingRight,
            topBarPaddingBottom
        )
    }

    private fun updateAudienceAvatars(users: List<RoomUser>) {
        val avatarSlots = listOf(
            binding.ivAudienceAvatar1 to users.getOrNull(0),
            binding.ivAudienceAvatar2 to users.getOrNull(1),
            binding.ivAudienceAvatar3 to users.getOrNull(2)
        )
        // The whole stack hides when the list is empty. Each slot shows only if its index exists,
        // so two users hide the third slot.
        binding.audienceAvatarStack.isVisible = users.isNotEmpty()
        avatarSlots.forEach { (imageView, user) ->
            imageView.isVisible = user != null
            if (user != null) {
                imageView.loadRoundedWithBorder(
                    url = user.avatarUrl,
                    strokeWidthDp = 1f,
                    strokeColor = Color.parseColor("#CCFFFFFF")
                )
            }
        }
    }

    /**
     * Truncates, so 4dp at density 2.625 gives 10.5, which becomes 10px.
     */
    private fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private fun isSameHostUser(room: ZalveNiaInfo, hostUser: RoomUser?): Boolean {
        // Returns false when either id is missing or blank. In bindRoomInfo, a null hostInfo makes
        // the passed user micHostInfo itself, so the check compares micHostInfo with itself and
        // yields true.
        val micHostUserId = room.micHostInfo?.userId
            ?.takeIf { it.isNotBlank() }
            ?: return false
        val userHostId = room.hostInfo?.userId
            ?.takeIf { it.isNotBlank() }
            ?: hostUser?.userId?.takeIf { it.isNotBlank() }
            ?: return false
        return micHostUserId == userHostId
    }

    private fun updateMicRipple() {
        if (hostMicActive) {
            binding.hostMicRipple.isVisible = true
            // Playback starts only while attached, and is skipped if the ripple is already running
            // so repeated updates don't restart it.
            if (isAttachedToWindow && !binding.hostMicRipple.isAnimating) {
                binding.hostMicRipple.playAnimation()
            }
        } else {
            binding.hostMicRipple.isVisible = false
            binding.hostMicRipple.cancelAnimation()
        }
    }

}
