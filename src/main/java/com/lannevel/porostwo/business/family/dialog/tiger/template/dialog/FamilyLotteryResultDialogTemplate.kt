/*
 * Shows a centered lottery result dialog that tapping outside does not close. bindLottery loads
 * the lucky user's avatar, sets the coin text and chooses a display. With one participant, the
 * winner's name shows at once. With several, a non-swipeable banner cycles through their avatars
 * and updates the name on each page, then after autoScrollDelay it stops and reveals the lucky
 * user's avatar and name. The banner is configured in onViewCreated, so bindLottery has to come
 * after the content view exists.
 */
package com.lannevel.porostwo.business.family.dialog.tiger.template.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.im.kit.bean.FamilyLotteryBean
import com.lannevel.im.kit.bean.FamilyLotteryUserInfoBean
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyLotteryResultTemplateBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.DepthPageTransformer

class FamilyLotteryResultDialogTemplate(context: Context) : BaseDialog(context) {

    lateinit var mBinding: DialogFamilyLotteryResultTemplateBinding
    private var lotteryBean: FamilyLotteryBean? = null
    /**
     * Milliseconds the banner shuffles before settling on the winner, here 3.2 s.
     */
    private val autoScrollDelay = 3200L
    private val pageDuration = 800L

    init {
        setPopupGravity(Gravity.CENTER)
        // Color 0 leaves the backdrop fully transparent.
        setBackgroundColor(0)
        setContentView(R.layout.dialog_family_lottery_result_template)
        setOutSideDismiss(false)

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyLotteryResultTemplateBinding.bind(contentView)
        mBinding.ivClose.setDebouncedClick {
            dismiss()
        }
        setupBanner()
    }

    private fun setupBanner() {
        // Swiping is off, so pages change only through auto-play.
        mBinding.headerBanner.setUserInputEnabled(false)
        mBinding.headerBanner.addBannerLifecycleObserver(this)
            .setPageTransformer(DepthPageTransformer())
        // The 50 passed here sets how quickly each page change animates, giving a fast shuffle.
        mBinding.headerBanner.setScrollTime(50)
        mBinding.headerBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the name label in step with the page shown; nothing changes while no list
                // is bound.
                lotteryBean?.lottery_user_list?.takeIf { it.isNotEmpty() }?.let {
                    mBinding.userName.text = it[position]?.nick_name
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun setupLuckyAvatar() {
        // Loaded up front even though the shuffle branch hides this view until the reveal.
        val lucky = lotteryBean?.lucky_user_info!!
        mBinding.girlAvatarView1.loadCroppedWithPlaceholder(lucky.avatar_url)
    }

    private fun showWinners() {

        val list = lotteryBean?.lottery_user_list
        // With a null or empty list neither branch runs, so no name is shown; only the avatar and
        // coins appear.
        if (!list.isNullOrEmpty()) {

            // A single participant skips the shuffle entirely.
            if (list.count() <= 1) {
                showSingleWinner()
            } else {
                // Hidden so the banner avatars are visible while they cycle.
                mBinding.girlAvatarView1.visibility = View.GONE
                // Null entries are dropped before reaching the banner.
                val adapter = LotteryUserAdapter(list.filterNotNull())
                mBinding.headerBanner.setAdapter(adapter)
                adapter.notifyDataSetChanged()
                mBinding.headerBanner.start()

                // Stop scrolling and settle on the lucky user after the delay.
                mBinding.headerBanner.postDelayed({
                    showSingleWinner()
                    mBinding.headerBanner.stop()
                }, autoScrollDelay)
            }
        }

    }

    /**
     * Reveals the lucky avatar and overwrites any name the page listener set.
     */
    private fun showSingleWinner() {
        val winner = lotteryBean?.lucky_user_info!!
        mBinding.girlAvatarView1.visibility = View.VISIBLE
        mBinding.userName.text = winner.nick_name
    }


    /**
     * Null means the dialog closes without a dismiss animation.
     */
    override fun onCreateDismissAnimation(): Animation? {
        return null
    }

    fun bindLottery(bean: FamilyLotteryBean?) {
        // A null bean is ignored, and any earlier bean stays bound.
        if (bean == null) return
        lotteryBean = bean

        setupLuckyAvatar()
        showWinners()
        // An add_coin of 100 reads "100金币".
        mBinding.addCoinView.text = "${lotteryBean?.add_coin}金币"
    }

    inner class LotteryUserAdapter(datas: List<FamilyLotteryUserInfoBean>?) :
        BannerAdapter<FamilyLotteryUserInfoBean, LotteryUserAdapter.AvatarHolder>(datas) {

            override fun onBindView(
                holder: AvatarHolder?,
                bean: FamilyLotteryUserInfoBean?,
                position: Int,
                size: Int
            ) {
                holder ?: return
                // Each page loads the avatar URL of its own participant.
                if (holder.imageView.context != null) {
                    holder.imageView.loadCroppedWithPlaceholder(bean?.avatar_url)
                }

            }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): AvatarHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // FIT_CENTER scales the whole avatar to fit within the full-size page.
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            return AvatarHolder(image)
        }

        inner class AvatarHolder(val imageView: ImageView) :
            RecyclerView.ViewHolder(imageView)
    }

}
