/*
 * Centered dialog that fetches the user's CP benefit tasks and lists each task with its rewards.
 * onViewCreated binds the layout, wires the confirm button and starts loadBenefits, which shows a
 * spinner until the request ends. If tasks exist they are rendered into the scroll container. If
 * there are none, the user info is refreshed and the dialog then closes itself. When an anchor
 * view is given, the show and dismiss animations grow out of and shrink back into that view's
 * center.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpBenefitsBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CpBenefitTaskStatusBean
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImageDefault
import com.lannevel.porostwo.widgets.setClickListener
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.RequestExtensions

class CpBenefitsDialog(
    context: Context,
    private val anchorView: View? = null,
    private val onConfirmClick: () -> Unit = {},
) : BaseDialog(context) {

    // Assigned in onViewCreated; the network callbacks test isInitialized before touching it.
    private lateinit var binding: DialogCpBenefitsBinding

    init {
        setContentView(R.layout.dialog_cp_benefits)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)
        setOutSideDismiss(true)
    }

    // Hides the list and footer and shows the spinner, so only the loading state is visible until
    // a callback runs.
    private fun loadBenefits() {
        binding.progressBar.setVisibility(View.VISIBLE)
        binding.svTaskContainer.setVisibility(View.GONE)
        binding.tvFooterTip.setVisibility(View.GONE)
        RequestExtensions.toObservable(ApiClient.Api.request(ApiEndpoints.cpBenefitsTaskUrl()))
                .observeOnMain()
                .subscribe(object : ObjectObserver<CpBenefitTaskStatusBean>() {
                    override fun success(result: CpBenefitTaskStatusBean) {

                        if (::binding.isInitialized.not()) {
                            return
                        }

                        // A null hasBenefitTask is handled like false.
                        if (result.hasBenefitTask == true) {
                            binding.progressBar.setVisibility(View.GONE)
                            binding.svTaskContainer.setVisibility(View.VISIBLE)
                            binding.tvFooterTip.setVisibility(View.VISIBLE)
                            renderTasks(result)
                        } else {
                            // The dialog closes only after the user-info refresh calls back, so
                            // the spinner stays up until then.
                            AccountUtil.fetchUserInfo { dismiss() }
                        }
                    }

                    // A failed request does not render anything; it only swaps the spinner for the
                    // container, which keeps whatever rows it already held.
                    override fun failed(result: CpBenefitTaskStatusBean) {
                        if (::binding.isInitialized) {
                                binding.progressBar.setVisibility(View.GONE)
                                binding.svTaskContainer.setVisibility(View.VISIBLE)
                                binding.tvFooterTip.setVisibility(View.VISIBLE)
                        }
                    }
                })
    }

    private fun renderTasks(body: CpBenefitTaskStatusBean) {
        // Clearing first stops a second load from adding duplicate rows; a null task list leaves
        // the container empty.
        binding.llTaskContainer.removeAllViews()
        val tasks = body.tasks ?: return
        val inflater = LayoutInflater.from(context)

        tasks.forEach { task ->
            val taskView = inflater.inflate(R.layout.item_cp_benefit_task, binding.llTaskContainer, false)
            val tvTitle = taskView.findViewById<TextView>(R.id.tv_task_title)
            val llRewards = taskView.findViewById<LinearLayout>(R.id.ll_rewards)

            // Task title
            tvTitle.text = task.title?:""

            // Rewards
            val rewards = task.rewards ?: emptyList()
            rewards.forEach { reward ->
                val rewardView = inflater.inflate(R.layout.item_cp_benefit_reward, llRewards, false)
                val ivIcon = rewardView.findViewById<ImageView>(R.id.iv_reward_icon)
                val tvName = rewardView.findViewById<TextView>(R.id.tv_reward_name)

                tvName.text = reward.name?:""

                // A null or empty icon URL falls back to the bundled gift-box image.
                if (!reward.icon.isNullOrEmpty()) {
                    ivIcon.loadImageDefault(reward.icon)
                } else {
                    ivIcon.setImageResource(R.mipmap.ic_reward_gift_box)
                }

                llRewards.addView(rewardView)
            }

            binding.llTaskContainer.addView(taskView)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        binding = DialogCpBenefitsBinding.bind(contentView)
        // The dialog is dismissed before onConfirmClick runs.
        binding.btnKnow.setClickListener {
            dismiss()
            onConfirmClick.invoke()
        }

        loadBenefits()
    }

    override fun onCreateShowAnimation(): Animation? {
        // Without an anchor the base class's default show animation is used.
        val anchor = anchorView ?: return super.onCreateShowAnimation()

        val loc = intArrayOf(0, 0)
        anchor.getLocationOnScreen(loc)

        val cLoc = intArrayOf(0, 0)
        getContentView().getLocationOnScreen(cLoc)

        // The pivot is the anchor's center relative to the content view. Example: anchor at screen
        // (300, 800), size 100×40, content at (40, 200) gives pivotX = 260 + 50 = 310 and pivotY =
        // 600 + 20 = 620.
        val pivotX = (loc[0] - cLoc[0]) + anchor.width / 2f
        val pivotY = (loc[1] - cLoc[1]) + anchor.height / 2f

        // Passing true makes the scale and the fade share the set's interpolator.
        val set = AnimationSet(true)
        
        // Scale from 0 to 1.0
        val scale = ScaleAnimation(
            0f, 1f,
            0f, 1f,
            Animation.ABSOLUTE, pivotX,
            Animation.ABSOLUTE, pivotY
        )
        
        // Alpha from 0 to 1
        val alpha = AlphaAnimation(0f, 1f)
        
        set.addAnimation(scale)
        set.addAnimation(alpha)
        // Both parts last 300 ms, and the decelerate curve slows the growth as it reaches full
        // size.
        set.duration = 300
        set.interpolator = DecelerateInterpolator()
        
        return set
    }

    override fun onCreateDismissAnimation(): Animation? {
        // Mirrors the show animation with the same pivot calculation, shrinking and fading out
        // instead.
        val anchor = anchorView ?: return super.onCreateDismissAnimation()

        val loc = intArrayOf(0, 0)
        anchor.getLocationOnScreen(loc)

        val cLoc = intArrayOf(0, 0)
        getContentView().getLocationOnScreen(cLoc)

        val pivotX = (loc[0] - cLoc[0]) + anchor.width / 2f
        val pivotY = (loc[1] - cLoc[1]) + anchor.height / 2f

        val set = AnimationSet(true)
        
        // Scale from 1.0 to 0
        val scale = ScaleAnimation(
            1f, 0f,
            1f, 0f,
            Animation.ABSOLUTE, pivotX,
            Animation.ABSOLUTE, pivotY
        )
        
        // Alpha from 1 to 0
        val alpha = AlphaAnimation(1f, 0f)
        
        set.addAnimation(scale)
        set.addAnimation(alpha)
        set.duration = 300
        // The accelerate curve makes the shrink speed up as the dialog closes.
        set.interpolator = AccelerateInterpolator()
        
        return set
    }
}
