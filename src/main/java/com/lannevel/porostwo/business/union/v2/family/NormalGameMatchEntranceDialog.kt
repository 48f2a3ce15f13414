/*
 * Shows a centered popup for a family's match entry and lets the user either sign up for time
 * slots or open the PK room to watch. showEntrance stores the entry data and the signup callback
 * before showing the popup, and onShowing then binds everything from that data, so each opening
 * starts from the entry's state. The two key sets are shared state: signedSlotKeys mirrors the
 * entry's already signed keys, while selectedSlotKeys also holds the user's extra picks. Slot
 * clicks change only selectedSlotKeys and restyle the row. The action button branches on
 * actionType and passes only newly picked keys to the callback.
 */
package com.lannevel.porostwo.business.union.v2.family

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNormalGameMatchEntranceBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.NormalGamePelvoTroEntrance
import com.lannevel.porostwo.business.zalvenia.room.ZalveNiaPrepareActivity
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder as loadCroppedImage
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 普通游戏家族PK入口弹窗。
 *
 * 交互：选择时间段报名参战，或进入PK房间围观。
 */
class NormalGameMatchEntranceDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogNormalGameMatchEntranceBinding
    private var entrance: NormalGamePelvoTroEntrance? = null
    private var onSignupClick: ((NormalGamePelvoTroEntrance, List<String>) -> Unit)? = null
    /**
     * Also contains every signed key, so anything submitted must be filtered against
     * signedSlotKeys.
     */
    private val selectedSlotKeys = mutableSetOf<String>()
    /**
     * Refilled from the entry on each bind and never changed by slot clicks.
     */
    private val signedSlotKeys = mutableSetOf<String>()

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_normal_game_match_entrance)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogNormalGameMatchEntranceBinding.bind(contentView)
        // 按钮点击后按入口里的 actionType：报名、跳转 PK 房，或只显示提示。
        binding.btnAction.setClickListener { onActionClicked() }
    }

    /**
     * The data must be stored before showPopupWindow, because onShowing reads it. A second call
     * replaces the previous callback.
     */
    fun showEntrance(data: NormalGamePelvoTroEntrance, onSignupClick: (NormalGamePelvoTroEntrance, List<String>) -> Unit) {
        this.entrance = data
        this.onSignupClick = onSignupClick
        showPopupWindow()
    }

    override fun onShowing() {
        super.onShowing()
        // Rebinding on every show resets the selection from the entry, so picks the user never
        // submitted are dropped when the popup reopens.
        entrance?.let(::bindEntranceInfo)
    }

    /**
     * 把家族信息、按钮状态和报名时间段落到弹窗上。
     */
    private fun bindEntranceInfo(entrance: NormalGamePelvoTroEntrance) {
        val family = entrance.family
        // 副标题优先使用接口返回文案，为空时使用默认开战时间。
        binding.tvTime.text = entrance.subtitle?.takeIf { it.isNotBlank() } ?: "每天 20:00-22:00 开战"
        binding.ivFamilyAvatar.loadCroppedImage(family?.familyIcon)
        binding.tvFamilyName.text = family?.familyName.orEmpty().ifBlank { "我的家族" }
        binding.tvWinStreak.text = "${family?.winStreak ?: 0}连胜"
        // Null, zero or negative weekRank hides the trophy and shows the no-rank text, while 3
        // gives "全服排名第 3".
        binding.ivRankTrophy.isVisible = (family?.weekRank ?: 0) > 0
        binding.tvRank.text = family?.weekRank
            ?.takeIf { it > 0 }
            ?.let { "全服排名第 $it" }
            ?: "全服排名暂无"

        // 没有接口按钮文案时，用 actionType 兜底。
        binding.btnAction.text = entrance.buttonText?.takeIf { it.isNotBlank() } ?: getActionButtonText(entrance)
        // watch/signed/signup 使用不同按钮背景。
        binding.btnAction.setBackgroundResource(
            when (entrance.actionType) {
                "watch" -> R.drawable.bg_normal_game_entrance_btn_watch
                "signed" -> R.drawable.bg_normal_game_entrance_btn_done
                else -> R.drawable.bg_normal_game_entrance_btn_signup
            }
        )
        // The signed button is only dimmed, not disabled, so clicks still reach onActionClicked,
        // which shows a toast.
        binding.btnAction.alpha = if (entrance.actionType == "signed") 0.86f else 1f

        updateSlotSection(entrance)
    }

    /**
     * 渲染可选时间段。
     *
     * 报名阶段可追加选择可报名的时间段；已报名的时间段不可再选，观战时隐藏时间段。
     */
    private fun updateSlotSection(entrance: NormalGamePelvoTroEntrance) {
        val slots = entrance.timeSlots.orEmpty()
        // In the watch phase the slot area stays hidden even when the entry has slots.
        val shouldShow = slots.isNotEmpty() && entrance.actionType != "watch"
        // 没有时间段或观战阶段时隐藏整个时间段区域。
        binding.slotTitleScroll.isVisible = shouldShow
        binding.tvSlotTitle.isVisible = shouldShow
        binding.slotScroll.isVisible = shouldShow
        binding.slotContainer.isVisible = shouldShow
        if (!shouldShow) {
            // With both sets empty, a signup click while the slots are hidden finds no new keys
            // and shows the choose-slot toast.
            selectedSlotKeys.clear()
            signedSlotKeys.clear()
            return
        }

        // 已报名时间段以接口返回为准。
        signedSlotKeys.clear()
        signedSlotKeys.addAll(entrance.selectedTimeSlotKeys)
        selectedSlotKeys.clear()
        // Signed keys start as selected, so signed slots are drawn in the selected style.
        selectedSlotKeys.addAll(signedSlotKeys)

        // 报名阶段默认选中所有可报名且尚未报名的时间段。
        if (entrance.actionType == "signup") {
            // Example: slots A (enabled), B (enabled, signed) and C (disabled), with signed set
            // {B}, give selected {B, A}, and a click on the action button submits only [A].
            slots.filter { slot ->
                val key = slot.key.orEmpty()
                slot.enabled && key.isNotBlank() && !signedSlotKeys.contains(key)
            }.forEach { selectedSlotKeys.add(it.key.orEmpty()) }
        }

        // Branch order matters: signed keys in the signup phase offer adding more slots, signed
        // keys in any other phase just list them, and otherwise the user is prompted to choose.
        binding.tvSlotTitle.text = when {
            signedSlotKeys.isNotEmpty() && entrance.actionType == "signup" ->
                "已报名 ${entrance.selectedTimeSlotText.orEmpty()}，可追加选择"

            signedSlotKeys.isNotEmpty() ->
                "已报名时间：${entrance.selectedTimeSlotText.orEmpty()}"

            else -> "选择可参战时间"
        }
        // 标题最小宽度 240dp。
        binding.tvSlotTitle.minWidth = SizeUtils.dp2px(240f)
        addSlotViews(slots)
    }

    /**
     * 为每个时间段创建一个按钮并加入容器。
     */
    private fun addSlotViews(slots: List<NormalGamePelvoTroEntrance.TimeSlot>) {
        // The section is rebuilt on every show, so old views must be removed or the slots would be
        // duplicated.
        binding.slotContainer.removeAllViews()
        slots.forEach { slot ->
            val view = TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 13f
                setTypeface(null, Typeface.BOLD)
                includeFontPadding = false
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            // Each slot gets a fixed 106x34 dp cell with 7 dp margins on both sides.
            val params = LinearLayout.LayoutParams(SizeUtils.dp2px(106f), SizeUtils.dp2px(34f)).apply {
                width = SizeUtils.dp2px(106f)
                height = SizeUtils.dp2px(34f)
                marginStart = SizeUtils.dp2px(7f)
                marginEnd = SizeUtils.dp2px(7f)
            }
            binding.slotContainer.addView(view, params)
            // Views are added before binding, and a slot with a blank key ends up GONE, so it
            // takes no space.
            bindSlotView(view, slot)
        }
    }

    private fun bindSlotView(
        view: TextView,
        slot: NormalGamePelvoTroEntrance.TimeSlot?
    ) {
        // slot.key 是提交报名和判断选中、已报名的唯一标识，label 只负责展示。
        val key = slot?.key.orEmpty()
        view.isVisible = key.isNotBlank()
        if (key.isBlank()) return

        // The key is kept on the view so refreshSlotViews can map each child back to its slot.
        view.tag = key
        view.text = slot?.label?.takeIf { it.isNotBlank() } ?: key

        val isSigned = signedSlotKeys.contains(key)
        // A slot is clickable only in the signup phase, only when enabled, and only if it is not
        // already signed.
        val canSelect = entrance?.actionType == "signup" && slot?.enabled == true && !isSigned
        // 先清空点击事件，不可选的时间段不响应点击。
        view.setOnClickListener(null)
        if (canSelect) {
            view.setOnClickListener {
                if (selectedSlotKeys.contains(key)) {
                    selectedSlotKeys.remove(key)
                } else {
                    selectedSlotKeys.add(key)
                }
                // Restyles every child from the current sets instead of rebuilding the views.
                refreshSlotViews()
            }
        }
        applySlotStyle(
            view = view,
            selected = selectedSlotKeys.contains(key),
            enabled = canSelect || isSigned,
            signed = isSigned
        )
    }

    private fun refreshSlotViews() {
        val slots = entrance?.timeSlots.orEmpty()
        repeat(binding.slotContainer.childCount) { index ->
            val view = binding.slotContainer.getChildAt(index) as? TextView ?: return@repeat
            val key = view.tag as? String ?: return@repeat
            // The slot is looked up by key, and if several slots share a key, the first one
            // decides enabled.
            val slot = slots.firstOrNull { it.key == key }
            val isSigned = signedSlotKeys.contains(key)
            val canSelect = entrance?.actionType == "signup" && slot?.enabled == true && !isSigned
            applySlotStyle(
                view = view,
                selected = selectedSlotKeys.contains(key),
                enabled = canSelect || isSigned,
                signed = isSigned
            )
        }
    }

    /**
     * 按 actionType 执行对应行为：提交报名、跳转 PK 房间，或提示当前状态。
     */
    private fun onActionClicked() {
        val entrance = entrance ?: return
        when (entrance.actionType) {
            "signup" -> {
                // When buttonEnabled is false, nothing is submitted whatever the selection.
                if (entrance.buttonEnabled) {
                    // 只提交本次新增选择的时间段，已报名的时间段被过滤掉。
                    val newSlotKeys = selectedSlotKeys.filter { it !in signedSlotKeys }
                    if (newSlotKeys.isEmpty()) {
                        ToastUtils.showShort("请选择报名时间段")
                        return
                    }
                    onSignupClick?.invoke(entrance, newSlotKeys)
                    // The popup closes after the callback returns, and the callback gets the entry
                    // together with the new keys.
                    dismiss()
                } else {
                    // 优先使用接口返回的 toast 文案。
                    ToastUtils.showShort(entrance.toast?.takeIf { it.isNotBlank() } ?: "当前不可报名")
                }
            }

            "watch" -> {
                val roomId = entrance.roomId.orEmpty()
                if (roomId.isNotBlank()) {
                    // The popup is dismissed only after a room with a non-blank id has been
                    // started.
                    ZalveNiaPrepareActivity.start(context, roomId)
                    dismiss()
                } else {
                    ToastUtils.showShort(entrance.toast?.takeIf { it.isNotBlank() } ?: "PK房间暂不可进入")
                }
            }

            else -> {
                // Covers "signed" and any unrecognized actionType.
                ToastUtils.showShort(entrance.toast?.takeIf { it.isNotBlank() } ?: "已报名，请等待主持人召集")
            }
        }
    }

    /**
     * Used only when the entry has no non-blank buttonText.
     */
    private fun getActionButtonText(entrance: NormalGamePelvoTroEntrance): String {
        return when (entrance.actionType) {
            "watch" -> "去围观PK"
            "signed" -> "已报名"
            else -> "报名参战"
        }
    }

    private fun applySlotStyle(
        view: TextView,
        selected: Boolean,
        enabled: Boolean,
        signed: Boolean
    ) {
        val radius = SizeUtils.dp2px(8f).toFloat()
        val strokeWidth = SizeUtils.dp2px(1f)
        view.background = GradientDrawable().apply {
            cornerRadius = radius
            // Selected takes precedence over enabled, so a selected signed slot uses the pink
            // style.
            when {
                selected -> {
                    setColor("#FFFFF1F4".toColorInt())
                    setStroke(strokeWidth, "#FFFF5A7A".toColorInt())
                }
                enabled -> {
                    setColor("#FFFFFFFF".toColorInt())
                    setStroke(strokeWidth, "#4DD7A08F".toColorInt())
                }
                else -> {
                    setColor("#FFF1ECE8".toColorInt())
                    setStroke(strokeWidth, "#1A000000".toColorInt())
                }
            }
        }
        // 根据选中、可选和已报名状态区分文字颜色与透明度。
        val textColor = when {
            selected -> "#FFFF3865"
            enabled -> "#FF6D5147"
            else -> "#9983726A"
        }
        view.setTextColor(textColor.toColorInt())
        // Only slots that are neither enabled, selected nor signed are dimmed, for example a
        // disabled slot in the signup phase or an unsigned slot when actionType is "signed".
        view.alpha = if (enabled || selected || signed) 1f else 0.58f
    }

}
