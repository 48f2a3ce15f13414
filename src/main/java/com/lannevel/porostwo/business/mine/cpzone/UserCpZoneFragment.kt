/*
 * Shows the anniversary card of a CP zone page and runs a one-second countdown toward the next
 * anniversary. The CpZoneViewModel from the host activity pushes AnniversaryInfo through LiveData,
 * and each emission rebuilds the card. One of three layouts is picked: the anniversary day itself,
 * a letter already written by me, or no letter yet. A single RxJava interval, held in
 * countdownDisposable, drives the countdown text. It is replaced on every update and disposed on
 * the anniversary day and in onDestroyView. Scrolling the page past the touch slop toggles a
 * shared header-visibility flag.
 */
package com.lannevel.porostwo.business.mine.cpzone

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.FragmentUserCpZoneBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CPZoneInfoBean
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.applyTopMargin
import com.lannevel.porostwo.utils.subscribeNext
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.RoomViewModel
import common.appViewModel
import com.lannevel.base.ext.lazyNone
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class UserCpZoneFragment: BaseFragment<FragmentUserCpZoneBinding>() {

    companion object {
        /**
         * Packs targetId into the arguments bundle under "target_user_id".
         */
        fun newInstance(targetId: String): UserCpZoneFragment {
            return UserCpZoneFragment().apply {
                arguments = Bundle().apply {
                    putString("target_user_id", targetId)
                }
            }
        }
    }

    /**
     * Resolved on first use by casting context to BaseActivity, so the host must be a BaseActivity
     * or the cast throws; accessing it before attach fails too.
     */
    private val viewModel: CpZoneViewModel by lazyNone {
        (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java)
    }

    override fun getPageName() = "p_user_cp_zone"

    /**
     * The live countdown subscription, if any; kept so a newer update or view destruction can stop
     * the previous timer.
     */
    private var countdownDisposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cpZoneStep.binding.clHead.setBackgroundColor(Color.TRANSPARENT)

        binding.cpZoneMemDay.binding.clHead.setBackgroundColor(Color.TRANSPARENT)

        // Each emission redraws the whole card, so repeated values reset buttons, texts and the
        // timer.
        viewModel.anniversaryInfo.observe(viewLifecycleOwner) {
            updateAnniversaryView(it)
        }

        // Only moves larger than the touch slop count: with a slop of 8 px, scrolling down 10 px
        // hides the header, scrolling up 10 px shows it, and a 5 px move changes nothing.
        binding.nsScroll.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY - oldScrollY > ViewConfiguration.get(requireContext()).scaledTouchSlop) {
                //不在可视区域
                appViewModel.headerVisibleData().postValue(false)
            }

            if (scrollY - oldScrollY < - ViewConfiguration.get(requireContext()).scaledTouchSlop) {
                appViewModel.headerVisibleData().postValue(true)
            }
        })
    }

    /**
     * Picks the card layout from isAnniversaryDay and isMeWriteLetter, then starts the timer only
     * when the anniversary is still ahead.
     */
    private fun updateAnniversaryView(item: CPZoneInfoBean.AnniversaryInfo) {
        binding.memDayLayout.setVisible()

        binding.ivMemDay.loadWithPlaceholder(item.icon ?: "")
        // Unknown type codes give an empty name, which is spliced into the texts below as is.
        val memDayName = anniversaryTypeName(item.anniversaryType)
        val otherName = item.cpName ?: ""

        if (item.isAnniversaryDay) {
            binding.tvTimeCountDown.setGone()
            // Stops any timer left from an earlier non-anniversary update so it cannot overwrite
            // the hidden countdown text.
            countdownDisposable.disposeQuietly()
            countdownDisposable = null
            binding.tvMemDayBtn.setVisible()
            binding.tvMemDayBtn.applyTopMargin(dpToPxInt(8))

            binding.tvTimeState.setGone()
            binding.tvTimeDesc.text = "我们的${memDayName}纪念日，一起度过？"
            binding.tvMemDayBtn.text = "邀请Ta"
            binding.tvMemDayBtn.setClickListener {
                AppRouter.routeToCpSpace("cp_space")
            }

        } else {
            binding.tvTimeCountDown.setVisible()

            if (item.isMeWriteLetter) {
                binding.tvMemDayBtn.setGone()
                binding.tvTimeState.setVisible()

                binding.tvTimeDesc.text = "距离我和${otherName}的${memDayName}纪念日"
                binding.tvTimeState.text = if(item.isOtherWriteLetter) "${otherName}已写信，当天可查看" else "${otherName}还没有写信哦~"

            } else {
                binding.tvMemDayBtn.setVisible()
                binding.tvMemDayBtn.applyTopMargin(dpToPxInt(4))

                binding.tvTimeState.setGone()

                binding.tvTimeDesc.text = "距离我和${otherName}的${memDayName}纪念日"
                binding.tvMemDayBtn.text = "给Ta写信"
                binding.tvMemDayBtn.setClickListener {
                    AppRouter.routeToWriteLetter(anniversaryType = "${item.anniversaryType}", source = "cp_space")
                }
            }

            // Nothing is started for zero or negative values, so tvTimeCountDown keeps its
            // previous text while staying visible.
            item.countdown.toLong().let { countdown ->
                if (countdown > 0L) {
                    // For countdown = 3 it shows 3, then 2, 1 and finally 00:00:00 after three
                    // seconds.
                    binding.tvTimeCountDown.text = DateUtils.formatHms(countdown)
                    // Disposing first keeps a single timer running when updates arrive in quick
                    // succession.
                    countdownDisposable.disposeQuietly()
                    countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                        .take(countdown)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeNext {
                            // interval emits 0 up to countdown-1, each one second later, so the
                            // last tick always lands here.
                            if (it == countdown - 1) {
                                //结束了
                                binding.tvTimeCountDown.text = "00:00:00"
                                // On that last tick, 0 is posted to roomExitData of the
                                // application-wide RoomViewModel.
                                PorosApplication.instance.getViewModel(RoomViewModel::class.java).roomExitData().postValue(0)
                            } else {
                                // Because it is below countdown, this is countdown-it-1; for
                                // countdown 5 and it 1 that leaves 3.
                                binding.tvTimeCountDown.text = DateUtils.formatHms(abs(it - countdown) - 1)
                            }
                        }
                }
            }
        }

        // Rebound on every update, so the help link always follows the latest h5Url, falling back
        // to an empty string when null.
        binding.tvMemDayHelp.setClickListener {
            //纪念日解释
            AppRouter.routeToWebViewWithSource(item.h5Url ?: "", needUserInfo = false, useCustomTitle = true, "reCall")
        }
    }

    /**
     * Maps anniversary codes 1 through 5 to their display names.
     */
    private fun anniversaryTypeName(type: Int) : String {
        return when(type) {
            1 -> "满月"
            2 -> "双月"
            3 -> "百天"
            4 -> "半年"
            5 -> "周年"
            else -> ""
        }
    }

    /**
     * Stops the timer so later ticks no longer write to this view's binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countdownDisposable?.disposeQuietly()
        countdownDisposable = null
    }
}
