/*
 * Shows a centered popup with the base and additional rewards for one romantic level and lets the
 * user claim them. A caller passes the ids and level through setRewardParams before showing it;
 * onBeforeShow then asks the view model for the reward detail, while onViewCreated binds the
 * layout, sets up two horizontal lists and subscribes to the view model. The detail observer picks
 * the entry whose level equals cpLevel and fills the title, status labels, lists and a countdown
 * that updates once a minute. The confirm button requests the claim, and the claim result shows a
 * toast, may open PlatinumMomentDialog for silver users, and closes this popup, which also cancels
 * the countdown.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRomanticLevelRewardBinding
import com.lannevel.poros.databinding.ItemCpLevelRewardBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CpLevelRewardItemInfo
import com.lannevel.porostwo.bean.CpPlatinumMomentInfo
import com.lannevel.porostwo.bean.PlatinumMoment
import com.lannevel.porostwo.bean.RomanticRewardDetail
import com.lannevel.porostwo.business.cp.CPLevel
import com.lannevel.porostwo.business.mine.viewmodel.RomanticLevelRewardViewModel
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.base.ext.dpToPxInt

/**
 * 浪漫等级奖励弹窗
 */
class RomanticLevelRewardDialog(context: Context) : BaseDialog(context) {

    /**
     * Bound in onViewCreated; the observers and the countdown timer read it, so they must not run
     * before the content view exists.
     */
    private lateinit var binding: DialogRomanticLevelRewardBinding
    /**
     * Created together with the dialog, so the request in onBeforeShow can use it before any view
     * is bound.
     */
    private val viewModel: RomanticLevelRewardViewModel = createViewModel(RomanticLevelRewardViewModel::class.java)
    /**
     * Both adapters are created in setupRecyclerViews and are fed by the detail observer; the base
     * one uses the base icon background.
     */
    private lateinit var baseRewardAdapter: RewardAdapter
    private lateinit var additionalRewardAdapter: RewardAdapter
    // 奖励领取倒计时
    private var countDownTimer: CountDownTimer? = null

    // 通过 setRewardParams 传入的参数
    private var cpId: String? = null
    private var cpUserId: String? = null
    private var partnerUserId: String? = null
    private var cpSessionId: String? = null
    // 当前等级 用于匹配对应等级的奖励
    private var cpLevel: Int = 0

    /**
     * Set from the latest reward detail (romanticListType == 1) and read later by showClaimToast
     * when the claim result arrives.
     */
    private var isRomanticTypeOne: Boolean = false

