/*
 * Shows a fixed grid of three cards that explain ways to earn intimacy heat, each with a title,
 * description, icon and action button. The RecyclerView holds three placeholder beans, and the
 * bind block picks each card's content by position alone, so item data is never read. The middle
 * card also depends on `closeFriend`: `setData` sets that flag and rebinds every card, so the
 * close-friend or CP gem variant appears. Buttons route through `AppRouter`, and the gift buttons
 * take the target user id from the host activity when it is a `CpZalreVanActivity`.
 */
package com.lannevel.porostwo.business.cpv2.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.media.utils.RoomViewModel as AppViewModel
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemCpHotValueIntroduceBinding
import com.lannevel.poros.databinding.ViewCpHotValueIntroduceBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.cpv2.CpZalreVanActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.widgets.BindingRecyclerView
import com.lannevel.porostwo.widgets.setClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CpHotValueIntroduceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this view. It must be declared before `adapter`, because property
     * initializers run in declaration order and the adapter needs `binding.rvIntroduce`.
     */
    private val binding = ViewCpHotValueIntroduceBinding.inflate(this.getLayoutInflater(), this, true)

    /**
     * Read only when position 1 is bound, so a change shows up only after a rebind such as the one
     * `setData` forces.
     */
    private var closeFriend = false

    /**
     * Three grid spans put the three cards in a single row. The `when` covers positions 0 to 2
     * only, so any extra item would bind nothing.
     */
    @SuppressLint("SetTextI18n")
    private val adapter = BindingRecyclerView<BaseBean, ItemCpHotValueIntroduceBinding>(binding.rvIntroduce, ItemCpHotValueIntroduceBinding::inflate)
        .setLayoutManager(GridLayoutManager(context, 3))
        .setBindBlock { binding, _, position ->
            when (position) {
                0 -> {//连麦奖励
                    binding.tvTitle.text = "连麦奖励"
                    // In SpanUtils, `setForegroundColor` styles the segment appended just before
                    // it, so only the middle "+1" phrase is pink.
                    val spanUtils = SpanUtils.with(null)
                    spanUtils.append("与CP、密友连麦5分钟")
                    spanUtils.append("+1亲密热度，").setForegroundColor(Color.parseColor("#FF51AB"))
                    spanUtils.append("单日上限+30")
                    binding.tvDesc.text = spanUtils.create()

                    binding.ivIcon.setImageResource(R.drawable.ic_cp_introduce_linkman)
                    binding.btnAction.text = "去连麦"
                    binding.btnAction.setClickListener {
                        // Runs as a coroutine so it can wait 500 ms after the room route before
                        // posting the trigger value; the route must be issued first. The cast
                        // requires the view to be hosted in a `BaseActivity`, and it throws
                        // otherwise.
                        MainScope().launch(Dispatchers.Main) {
                            AppRouter.routeToLiveRoom(activity = context as BaseActivity<*>)
                            delay(500L)
                            // `postValue` delivers the value to observers on the main thread.
                            AppViewModel.getInstance().getTriggerLiveData().postValue(11)
                        }
                    }
                }
                1 -> {//宝石
                    // Both branches open the same gem page with the same arguments; only the
                    // title, description and icon differ.
                    if (closeFriend) {
                        binding.tvTitle.text = "密友宝石"
                        binding.tvDesc.text = "赠送密友宝石，可获得更高亲密热度"
                        binding.ivIcon.setImageResource(R.drawable.ic_cp_introduce_intimate_diamond)
                        binding.btnAction.text = "去赠送"
                        binding.btnAction.setClickListener {
                            // If the host isn't CpZalreVanActivity, the gem page is opened with
                            // an empty user id.
                            val uid = (context as? CpZalreVanActivity)?.targetUserId
                            AppRouter.routeToGemPage(toUserId = uid ?: "", openGiftPanel = true, giftTab = "宝石")
                        }
                    } else {
                        binding.tvTitle.text = "CP宝石"
                        binding.tvDesc.text = "赠送CP宝石，可获得更高亲密热度"
                        binding.ivIcon.setImageResource(R.drawable.ic_cp_introduce_cp_diamond)
                        binding.btnAction.text = "去赠送"
                        binding.btnAction.setClickListener {
                            val uid = (context as? CpZalreVanActivity)?.targetUserId
                            AppRouter.routeToGemPage(toUserId = uid ?: "", openGiftPanel = true, giftTab = "宝石")
                        }
                    }
                }
                2 -> {//送礼物
                    binding.tvTitle.text = "送礼物"
                    binding.tvDesc.text = "每送10金币礼物1亲密热度;单日无上限"
                    binding.ivIcon.setImageResource(R.drawable.ic_cp_introduce_gift)
                    binding.btnAction.text = "去送礼"
                    binding.btnAction.setClickListener {
                        val uid = (context as? CpZalreVanActivity)?.targetUserId
                        // Same page as the gem cards, but it opens the "经典" gift tab instead of
                        // "宝石".
                        AppRouter.routeToGemPage(toUserId = uid ?: "", openGiftPanel = true, giftTab = "经典")
                    }
                }
            }
        }
        .apply()

    init {
        // The list only sets the card count; its beans are ignored when binding.
        adapter.setItems(listOf(BaseBean(), BaseBean(), BaseBean()))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(isCloseFriend:Boolean?) {
        // A null argument counts as not close friends. `notifyDataSetChanged` rebinds all cards,
        // which refreshes position 1.
        closeFriend = isCloseFriend ?: false
        adapter.adapter.notifyDataSetChanged()
    }
}
