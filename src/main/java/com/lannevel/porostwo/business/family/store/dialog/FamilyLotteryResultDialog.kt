/*
 * Shows a family lottery result in a centered, transparent dialog that outside taps don't close.
 * showResult stores the bean, preloads the lucky user's avatar and runs showWinners. With more
 * than one entry, a banner spins through the winners' avatars for bannerDelay, then
 * showSingleWinner shows the lucky user's avatar and name. nameDelay later it plays an SVGA
 * animation whose image is replaced by a drawable chosen by the multiplier. With one entry it goes
 * straight to showSingleWinner.
 */
package com.lannevel.porostwo.business.family.store.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.im.kit.bean.FamilyLotteryBean
import com.lannevel.im.kit.bean.FamilyLotteryUserInfoBean
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyLotteryResultBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder as loadCropped
import com.lannevel.porostwo.widgets.setClickListener as clickWithTrigger
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.DepthPageTransformer

class FamilyLotteryResultDialog(context: Context) : BaseDialog(context) {

    init {
        setPopupGravity(Gravity.CENTER)
        setBackgroundColor(Color.TRANSPARENT)
        setContentView(R.layout.dialog_family_lottery_result)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyLotteryResultBinding.bind(contentView)
        mBinding.closeBtnView.clickWithTrigger { onCloseClick(it) }
        setupBanner()
    }

    lateinit var mBinding: DialogFamilyLotteryResultBinding

    private var lotteryBean: FamilyLotteryBean? = null

    //=============================多排轮播动画==============================
    private val bannerDelay = 4000L - 800L
    /**
     * bannerDelay's 3200 ms of banner plus this 800 ms name delay put the win animation 4000 ms
     * after the banner starts.
     */
    private val nameDelay = 800L

    override fun onCreateDismissAnimation(): Animation? {
        return null
    }


    private fun setupBanner() {
        // Users can't swipe the banner, so pages move only while it is started.
        mBinding.headerBanner.setUserInputEnabled(false)
        mBinding.headerBanner.addBannerLifecycleObserver(this).setPageTransformer(DepthPageTransformer())
        mBinding.headerBanner.setScrollTime(50)

        mBinding.headerBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Nothing changes before showResult has stored a bean, or when the list holds no
                // non-null entries.
                val bean = lotteryBean ?: return
                val luckyUserList = bean.lottery_user_list?.filterNotNull()
                if (luckyUserList.isNullOrEmpty()) {
                    return
                }
                // The position indexes the non-null entries of lottery_user_list, the same list given to the banner
                // adapter, so names match avatars.
                mBinding.userName.text = luckyUserList[position].nick_name

            }
        })
    }

    private fun playWinAnimation() {
        val imageView = mBinding.svgaAnim
        BsSvgaAninDialog.loadSvga(imageView, "family_lottery_multi") { view, entity ->
            val activity = context ?: return@loadSvga
            // The drawable is built only while the dialog's context, used as an activity, is
            // neither finishing nor destroyed.
            if (!activity.isFinishing && !activity.isDestroyed) {
                val dynamicEntity = SVGADynamicEntity()
                // The multiplier drawable replaces the animation's image keyed img_271, and loops
                // = 1 plays it once.
                dynamicEntity.setDynamicImage(
                    BitmapFactory.decodeResource(activity.resources, getMultiResId())!!,
                    "img_271"
                )
                val drawable = SVGADrawable(entity, dynamicEntity)
                view.setImageDrawable(drawable)
                view.loops = 1
                view.startAnimation()
            }
        }
    }

    private fun getMultiResId(): Int {
        // Multipliers 2 to 5 pick the matching drawable; null or any other value, say 7, falls
        // back to show_lottery_1.
        return when (lotteryBean?.multi) {
            2 -> R.drawable.show_lottery_2
            3 -> R.drawable.show_lottery_3
            4 -> R.drawable.show_lottery_4
            5 -> R.drawable.show_lottery_5
            else -> R.drawable.show_lottery_1
        }
    }

    private fun showSingleWinner() {
        // lucky_user_info must be present, because the !! throws otherwise.
        val luckyUser = lotteryBean?.lucky_user_info!!
        mBinding.girlAvatarView1.visibility = View.VISIBLE
        mBinding.userName.text = luckyUser.nick_name
        mBinding.userName.postDelayed({
            playWinAnimation()
        }, nameDelay)


    }

    private fun loadWinnerAvatar() {
        val luckyUser = lotteryBean?.lucky_user_info!!
        // The avatar is loaded before showWinners, so it is ready whether it stays visible or is
        // revealed after the banner.
        mBinding.girlAvatarView1.loadCropped(luckyUser.avatar_url)
    }


    private fun showWinners() {
        val luckyUserList = lotteryBean?.lottery_user_list
        // A null or empty list shows neither a name nor the animation.
        if (luckyUserList.isNullOrEmpty()) return
        // size counts null entries but the adapter gets only non-null ones, so [a, null] takes the
        // banner path with one avatar.
        if (luckyUserList.size > 1) {
            mBinding.girlAvatarView1.visibility = View.GONE
            val adapter = LuckyUserBannerAdapter(
                luckyUserList.filterNotNull()
            )
            mBinding.headerBanner.setAdapter(adapter)
            adapter.notifyDataSetChanged()
            mBinding.headerBanner.start()

            // After 3200 ms the lucky user is shown and the banner stops; the name comes from
            // lucky_user_info, not from the banner's current page.
            mBinding.headerBanner.postDelayed({
                showSingleWinner()
                mBinding.headerBanner.stop()
            }, bannerDelay)
        } else {
            showSingleWinner()
        }
    }

    fun showResult(bean: FamilyLotteryBean?) {
        // A null bean is ignored. lotteryBean is stored first because the helpers below read it,
        // and mBinding must already be bound by onViewCreated.
        if (bean == null) return
        lotteryBean = bean
        loadWinnerAvatar()
        showWinners()
        mBinding.addCoinView.text = "${lotteryBean?.add_coin}金币"
    }

    inner class LuckyUserBannerAdapter(mDatas: List<FamilyLotteryUserInfoBean>) :
        BannerAdapter<FamilyLotteryUserInfoBean, LuckyUserBannerAdapter.AvatarViewHolder>(mDatas) {

        /**
         * Each page is a full-size ImageView with FIT_CENTER, filled with an avatar in onBindView.
         */
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            return AvatarViewHolder(imageView)
        }

        override fun onBindView(
            holder: AvatarViewHolder?,
            data: FamilyLotteryUserInfoBean?,
            position: Int,
            size: Int
        ) {
            //绑定
            holder?.imageView?.apply {
                if (holder.imageView.context != null) {
                    loadCropped(data?.avatar_url)
                }
            }
        }

        inner class AvatarViewHolder(view: ImageView) :
            RecyclerView.ViewHolder(view) {
            val imageView: ImageView = view
        }

    }

    /**
     * With outside taps turned off in init, this button is the dialog's own way to close.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }
}