    /**
     * Dims the screen behind the popup, closes it on an outside touch and centers it.
     */
    init {
        setBackgroundColor(Color.parseColor("#99000000"))
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_romantic_level_reward)
    }

    /**
     * Must be called before the popup is shown, because onBeforeShow and the confirm button send
     * these stored values; fields left unset stay null, and the level stays 0.
     */
    fun setRewardParams(cpUserId: String?, partnerUserId: String?, cpId: String?, cpSessionId: String?, cpLevel: Int) {
        this.cpUserId = cpUserId
        this.partnerUserId = partnerUserId
        this.cpId = cpId
        this.cpSessionId = cpSessionId
        this.cpLevel = cpLevel
    }

    // 显示前请求奖励详情
    override fun onBeforeShow(): Boolean {
        // The reply arrives through rewardDetail, which fills the views bound in onViewCreated.
        viewModel.getRomanticListRewardDetail(cpUserId, partnerUserId, cpId, cpSessionId, cpLevel)
        return super.onBeforeShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        // 关闭弹窗时取消倒计时
        countDownTimer?.cancel()
        // Cleared so that a later startCountDown does not cancel a timer that has already been
        // stopped.
        countDownTimer = null
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Lists and observers are set up after binding, because both use the bound views.
        binding = DialogRomanticLevelRewardBinding.bind(contentView)
        setupRecyclerViews()
        bindObservers()
    }

    private fun setupRecyclerViews() {
        binding.baseRewardList.addItemDecoration(BaseRewardItemDecoration())
        binding.baseRewardList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        baseRewardAdapter = RewardAdapter(true)
        binding.baseRewardList.adapter = baseRewardAdapter

        binding.additionRewardList.addItemDecoration(AdditionRewardItemDecoration())
        binding.additionRewardList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        additionalRewardAdapter = RewardAdapter(false)
        binding.additionRewardList.adapter = additionalRewardAdapter

        // Debounced so that quick repeated taps do not send several claim requests; the result
        // comes back through platinumMoment.
        binding.confirmBtn.setDebouncedClick {
            viewModel.getReward(cpUserId, partnerUserId, cpId, cpSessionId, cpLevel)
        }
    }

    private fun bindObservers() {
        viewModel.rewardDetail.observe(this) { rewardDetail ->
            isRomanticTypeOne = rewardDetail.romanticListType == 1
            // When no entry matches cpLevel, the detail is null: both labels fall back to status
            // 0, both lists become empty, the countdown is hidden and the title stays as it is.
            val currentLevelDetail = rewardDetail.romanticRewardDetailList?.find { it.level == cpLevel }

            currentLevelDetail?.let { detail ->
                updateTitleAndTips(detail.level)
            }

            // 根据奖励状态设置按钮
            setRewardStatus(binding.baseRewardStatus, currentLevelDetail?.baseRewardInfo?.rewardStatus ?: 0)
            // A missing reward info block counts as status 0, the unachieved label.
            setRewardStatus(binding.additionRewardStatus, currentLevelDetail?.additionalRewardInfo?.rewardStatus ?: 0)

            // A null list is replaced by an empty one inside the adapter.
            baseRewardAdapter.setRewardList(currentLevelDetail?.baseRewardInfo?.rewardList)
            additionalRewardAdapter.setRewardList(currentLevelDetail?.additionalRewardInfo?.rewardList)

            // Restarts the countdown on every new detail, replacing any timer already running.
            updateCountDown(currentLevelDetail)
        }

        // Fired after a successful claim; the toast and the optional follow-up dialog are shown
        // before this popup closes.
        viewModel.platinumMoment.observe(this) { rewardMomentInfo: CpPlatinumMomentInfo ->
            showClaimToast(rewardMomentInfo.toast)
            // 根据奖励内容弹出领奖弹窗
            showPlatinumMoment(rewardMomentInfo.platinumMoment)
            // Dismissing cancels the countdown in onDismiss.
            dismiss()
        }
    }

    private fun setRewardStatus(view: TextView, status: Int) {
        // Status 0 is unachieved, 1 is claimable and 2 is claimed; any other value leaves the
        // label's background and text as they were.
        when (status) {
            0 -> {
                view.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_rect_cp_reward_unachieved, null)
                view.text = "未达成"
            }
            1 -> {
                view.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_gradient_color_cp_level_reward, null)
                view.text = "可领取"
            }
            2 -> {
                view.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_rect_cp_reward_have_gotten, null)
                view.text = "已领取"
            }
        }
    }

    /**
     * 更新倒计时显示
     */
    private fun updateCountDown(detail: RomanticRewardDetail?) {
        // 服务器返回的是秒 将其转换为毫秒
        val deadLineSeconds = detail?.rewardDeadLine?.toLong() ?: 0L
        // The server value is in seconds; for example 7380 seconds becomes 7,380,000 ms.
        val deadLineMillis = deadLineSeconds * 1000L
        // A missing or non-positive deadline hides the icon and the text but keeps their space in
        // the layout.
        if (deadLineMillis > 0) {
            binding.icCountDown.setVisible()
            binding.rewardCountDown.setVisible()
            startCountDown(deadLineMillis)
        } else {
            binding.icCountDown.setInvisible()
            binding.rewardCountDown.setInvisible()
        }
    }

    /**
     * The title image is loaded only for a positive level; otherwise the previous image stays.
     */
    private fun updateTitleAndTips(level: Int) {
        if (level > 0) {
            val url = "https://static.example/cp_romantic/cp_reward_level_${level}.png"
            binding.icTitle.loadWithPlaceholder(url)
        }
        val userInfo = AccountUtil.getUserInfo()
        // With no user info or no cp info, the level counts as 0, so the tip can still show.
        val userCpLevel = userInfo?.only_cp_info?.cp_level ?: 0
        // The tip shows only for level 2 or 3, and only while the user's own cp level is below the
        // platinum level.
        if ((level == 2 || level == 3) && userCpLevel < CPLevel.PLATINUM_CP.level) {
            binding.tipsTv.setVisible()
        } else {
            binding.tipsTv.setGone()
        }
    }

    private fun showClaimToast(toast: String?) {
        // Uses the list type from the last reward detail, not from the claim result.
        val isTypeOne = isRomanticTypeOne
        val userInfo = AccountUtil.getUserInfo()
        val isSilver = userInfo?.only_cp_info?.cp_level == CPLevel.SILVER_CP.level
        // The server toast is used only for list type 1, a silver user and a non-empty toast; in
        // every other case a fixed success text is shown.
        if (isTypeOne && isSilver && !toast.isNullOrEmpty()) {
            ToastUtils.showShort(toast)
        } else {
            ToastUtils.showShort("领取成功")
        }
    }

    private fun showPlatinumMoment(platinumMoment: PlatinumMoment?) {
        val userInfo = AccountUtil.getUserInfo()
        // Users who are not at silver level never see the platinum moment dialog.
        val isSilver = userInfo?.only_cp_info?.cp_level == CPLevel.SILVER_CP.level
        if (!isSilver) {
            return
        }
        platinumMoment?.let {
            val content = platinumMoment.content
            val desc = platinumMoment.desc
            // Both texts must be non-empty; otherwise no dialog opens.
            if (!content.isNullOrEmpty() && !desc.isNullOrEmpty()) {
                PlatinumMomentDialog(context).apply {
                    setTexts(content, desc)
                    showPopupWindow()
                }
            }
        }
    }

    /**
     * 开始倒计时
     * @param deadLineMillis 倒计时时长 毫秒
     */
    private fun startCountDown(deadLineMillis: Long) {
        // 清理之前的倒计时
        countDownTimer?.cancel()
        // The timer keeps a reference to this dialog so it can write into its views; onDismiss
        // cancels it.
        countDownTimer = RewardCountDownTimer(deadLineMillis, this)
        countDownTimer?.start()
    }

    private fun formatCountDown(millisUntilFinished: Long): String {
        if (millisUntilFinished <= 0) {
            return "倒计时0时0分"
        }
        // Whole hours, rounded down: for 7,380,000 ms this gives 2.
        val hour = millisUntilFinished / (60 * 60 * 1000)
        // Whole minutes left after the hours: (7,380,000 − 7,200,000) / 60,000 = 3, so the text
        // reads 倒计时2时3分; seconds are dropped.
        val minute = (millisUntilFinished - hour * (60 * 60 * 1000)) / (60 * 1000)
        return "倒计时${hour}时${minute}分"
    }

    companion object {
        /**
         * 格式化奖励数量显示
         */
        fun formatRewardCount(rewardType: Int, rewardNum: Int): String {
            // An empty result makes the adapter hide the count badge.
            return when (rewardType) {
                1 -> "${rewardNum}个" // 按个显示
                2 -> "${rewardNum}天" // 按天显示
                else -> "" // 其他类型不显示
            }
        }
    }

    /**
     * Ticks every 60 seconds, so the displayed minutes change at most once a minute.
     */
    class RewardCountDownTimer(
        millisInFuture: Long,
        private val dialog: RomanticLevelRewardDialog
    ) : CountDownTimer(millisInFuture, 60 * 1000L) {
        /**
         * At the end the icon and text are hidden but keep their space.
         */
        override fun onFinish() {
            dialog.binding.rewardCountDown.setInvisible()
            dialog.binding.icCountDown.setInvisible()
        }

        /**
         * Writes the hour and minute text for the time left.
         */
        override fun onTick(millisUntilFinished: Long) {
            dialog.binding.rewardCountDown.text = dialog.formatCountDown(millisUntilFinished)
        }
    }

    /**
     * The flag only selects the icon background: true for the base reward list, false for the
     * additional list.
     */
    class RewardAdapter(private val isBaseAddition: Boolean) :
        RecyclerView.Adapter<RewardAdapter.RewardViewHolder>() {

        /**
         * Replaced as a whole by setRewardList and never changed in place.
         */
        private var rewardList: List<CpLevelRewardItemInfo> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
            val binding = ItemCpLevelRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RewardViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
            val rewardItemInfo = rewardList[position]
            val resources = holder.itemView.context.resources
            if (isBaseAddition) {
                holder.iconIv.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_rect_cp_level_reward_base, null)
            } else {
                holder.iconIv.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_rect_cp_level_reward_addition, null)
            }
            // Reward type 3 gets its own text color; every other type uses the default purple.
            if (rewardItemInfo.rewardType == 3) {
                holder.descTv.setTextColor(ResourcesCompat.getColor(resources, R.color.purple_bd06ea, null))
            } else {
                holder.descTv.setTextColor(ResourcesCompat.getColor(resources, R.color.purple_6F4480, null))
            }
            holder.descTv.text = rewardItemInfo.rewardName
            holder.iconIv.loadWithPlaceholder(rewardItemInfo.image)
            val rewardCountText = formatRewardCount(rewardItemInfo.rewardType, rewardItemInfo.rewardNum)
            // Only types 1 and 2 produce a count, so other types hide the badge.
            if(rewardCountText.isEmpty()) {
                holder.redTv.setGone()
            } else {
                holder.redTv.setVisible()
                holder.redTv.text = rewardCountText
            }
        }

        override fun getItemCount(): Int {
            return rewardList.size
        }

        fun setRewardList(rewardList: List<CpLevelRewardItemInfo>?) {
            // Redraws the whole list, since the new list can differ in size and content.
            this.rewardList = rewardList ?: ArrayList()
            notifyDataSetChanged()
        }

        inner class RewardViewHolder(itemBinding: ItemCpLevelRewardBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val iconIv = itemBinding.icon
            val descTv = itemBinding.desc
            val redTv = itemBinding.redTv
        }
    }

    /**
     * Adds 12 dp on both sides of each item, so neighbours are 24 dp apart and the list edges get
     * 12 dp.
     */
    class BaseRewardItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(12.dpToPxInt(), 0, 12.dpToPxInt(), 0)
        }
    }

    /**
     * Uses the same 12 dp spacing as the base list.
     */
    class AdditionRewardItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(12.dpToPxInt(), 0, 12.dpToPxInt(), 0)
        }
    }
}
