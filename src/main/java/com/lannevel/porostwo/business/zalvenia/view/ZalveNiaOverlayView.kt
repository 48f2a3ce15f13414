/*
 * Hosts a room's overlay UI by inflating one layout into itself and forwarding data and listeners
 * to its child views: the chat list, mic seats, top banner, input panel, gift float, contribution
 * card, and the family PK signup and result pages. Window insets, emoji-panel changes and
 * input-focus changes all update three shared flags (imeVisible, emojiPanelVisible, inputActive)
 * and then call refreshInputPanelLayout, which lifts the input panel above the keyboard. The same
 * flags decide whether a touch-down outside the input panel collapses it. The PK callbacks are
 * read when showPelvoTroSignup or showPelvoTroResult runs, so setPelvoTroCallbacks must come
 * first. The contribution card's visibility depends on both the stored contribution and whether
 * the result page is showing.
 */
package com.lannevel.porostwo.business.zalvenia.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewZalveNiaOverlayBinding
import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityPersonalContribution
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaPelvoTroResultDialog
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaInfo
import com.lannevel.porostwo.utils.isHttpUrl
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadWithPlaceholderAndError
import kotlin.math.max
import app.zalvenia.PelvoTroBackgrounds
import app.zalvenia.PelvoTroSignup
import app.zalvenia.PelvoTroTeam
import app.zalvenia.ZalveNiaChatMessage
import app.zalvenia.ZalveNiaPelvoTroInfo

class ZalveNiaOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's root becomes this view's only
     * child.
     */
    private val binding = ViewZalveNiaOverlayBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only grows; each addMessage hands the whole accumulated list to the message panel.
     */
    private val messages = mutableListOf<ZalveNiaChatMessage>()

    private var onGiftDisabledClickListener: (() -> Unit)? = null
    private var onSignupTeamSelected: ((PelvoTroTeam) -> Unit)? = null
    private var onSignupItemSelected: ((PelvoTroSignup) -> Unit)? = null
    private var onSignupIdSelected: ((String) -> Unit)? = null
    private var hostMicClickListener: OnClickListener? = null
    private var onResultContentSelected: ((String?) -> Unit)? = null
    private var messageAvatarClickHandler: ((ZalveNiaChatMessage) -> Unit)? = null

    /**
     * Read lazily, on the first applyInsetsPadding call and before setPadding changes the panel.
     * Later inset passes therefore add the extra right padding to the original value instead of
     * stacking it.
     */
    private val baseInputPaddingLeft by lazy { binding.inputPanel.paddingLeft }
    private val baseInputPaddingTop by lazy { binding.inputPanel.paddingTop }
    private val baseInputPaddingRight by lazy { binding.inputPanel.paddingRight }
    private val baseInputPaddingBottom by lazy { binding.inputPanel.paddingBottom }
    private var imeVisible = false
    /**
     * Height of the keyboard above the system navigation bar, in pixels; 0 when no keyboard is
     * shown.
     */
    private var imeBottomInset = 0
    private var emojiPanelVisible = false
    private var inputActive = false
    private var pelvoTroResultShowing = false
    private var contribution: NormalGameActivityPersonalContribution? = null

    init {
        // Returning the insets unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            applyInsetsPadding(insets)
            insets
        }
        // The panel moves or resizes when it is lifted or padded, so the gesture-exclusion rect is
        // rebuilt on every layout change.
        binding.inputPanel.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateSystemGestureExclusion()
        }

        binding.inputPanel.setOnEmojiPanelVisibilityChangeListener { visible ->
            this.emojiPanelVisible = visible
            refreshInputPanelLayout()
        }
        binding.inputPanel.setOnInputActiveChangeListener { active ->
            this.inputActive = active
            refreshInputPanelLayout()
        }
        binding.messagePanel.setOnAvatarClickListener { message ->
            messageAvatarClickHandler?.invoke(message)
        }

        // Posted so it runs after the first layout; before that the panel has zero size and
        // getPaddedHitRect returns null.
        post { updateSystemGestureExclusion() }
    }

    private fun applyInsetsPadding(insets: WindowInsetsCompat) {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val gestures = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        val cutout = insets.displayCutout
        val topInset = max(systemBars.top, cutout?.safeInsetTop ?: 0)
        // Takes the largest right-side inset among system bars, gesture areas and display cutout,
        // so the send and gift controls stay clear of each.
        val rightInset = max(systemBars.right, max(gestures.right, cutout?.safeInsetRight ?: 0))
        val wasImeVisible = imeVisible
        // Example: ime.bottom 900 and systemBars.bottom 120 give 780. With the keyboard closed
        // ime.bottom is usually 0, and the negative result is clamped to 0.
        imeBottomInset = max(ime.bottom - systemBars.bottom, 0)
        imeVisible = imeBottomInset > 0
        // When the keyboard closes without the emoji panel replacing it, input is marked inactive
        // so the panel drops back to its resting elevation.
        if (wasImeVisible && !imeVisible && !emojiPanelVisible) {
            inputActive = false
        }
        refreshInputPanelLayout()
        // Example: with no right inset at density 3, dpToPx(12) gives 36 pixels of extra right
        // padding.
        val extraRight = rightInset + dpToPx(12)
        binding.inputPanel.setPadding(
            baseInputPaddingLeft,
            baseInputPaddingTop,
            baseInputPaddingRight + extraRight,
            baseInputPaddingBottom
        )
    }

    private fun resetInputPanel() {
        binding.inputPanel.clearText()
    }

    /**
     * Returns the view's bounds in this layout's coordinates, grown by the given margins, or null
     * when the view is hidden or not yet measured.
     */
    private fun getPaddedHitRect(view: View, horizontalPadding: Int, verticalPadding: Int): Rect? {
        if (!view.isShown || view.width <= 0 || view.height <= 0) {
            return null
        }
        val rect = Rect()
        view.getDrawingRect(rect)
        offsetDescendantRectToMyCoords(view, rect)
        // Adds the view's translation so the rect follows the panel when refreshInputPanelLayout
        // lifts it above the keyboard.
        rect.offset(view.translationX.toInt(), view.translationY.toInt())
        rect.left -= horizontalPadding
        rect.right += horizontalPadding
        rect.top -= verticalPadding
        rect.bottom += verticalPadding
        return rect
    }

    private fun dpToPx(dp: Int): Int {
        // The result is truncated. Example: 12dp at density 2.625 is 31.5 and becomes 31.
        return (dp * resources.displayMetrics.density).toInt()
    }

    /** 更新家族PK结果背景 */
    private fun updatePelvoTroResultBackground(
        result: ZalveNiaPelvoTroResultDialog?,
        roomInfo: ZalveNiaInfo?,
        backgrounds: PelvoTroBackgrounds?
    ) {
        val winnerTeam = findWinnerTeam(result, roomInfo)
        // A red winner selects the red background. So does finding no winner while the first next
        // team is signed.
        val shouldUseWinBackground = (winnerTeam?.isRed == true) ||
            (winnerTeam == null && roomInfo?.pelvoTro?.firstNextTeam?.isSigned == true)
        val imageUrl = when {
            shouldUseWinBackground -> {
                // Unlike the fallback branch, this case does not fall back to the blue URL when
                // the red one is null.
                backgrounds?.settleRedWinBgUrl
            }
            winnerTeam?.isBlue == true -> backgrounds?.settleBlueWinBgUrl
            else -> backgrounds?.settleRedWinBgUrl ?: backgrounds?.settleBlueWinBgUrl
        }

        binding.pelvoTroResultBackground.setVisible()
        // The supplied color may be malformed; parseColorOrDefault turns any parse failure into
        // the default dark color.
        binding.pelvoTroResultBackground.setBackgroundColor(
            parseColorOrDefault(backgrounds?.colorOrDefault() ?: "#10131D")
        )
        // Clears the previous image before loading, so an earlier background never stays up. If
        // the URL is missing or not http, only the solid color shows.
        binding.pelvoTroResultBackground.setImageDrawable(null)
        imageUrl
            ?.takeIf { it.isNotBlank() && isHttpUrl(it) }
            ?.let {
                binding.pelvoTroResultBackground.loadWithPlaceholderAndError(it)
            }
        binding.pelvoTroResultScrim.setVisible()
    }

    // 判断是否点击了输入栏以外的区域
    private fun isTouchOutsideInput(event: MotionEvent): Boolean {
        // Only counts as outside while some input state is active, so ordinary taps with the input
        // idle never collapse it.
        return (imeVisible || emojiPanelVisible || inputActive) && !isTouchInside(binding.inputPanel, event)
    }

    private fun isTouchInside(child: View, event: MotionEvent): Boolean {
        // A hidden panel is never hit, so while any input flag is set every touch counts as
        // outside.
        if (!child.isShown) return false

        val rect = Rect()
        // getHitRect reports the child's bounds in its parent's coordinates, and these are
        // compared directly with the event's local x/y.
        child.getHitRect(rect)
        return rect.contains(event.x.toInt(), event.y.toInt())
    }

    /*添加消息*/
    fun addMessage(message: ZalveNiaChatMessage) {
        messages.add(message)
        // Passes the same mutable list instance each time, not a snapshot.
        binding.messagePanel.updateMessages(messages)
    }

    /*设置个人贡献*/
    fun setContribution(contribution: NormalGameActivityPersonalContribution?) {
        this.contribution = contribution
        // A null contribution leaves the card's earlier data bound but hides the card through the
        // GONE state below.
        contribution?.let { binding.contributionCardView.bind(it) }
        updateContributionCardVisibility()
    }

    /*绑定房间信息*/
    fun bindRoomInfo(roomInfo: ZalveNiaInfo, liveMockGiftPanelEnabled: Boolean) {
        binding.topBannerView.bindRoomInfo(roomInfo)
        // Uses the host on the mic when one is present, otherwise the room host.
        binding.hostMicView.bindUser(
            user = roomInfo.micHostInfo ?: roomInfo.hostInfo,
            tag = "主持人",
            emptyName = "主持"
        )
        binding.guestMicView.bindUser(
            user = roomInfo.pos1Info,
            tag = if (roomInfo.micLimit > 1) "2号麦" else "连麦位",
            emptyName = if (roomInfo.pos1Info == null) "空麦" else "连麦"
        )
        // Every room bind resets the PK view to an empty, non-active state.
        binding.pelvoTroView.bind(null, false)
        // The gift-panel flag is passed as hideOverlay, so with it on the background overlay is
        // hidden.
        updateBackgroundOverlay(roomInfo.roomBg, liveMockGiftPanelEnabled)
    }

    /** 隐藏家族PK结果页面 */
    fun hidePelvoTroResult() {
        binding.pelvoTroResultBackground.setGone()
        binding.pelvoTroResultScrim.setGone()
        binding.pelvoTroResultPage.hide()
        // Clears the flag before recomputing, so the card comes back as VISIBLE if a contribution
        // is set.
        pelvoTroResultShowing = false
        updateContributionCardVisibility()
    }

    /** 隐藏家族PK报名页面 */
    fun hidePelvoTroSignup() {
        binding.pelvoTroSignupBackground.setGone()
        binding.pelvoTroSignupScrim.setGone()
        // The signup page keeps no showing flag, so hiding it does not touch the contribution
        // card.
        binding.pelvoTroSignupPage.reset()
    }

    /** 隐藏运行状态 */
    fun hideRuntimeState() {
        binding.tvRuntimeState.visibility = View.GONE
    }

    /** 更新家族PK报名背景 */
    private fun updatePelvoTroSignupBackground(
        backgrounds: PelvoTroBackgrounds?
    ) {
        // Uses the same fallback color and URL filter as the result background, but with the
        // begin-stage image.
        val backgroundColor = backgrounds?.colorOrDefault() ?: "#10131D"
        val safeColor = parseColorOrDefault(backgroundColor)
        val imageUrl = backgrounds?.beginBgUrl?.takeIf { it.isNotBlank() && isHttpUrl(it) }

        binding.pelvoTroSignupBackground.setVisible()
        binding.pelvoTroSignupBackground.setBackgroundColor(safeColor)
        binding.pelvoTroSignupBackground.setImageDrawable(null)
        imageUrl?.let {
            binding.pelvoTroSignupBackground.loadWithPlaceholderAndError(it)
        }
    }

    /** 设置家族PK回调 */
    fun setPelvoTroCallbacks(
        onSignupTeamSelected: ((PelvoTroTeam) -> Unit)?,
        onSignupItemSelected: ((PelvoTroSignup) -> Unit)?,
        onSignupIdSelected: ((String) -> Unit)?,
        onGiftDisabledClickListener: (() -> Unit)?,
        onResultContentSelected: ((String?) -> Unit)?
    ) {
        // Only stored. Pages already showing keep the callbacks they were given when they were
        // shown.
        this.onSignupTeamSelected = onSignupTeamSelected
        this.onSignupItemSelected = onSignupItemSelected
        this.onSignupIdSelected = onSignupIdSelected
        this.onGiftDisabledClickListener = onGiftDisabledClickListener
        this.onResultContentSelected = onResultContentSelected
    }

    /** 更新背景遮罩 */
    fun updateBackgroundOverlay(imageUrl: String?, hideOverlay: Boolean) {
        // When hidden, the image is left as it was and only visibility changes.
        if (hideOverlay) {
            binding.ivBackgroundOverlay.visibility = View.GONE
            return
        }
        binding.ivBackgroundOverlay.visibility = View.VISIBLE
        // 如果有直播间背景图则用真实图，否则用占位图填充
        if (!imageUrl.isNullOrBlank() && isHttpUrl(imageUrl)) {
            binding.ivBackgroundOverlay.loadImage(imageUrl)
        } else {
            binding.ivBackgroundOverlay.setImageResource(R.drawable.bg_n_room)
        }
    }

    /** 添加礼物浮动动画 */
    fun playGiftFloatAnimation(
        senderName: String?,
        senderAvatar: String?,
        receiverName: String?,
        receiverAvatar: String?,
        count: Int,
        giftIcon: String?
    ) {
        // The float shows names and the gift's picture; the avatars have no place in it.
        binding.giftFloatAnimView.show(senderName, receiverName, null, giftIcon, count, null)
    }

    /** 展示礼物浮动动画（礼物名与送礼方向） */
    fun showGiftFloat(
        senderName: String?,
        receiverName: String?,
        giftName: String?,
        giftIcon: String?,
        count: Int,
        side: String?
    ) {
        // Unlike playGiftFloatAnimation, this passes the gift name and the side through.
        binding.giftFloatAnimView.show(senderName, receiverName, giftName, giftIcon, count, side)
    }

    /*展示家族PK结果*/
    fun showPelvoTroResult(
        result: ZalveNiaPelvoTroResultDialog?,
        roomInfo: ZalveNiaInfo?,
        backgrounds: PelvoTroBackgrounds?,
        shouldAutoClose: Boolean
    ) {
        // The background is set before the page is shown so the page renders over it.
        updatePelvoTroResultBackground(result, roomInfo, backgrounds)
        // shouldAutoClose is forwarded as showNext, and the result-content callback as the battle
        // click handler.
        binding.pelvoTroResultPage.show(
            dialog = result,
            info = roomInfo,
            callback = backgrounds,
            showNext = shouldAutoClose,
            onBattleClick = onResultContentSelected
        )
        // Makes the contribution card INVISIBLE rather than GONE, so it keeps its layout space
        // while the result page is up.
        pelvoTroResultShowing = true
        updateContributionCardVisibility()
    }

    /*显示家族PK报名页面*/
    fun showPelvoTroSignup(
        pelvoTro: ZalveNiaPelvoTroInfo?,
        backgrounds: PelvoTroBackgrounds?,
        shouldTintByTeam: Boolean
    ) {
        updatePelvoTroSignupBackground(backgrounds)
        binding.pelvoTroSignupScrim.setVisible()
        // shouldTintByTeam is forwarded as canSignup, and the gift-disabled callback doubles as
        // the signup request handler.
        binding.pelvoTroSignupPage.bindState(
            pkInfo = pelvoTro,
            backgrounds = backgrounds,
            canSignup = shouldTintByTeam,
            onTeamClick = onSignupTeamSelected,
            onTeamChosen = onSignupItemSelected,
            onMatchStart = onSignupIdSelected,
            onSignupRequest = onGiftDisabledClickListener
        )
    }

    /** 显示运行状态 */
    fun showRuntimeState(text: String?) {
        binding.tvRuntimeState.visibility = View.VISIBLE
        // Null becomes empty text while the view still shows.
        binding.tvRuntimeState.text = text ?: ""
    }

    // 分发触摸自适应收起键盘,点击其他区域时,收起输入框
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Checked only on the initial press. The event is still dispatched below, so the tapped
        // view also receives it.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideInput(event)) {
                binding.inputPanel.collapseInput()
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun setGiftEnabled(enabled: Boolean) {
        binding.inputPanel.setGiftEnabled(enabled)
    }

    fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun setLuckyBullEntryVisible(visible: Boolean) {
        binding.luckyBullEntryView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnAudienceClickListener(listener: OnClickListener?) {
        binding.topBannerView.setOnAudienceClickListener(listener)
    }

    fun setOnBackClickListener(listener: OnClickListener?) {
        binding.topBannerView.setOnBackClickListener(listener)
    }

    fun setOnContributionCardClickListener(listener: OnClickListener?) {
        binding.contributionCardView.setOnClickListener(listener)
    }

    fun setOnGiftClickListener(listener: OnClickListener?) {
        binding.inputPanel.setOnGiftClickListener(listener)
    }

    /**
     * Sets the input panel's listener directly; this is separate from the one stored by
     * setPelvoTroCallbacks for the signup page.
     */
    fun setOnGiftDisabledClickListener(listener: (() -> Unit)?) {
        binding.inputPanel.setOnGiftDisabledClickListener(listener)
    }

    fun setOnGuestMicClickListener(listener: OnClickListener?) {
        binding.guestMicView.setOnClickListener(listener)
    }

    fun setOnHostMicClickListener(listener: OnClickListener?) {
        hostMicClickListener = listener
        // The same listener serves both the host mic seat and the banner's host entry.
        binding.hostMicView.setOnClickListener(listener)
        binding.topBannerView.setOnHostClickListener(listener)
    }

    fun setOnLuckyBullEntryClickListener(listener: OnClickListener?) {
        binding.luckyBullEntryView.setOnClickListener(listener)
    }

    fun setOnMessageAvatarClickListener(handler: ((ZalveNiaChatMessage) -> Unit)?) {
        // Invoked by the message panel's avatar listener registered in init.
        messageAvatarClickHandler = handler
    }

    fun setOnSendClickListener(listener: (String) -> Unit) {
        // The input is cleared before the caller's listener receives the text.
        binding.inputPanel.setOnSendClickListener { text -> resetInputPanel(); listener(text) }
    }

    private fun refreshInputPanelLayout() {
        val active = imeVisible || emojiPanelVisible || inputActive
        binding.bottomPanel.elevation = 0f
        // 48dp while any input state is active, 16dp at rest.
        binding.inputPanel.elevation = dpToPx(if (active) 48 else 16).toFloat()
        // Only a visible keyboard lifts the panel. Example: imeBottomInset 780 gives translationY
        // -780. With only the emoji panel open the panel stays at 0.
        binding.inputPanel.translationY = if (active && imeVisible) {
            -imeBottomInset.toFloat()
        } else {
            0f
        }
        // Posted so the exclusion rect is computed from the new translation and layout.
        post { updateSystemGestureExclusion() }
    }

    private fun updateContributionCardVisibility() {
        binding.contributionCardView.visibility = when {
            // No contribution means GONE, whatever the result page's state.
            contribution == null -> GONE
            pelvoTroResultShowing -> INVISIBLE
            else -> VISIBLE
        }
    }

    private fun updateSystemGestureExclusion() {
        val rects = mutableListOf<Rect>()
        // Example: at density 3 the rect is widened by 60px on each side and 48px above and below.
        // When the panel is hidden the list stays empty, which clears any earlier exclusion.
        getPaddedHitRect(binding.inputPanel, dpToPx(20), dpToPx(16))?.let(rects::add)
        ViewCompat.setSystemGestureExclusionRects(this, rects)
    }

    /** 解析颜色或默认颜色 */
    private fun parseColorOrDefault(color: String?): Int {
        // A null or unparseable string throws inside runCatching and yields an opaque version of
        // the default "#10131D".
        return runCatching { Color.parseColor(color) }.getOrDefault(0xFF10131D.toInt())
    }

    /** 寻找胜利队伍 */
    private fun findWinnerTeam(
        result: ZalveNiaPelvoTroResultDialog?,
        roomInfo: ZalveNiaInfo?
    ): PelvoTroTeam? {
        val teams = roomInfo?.pelvoTro?.teams.orEmpty()
        // Trimmed team ids are tried first; blank ids are skipped. The inner return exits
        // findWinnerTeam as soon as a team matches.
        result?.winnerTeamId?.trim()?.takeIf { it.isNotBlank() }?.let { winnerTeamId ->
            teams.firstOrNull { it.teamId?.trim() == winnerTeamId }?.let { return it }
        }
        // Falls back to matching by trimmed family id when no team id matched.
        result?.winnerFamilyId?.trim()?.takeIf { it.isNotBlank() }?.let { winnerFamilyId ->
            teams.firstOrNull { it.familyId?.trim() == winnerFamilyId }?.let { return it }
        }
        return null
    }
}
