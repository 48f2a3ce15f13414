/*
 * Shows a month-by-month check-in calendar in a seven-column grid and lets the viewer buy make-up
 * cards or spend one on a missed day. changeTargetId and the month arrows call
 * cpViewModel.loadCalendar, and the observed calendar data fills the adapter, labels and
 * visibility. Purchases and make-up submissions also go through the view model, and the
 * reward-result observer reloads the shown month on success. The adapter reads isSelfCp, today and
 * firstDate while binding, so the observer sets these before it calls setData.
 */
package com.lannevel.porostwo.business.mine.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemCpZoneSignBinding
import com.lannevel.poros.databinding.ViewCpZoneSignBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CheckItemCalendar
import com.lannevel.porostwo.business.mine.dialog.CpZoneBuySignDialog
import com.lannevel.porostwo.business.mine.dialog.CpZoneUseSignDialog
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.dialog.CommonRechargeCoinDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.setClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CPZoneSignView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    var binding: ViewCpZoneSignBinding
    /**
     * The view model is taken from the host activity, so the context must be a BaseActivity or the
     * first access throws ClassCastException.
     */
    private val cpViewModel by lazy {
        (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java)
    }

    /**
     * Built lazily, so it is created only when the recharge error code first arrives, and then
     * reused.
     */
    private val rechargeCoinDialog by lazy {
        RechargeCoinDialog(context).apply {
            setHideBalance(true)
            setSuccessListener(object :
                CommonRechargeCoinDialog.RechargeCompletedListener {
                override fun onRechargeCompleted(from: String?) {

                }
            })
        }
    }

    var isSelfCp = false

    /**
     * Both strings are captured once, at construction. Cells are matched against today by plain
     * string equality, so only dates in the same yyyy-MM-dd form can match.
     */
    val today = TimeUtils.date2String(Date(), "yyyy-MM-dd")
    /**
     * Filled from cp_finish_dt; the cell with an equal date gets the first-day label.
     */
    var firstDate: String? = null
    /**
     * Unit price handed to the buy dialog.
     */
    var price = 0
    /**
     * Whose calendar is shown. The streak text and the buy row are visible only when this equals
     * the logged-in user's id.
     */
    var targetId: String? = null
    /**
     * yyyy-MM string stepped by the arrows and sent with every load.
     */
    var month = TimeUtils.date2String(Date(), "yyyy-MM")
    private lateinit var adapter: SignAdapter


    /**
     * The binding must exist before setupViews. setupViews must create the lateinit adapter before
     * any observer can call setData.
     */
    init {
        binding = ViewCpZoneSignBinding.inflate(LayoutInflater.from(context), this, true)
        setupViews(context)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Without a LifecycleOwner context no observers are registered and the view never fills.
        val owner = context as? LifecycleOwner ?: return
        cpViewModel.getCalendarInfo().observe(owner) {
            firstDate = it.cp_finish_dt
            isSelfCp = it.is_self_cp
            price = it.price

            adapter.setData(it.check_in_calendar_list)
            binding.tvContinuousDays.visibility =
                if (targetId == AccountUtil.getUserIdOrEmpty()) VISIBLE else GONE
            binding.llBuy.visibility =
                if (targetId == AccountUtil.getUserIdOrEmpty()) VISIBLE else GONE
            binding.tvContinuousDays.text = "当前连续打卡 ${it.continuous_check_in_days}天"
            binding.tvCardNum.text = "补签卡：${it.check_in_card_num}张"
            // The view is made visible here, once calendar data has arrived.
            visibility = VISIBLE
        }
        cpViewModel.getRewardResult().observe(owner) {
            // A successful claim or submission reloads the same month for the same target, so the
            // card count and check marks refresh.
            if (it.successful()) {
                cpViewModel.loadCalendar(targetId, month)
            }
            ToastUtils.showShort(it.msg)
            // Code 17006 also opens the recharge dialog, after the toast; other codes only toast.
            if (it.code == 17006) {
                rechargeCoinDialog.setRechargeSourceTag("gift_alert")
                rechargeCoinDialog.setRechargeFrom("user_cp_zone_dialog")
                rechargeCoinDialog.showPopupWindow()
            }
        }
    }

    private fun setupViews(context: Context) {
        adapter = SignAdapter()
        binding.tvMonth.text = month
        // One column per weekday, with 24dp spacing between cells.
        binding.rvSigns.layoutManager = GridLayoutManager(context, 7)
        binding.rvSigns.addItemDecoration(
            GridSpacingItemDecoration3(
                7, DensityUtils.dpToPxInt(
                    24
                )
            )
        )
        binding.rvSigns.setHasFixedSize(true)
        // Nested scrolling is off, so the grid moves with its scrolling parent.
        binding.rvSigns.isNestedScrollingEnabled = false
        binding.rvSigns.adapter = adapter
        // The label is updated at once, before the new month's data arrives.
        binding.ivLeft.setClickListener {
            month = previousMonth(month)
            binding.tvMonth.text = month
            cpViewModel.loadCalendar(targetId, month)
        }
        binding.ivRight.setClickListener {
            month = nextMonth(month)
            binding.tvMonth.text = month
            cpViewModel.loadCalendar(targetId, month)
        }
        binding.tvBuyCoin.setClickListener {
            val dialog = CpZoneBuySignDialog(context)
            dialog.setUnitPrice(price)
            dialog.setOnBuyListener {
                // The amount picked in the dialog goes to claimReward; its outcome comes back
                // through getRewardResult.
                cpViewModel.claimReward(it)
            }

            dialog.setWidth(((ScreenUtils.getScreenWidth() * 0.9).toInt()))
                .showPopupWindow()
        }
    }

    fun changeTargetId(targetId: String?) {
        this.targetId = targetId
        // Loads the month currently shown, which may not be the current month if the arrows were
        // used earlier.
        cpViewModel.loadCalendar(targetId, month)
    }

    /**
     * Parses yyyy-MM with the day defaulting to the first, then subtracts a month, so a January
     * value gives December of the previous year. On a parse error the input is returned unchanged.
     */
    private fun previousMonth(month: String): String {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
            val cal = Calendar.getInstance()
            val date = sdf.parse(month)
            if (date != null) cal.time = date
            cal.add(Calendar.MONTH, -1)
            sdf.format(cal.time)
        } catch (e: Exception) {
            e.printStackTrace()
            month
        }
    }

    /**
     * Same as previousMonth but adds a month, so December rolls to January of the next year.
     */
    private fun nextMonth(month: String): String {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
            val cal = Calendar.getInstance()
            val date = sdf.parse(month)
            if (date != null) cal.time = date
            cal.add(Calendar.MONTH, 1)
            sdf.format(cal.time)
        } catch (e: Exception) {
            e.printStackTrace()
            month
        }
    }


    /**
     * Inner, so binding can read the view's isSelfCp, today, firstDate, context and cpViewModel.
     */
    inner class SignAdapter : RecyclerView.Adapter<SignViewHolder>() {

        private val items = mutableListOf<CheckItemCalendar>()

        /**
         * Replaces the whole list; null leaves the grid empty.
         */
        fun setData(stepList: List<CheckItemCalendar>?) {
            items.clear()
            stepList?.let { items.addAll(it) }
            notifyDataSetChanged()
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignViewHolder {
            return SignViewHolder(
                ItemCpZoneSignBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: SignViewHolder, position: Int) {
            val day = items[position]
            holder.binding.tvDay.text = day.day
            // Holders are recycled, so text styling and listener are reset before each bind.
            holder.binding.tvDay.background = null
            holder.binding.tvDay.setTextColor(Color.WHITE)
            // A reused holder must not keep the make-up listener of a previous day
            holder.binding.root.setOnClickListener(null)
            // Only the viewer's own couple calendar gets today, make-up and first-day styling;
            // others show just the check icon.
            if (isSelfCp) {


                // Today is tested first, so today's cell never becomes a make-up cell even if
                // unchecked.
                if (day.date == today) {
                    holder.binding.tvDay.setBackgroundResource(R.drawable.bg_cp_sign_today)
                    holder.binding.tvDay.setTextColor(Color.parseColor("#FF58A3"))
                } else if (day.checked_in.not() && day.can_check_in) {
                    //补签功能
                    holder.binding.tvDay.text = "补签"
                    holder.binding.tvDay.setBackgroundResource(R.drawable.bg_cp_sign_today)
                    holder.binding.tvDay.setTextColor(Color.parseColor("#FF58A3"))
                    holder.binding.root.setClickListener {
                        val dialog = CpZoneUseSignDialog(context)
                        dialog.setSignDate(day.date)
                        // Confirming submits the date; the result returns through the reward
                        // observer, which reloads the month.
                        dialog.setOnConfirmListener { cpViewModel.submitDate(day.date) }
                        dialog.setWidth(((ScreenUtils.getScreenWidth() * 0.9).toInt()))
                            .showPopupWindow()
                    }
                }
                // Applied last, so the first-day label and colours override today or make-up
                // styling, though a make-up click listener stays attached.
                if (day.date == firstDate) {
                    holder.binding.tvDay.text = "首日"
                    holder.binding.tvDay.setBackgroundResource(R.drawable.bg_cp_sign_first)
                    holder.binding.tvDay.setTextColor(Color.WHITE)
                }
            }
            // The check icon is set for every cell, whoever is viewing.
            if (day.checked_in) {
                holder.binding.ivCheck.setImageResource(R.drawable.ic_cp_zone_check)
            } else {
                holder.binding.ivCheck.setImageResource(R.drawable.ic_cp_zone_unchecked)
            }
        }

        override fun getItemCount() = items.size
    }

    class SignViewHolder(val binding: ItemCpZoneSignBinding) : RecyclerView.ViewHolder(binding.root)

}
