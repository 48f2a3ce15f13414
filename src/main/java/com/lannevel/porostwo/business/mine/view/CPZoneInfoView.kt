/*
 * A FrameLayout that shows a CP zone's anniversary card, a letter shortcut and a romantic-list
 * entrance. The binding is inflated when the view is built. The init block then wires the entrance
 * click and observes two LiveData streams of the CpZoneViewModel taken from the hosting
 * BaseActivity. Each anniversary emission rebuilds the card and may start a one-second countdown,
 * whose disposable is shared between renders and disposed on detach. Zone-info emissions fill
 * cpTagId, which onMainAction pairs with the caller-set targetUserId.
 */
package com.lannevel.porostwo.business.mine.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ViewCpZoneUserInfoBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CPZoneInfoBean
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.RomanceTaskHelper
import com.lannevel.porostwo.utils.applyTopMargin
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setMargins
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.subscribeNext
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import schedulers.SchedulerProvider
import reactive.ApiCall

class CPZoneInfoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Lazy, and first read through getCpViewModel during init; the cast in createViewModel throws
     * if the context is not a BaseActivity.
     */
    private val viewModel = AppUtils.lazyNone { createViewModel(context) }
    /**
     * Set by the host; onMainAction compares it with the signed-in user's id and shows a toast
     * when it is empty.
     */
    var targetUserId = ""
    /**
     * Stays empty until the first zone-info emission, so the reported target_tag_id can end with a
     * bare underscore.
     */
    private var cpTagId = ""
    private val binding = ViewCpZoneUserInfoBinding.inflate(LayoutInflater.from(context), this, true)


    private fun createViewModel(context: Context): CpZoneViewModel {
        return (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java)
    }

    private fun observeCpViewModel() {
        // Without a LifecycleOwner context nothing is observed and the card is never filled in.
        val owner = context as? LifecycleOwner ?: return
        getCpViewModel().getAnniversaryInfo().observe(owner, ::onAnniversaryInfoChanged)

        getCpViewModel().getZoneInfo().observe(owner, ::bindRomanticEntrance)
    }


    private fun onAnniversaryInfoChanged(anniversaryInfo: CPZoneInfoBean.AnniversaryInfo) {
        renderAnniversary(anniversaryInfo)
        // On the anniversary day the CP info is also reloaded after the card is rendered.
        if (anniversaryInfo.isAnniversaryDay) {
            getCpViewModel().loadOnlyCpInfo()
        }
    }

    private fun bindRomanticEntrance(data: CPZoneInfoBean) {
        binding.ivRomanticEnter.isVisible = data.hasRomanticListEntrance
        // A missing cpInfo leaves cpTagId empty.
        cpTagId = data.cpInfo?.cp_user_id.orEmpty()
        binding.ivLetter.setVisibleOrGone(data.isAnniversaryTest)
        // The listener is replaced on every emission; a missing anniversaryInfo sends type "0".
        binding.ivLetter.setClickListener {
            AppRouter.routeToWriteLetter(
                anniversaryType = "${data.anniversaryInfo?.anniversaryType ?: 0}",
                source = "cp_space"
            )
        }
    }

    /**
     * Types 1 to 5 map to labels; any other value gives an empty label, so the description text
     * simply has no type word in it.
     */
    private fun anniversaryTypeLabel(type: Int): String {
        return when (type) {
            1 -> "满月"
            2 -> "双月"
            3 -> "百天"
            4 -> "半年"
            5 -> "周年"
            else -> ""
        }
    }

    /**
     * Holds at most one running countdown. It is disposed before a new one starts, when the
     * anniversary day arrives, and on detach.
     */
    private var countdownDisposable: Disposable? = null

    private fun renderAnniversary(anniversaryInfo: CPZoneInfoBean.AnniversaryInfo) {
        binding.memDayLayout.setVisible()
        binding.ivMemDay.loadWithPlaceholder(anniversaryInfo.icon ?: "")
        val type = anniversaryTypeLabel(anniversaryInfo.anniversaryType)
        val name = anniversaryInfo.cpName.orEmpty()
        if (anniversaryInfo.isAnniversaryDay) {
            // On the day itself any running countdown is stopped and hidden, and the button
            // invites the partner instead.
            binding.tvTimeCountDown.setGone()
            countdownDisposable.disposeQuietly()
            binding.tvMemDayBtn.setVisible()
            binding.tvMemDayBtn.applyTopMargin(DimensionUtils.dpToPxInt(8))
            binding.tvTimeState.setGone()
            binding.tvTimeDesc.text = "我们的${type}纪念日，一起度过？"
            binding.tvMemDayBtn.text = "邀请Ta"
            binding.tvMemDayBtn.setClickListener {
                AppRouter.routeToLanvaNo("cp_space")
            }
        } else {
            binding.tvTimeCountDown.setVisible()
            if (anniversaryInfo.isMeWriteLetter) {
                binding.tvMemDayBtn.setGone()
                binding.tvTimeState.setVisible()
                binding.tvTimeDesc.text = "距离我和${name}的${type}纪念日"
                binding.tvTimeState.text = "${name}还没有写信哦~"
                if (anniversaryInfo.isOtherWriteLetter) {
                    binding.tvTimeState.text = "${name}已写信，当天可查看"
                }
            } else {
                binding.tvMemDayBtn.setVisible()
                binding.tvMemDayBtn.applyTopMargin(DimensionUtils.dpToPxInt(4))
                binding.tvTimeState.setGone()
                binding.tvTimeDesc.text = "距离我和${name}的${type}纪念日"
                binding.tvMemDayBtn.text = "给Ta写信"
                binding.tvMemDayBtn.setClickListener {
                    AppRouter.routeToWriteLetter(
                        anniversaryType = "${anniversaryInfo.anniversaryType}", source = "cp_space"
                    )
                }
            }
            val countdown = anniversaryInfo.countdown
            // A countdown of zero or less starts no timer and leaves tvTimeCountDown showing its
            // previous text.
            if (countdown > 0) {
                binding.tvTimeCountDown.text = DateUtils.formatHms(countdown.toLong())
                countdownDisposable.disposeQuietly()
                // interval emits 0, 1, 2 and so on, and take(countdown) stops it after countdown
                // ticks, so the last value is countdown - 1.
                countdownDisposable = ApiCall.interval(1, TimeUnit.SECONDS)
                    .take(countdown.toLong()).observeOn(SchedulerProvider.mainThread()).subscribeNext {
                        // Worked example: countdown = 3 shows 3 at first, then 2 after 1s and 1
                        // after 2s. The final tick at 3s shows 00:00:00 and signals that the
                        // countdown finished.
                        if (it == countdown - 1L) {
                            // 倒计时结束
                            binding.tvTimeCountDown.text = "00:00:00"
                            // Tells app-wide observers of RoomViewModel that the countdown ended;
                            // the posted value is always 0.
                            PorosApplication.instance.getViewModel(RoomViewModel::class.java).getCountdownFinished().postValue(0)
                        } else {
                            // Because it < countdown here, abs(it - countdown) - 1 equals
                            // countdown - it - 1, which is the seconds left after this tick.
                            binding.tvTimeCountDown.text =
                                DateUtils.formatHms(kotlin.math.abs(it - countdown) - 1L)
                        }
                    }
            }
        }
        // Rebound on every render; a null h5Url is passed on as an empty string.
        binding.tvMemDayHelp.setClickListener {
            AppRouter.routeToWebViewWithSource(
                anniversaryInfo.h5Url ?: "", false, true,
                "reCall"
            )
        }
    }

    /**
     * 特权引导
     */
    fun showPrivilegeGuide(isShow: Boolean, userLevel: Int = -1) {
        binding.ivPrivilegeGuide.setVisibleOrGone(isShow)
        if (isShow) {
            // Bounces the guide up 20 px and back. A repeatCount of 5 gives six runs of 1000 ms
            // each, so about six seconds in total.
            val animator = ObjectAnimator.ofFloat(
                binding.ivPrivilegeGuide,
                "translationY",
                0f,
                -20f,
                0f
            )
            animator.duration = 1000
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.repeatCount = 5
            animator.start()
        }

        // userLevel is used only as the right margin; the default of -1 leaves the margin
        // unchanged.
        if (isShow && userLevel != -1) {
            binding.ivPrivilegeGuide.setMargins(right = userLevel)
        }
    }

    // 主操作事件
    private fun onMainAction() {
        // On my own zone the romance task dialog is dismissed, "cp_space" is recorded as the
        // main-page source, and the app routes home and finishes the activity. A non-Activity
        // context only records the source.
        if (targetUserId == AccountUtil.getUserIdOrEmpty()) {
            RomanceTaskHelper.dismissDialog()
            AppUtils.getAppViewModel().getMainPageSource().postValue("cp_space")
            val context = context
            if (context is Activity) {
                AppRouter.routeToHome(context)
                context.finish()
            }
        } else {
            // targetUserId为空的时候弹吐司
            if (targetUserId.isEmpty()) {
                // The list cannot be opened without a target user.
                ToastUtils.showShort("数据异常")
                return
            }
            // else跳转
            AppRouter.routeToCpRomanticListInfo(targetUserId, cpTagId)
            // The exposure event is reported after routing, with the tag built as
            // targetUserId_cpTagId.
            EventReporter.report(
                "all_cp_romantic_list_exposure", mapOf(
                    "page_type" to "main_page",
                    "target_tag_id" to "${targetUserId}_${cpTagId}",
                    "enter_path" to "cp_spase"
                )
            )
        }
    }


    private fun getCpViewModel(): CpZoneViewModel {
        return viewModel.value
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer so it no longer writes to a detached view or posts the finished signal.
        countdownDisposable.disposeQuietly()
    }

    /**
     * Property initializers and this block run in declaration order, so this block must stay after
     * the binding field; otherwise binding would still be null when the click is wired.
     */
    init {
        // 主操作事件
        binding.ivRomanticEnter.setClickListener { onMainAction() }
        observeCpViewModel()
    }

}
