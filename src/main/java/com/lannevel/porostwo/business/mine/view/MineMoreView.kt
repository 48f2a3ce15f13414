/*
 * Shows a four-column, non-scrolling grid of entrances on the mine page. loadEntrances builds the
 * entrance list from the current account info and passes it to the adapter. Before each bind, the
 * adapter copies the entrance's tip-dot state from tipFlags into the item. On click it clears that
 * state and dispatches by entrance type to a route, a web view or the CP dialog. EntranceItemView
 * draws the icon above the label, with an optional dot.
 */
package com.lannevel.porostwo.business.mine.view

import android.content.Context
import android.graphics.Rect
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.UrlConfig
import adapter2.BaseMixAdapter
import adapter2.ItemViewBinder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMineMoreEntranceViewBinding
import com.lannevel.poros.databinding.MineMoreViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.MineMoreEntranceInfo
import com.lannevel.porostwo.business.main.MineFragment
import com.lannevel.porostwo.business.mine.UserCpZoneDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.appendQueryParams
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.base.ext.dpToPxInt

class MineMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding = MineMoreViewBinding.inflate(layoutInflater, this, true)

    lateinit var mAdapter: EntranceAdapter

    // Entrance types whose tip dot is shown until the entrance is clicked
    private val tipFlags = HashMap<Int, Boolean>()

    /**
     * Initializers run in textual order, so mBinding already exists here, and mAdapter is set
     * before any call to loadEntrances.
     */
    init {
        initView()
    }

    fun initView() {
        // With vertical scrolling off, the grid does not scroll by itself; for example, 7
        // entrances lay out as rows of 4 and 3.
        mBinding.entranceRv.layoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean = false
        }
        mBinding.entranceRv.addItemDecoration(EntranceSpacingDecoration())
        mAdapter = EntranceAdapter(mBinding.entranceRv)
        mBinding.entranceRv.adapter = mAdapter
        // With no animator, the notifyItemChanged after a click redraws the row at once, without a
        // change animation.
        mBinding.entranceRv.itemAnimator = null
    }

    /**
     * The order of the add calls is the display order. With no user info, only types 1, 2 and 7
     * appear. With role 180 and every flag set, six appear: 8, 1, 2, 4, 6, 7.
     */
    fun loadEntrances() {
        val entrances = mutableListOf<MineMoreEntranceInfo>()

        AccountUtil.getUserInfo()?.let { userInfo ->
            if (userInfo.user_role == 180) {
                entrances.add(MineMoreEntranceInfo(8, R.mipmap.common_ic_task, "任务中心"))
            }
        }

        entrances.add(MineMoreEntranceInfo(1, R.mipmap.ic_mine_more_cp, "CP空间"))
        entrances.add(MineMoreEntranceInfo(2, R.mipmap.ic_mine_more_dress, "个性装扮"))

        if (AccountUtil.getUserInfo()?.beanEntrance == true) {
            entrances.add(
                MineMoreEntranceInfo(
                    4,
                    R.drawable.mine_sound_bean_entrance,
                    "声豆",
                    AccountUtil.getUserInfo()?.isCaptain ?: false
                )
            )
        }

        // newEntrance takes precedence, so types 5 and 6 are never both added; they open the same
        // list.
        if (AccountUtil.getUserInfo()?.romanticDetail?.newEntrance == true) {
            entrances.add(MineMoreEntranceInfo(6, R.drawable.mine_romantic_entrance, "CP浪漫清单"))
        } else if (AccountUtil.getUserInfo()?.romanticDetail?.entrance == true) {
            entrances.add(MineMoreEntranceInfo(5, R.drawable.mine_romantic_entrance, "CP浪漫清单"))
        }

        entrances.add(MineMoreEntranceInfo(7, R.drawable.ic_cp_notice_mine_more, "官宣CP"))
        mAdapter.setData(entrances)
    }

    inner class EntranceAdapter(rv: RecyclerView) :
        BaseMixAdapter<MineMoreEntranceInfo>(rv) {

        init {
            registerViewClass(EntranceItemView::class)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // showTip is written into the bean before super binds, so setData sees the current
            // flag. A type with no key in tipFlags gets false.
            val item = getData()[position] as MineMoreEntranceInfo
            item.showTip = tipFlags[item.type] == true
            super.onBindViewHolder(holder, position)
        }

        override fun onItemClick(position: Int, data: MineMoreEntranceInfo) {
            super.onItemClick(position, data)
            // Removing the key and rebinding makes onBindViewHolder set showTip to false, which
            // hides the dot. Entrances without a key skip the rebind.
            if (tipFlags.containsKey(data.type)) {
                tipFlags.remove(data.type)
                notifyItemChanged(position)
            }
            handleEntranceClick(data)
        }

        private fun handleEntranceClick(info: MineMoreEntranceInfo) {
            when (info.type) {
                1 -> {
                    // The CP dialog opens, and the click is tracked, only when only_cp_info is
                    // present; otherwise a toast is shown.
                    if (AccountUtil.getUserInfo()?.only_cp_info != null) {
                        // The height is 0.9 times ScreenUtils.getScreenHeight(), truncated; for example,
                        // 2000 gives 1800.
                        UserCpZoneDialog(
                            ActivityUtils.getTopActivity(),
                            AccountUtil.getUserIdOrEmpty()
                        ).setHeight((ScreenUtils.getScreenHeight() * 0.9).toInt())
                            .showPopupWindow()
                        MineFragment.EventTracker.trackCpSpaceEntranceClick()
                    } else {
                        ToastUtils.showShort("暂无cp~")
                    }
                }

                2 -> {
                    AppRouter.routeToPersonalDress()
                }

                4 -> {
                    // The item's isSmallCaptain flag is sent as the small_captain query value, "1"
                    // or "0".
                    val isCaptain = if (info.isSmallCaptain) "1" else "0"
                    val params: MutableMap<String, String> = ArrayMap()
                    params["small_captain"] = isCaptain
                    val url = UrlConfig.SOUND_BEAN_URL.appendQueryParams(params
                    )
                    AppRouter.routeToWebView(url, false)
                }

                5, 6 -> {
                    AppRouter.openRomanticList(AccountUtil.getUserInfo()?.romanticDetail, "mine")
                }

                7 -> {
                    // Falls back to CP_ANNOUNCE_URL when the user info or its annCpInfoUrl is
                    // null.
                    val url = AccountUtil.getUserInfo()?.annCpInfoUrl ?: UrlConfig.CP_ANNOUNCE_URL
                    AppRouter.routeToWebView(url, true)
                }

                8 -> {
                    AppRouter.routeToTaskCenter()
                }
            }
        }
    }

    class EntranceSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every cell gets 12dp above and 7dp below, whatever its position, and no horizontal
            // spacing.
            outRect.set(0, 12.dpToPxInt(), 0, 7.dpToPxInt())
        }
    }

    class EntranceItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<MineMoreEntranceInfo> {

        val binding = ItemMineMoreEntranceViewBinding.inflate(layoutInflater, this, true)

        override fun setData(data: MineMoreEntranceInfo) {
            binding.entranceTv.text = data.desc
            binding.viewTipDot.visibility = if (data.showTip) View.VISIBLE else View.GONE
            // When the drawable can't be loaded, the label shows without an icon and the dot keeps
            // its current translation.
            ResourcesCompat.getDrawable(resources, data.resId, null)?.let { drawable ->
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.entranceTv.setCompoundDrawables(null, drawable, null, null)
                // Shift the tip dot towards the icon's right edge
                if (binding.viewTipDot.visibility == View.VISIBLE) {
                    // The offset is half the icon width; for a 96px-wide icon, the dot moves 48px
                    // right.
                    binding.viewTipDot.translationX = (drawable.intrinsicWidth / 2).toFloat()
                }
            }
        }
    }
}
