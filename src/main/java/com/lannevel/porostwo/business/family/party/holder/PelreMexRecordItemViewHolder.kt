/*
 * Binds a family banquet record row with its title and time. Tapping "more" parses createTime as
 * "yyyy-MM-dd HH:mm:ss" and, once that moment has passed, routes to the live page with source and
 * banquetId.
 */
package com.lannevel.porostwo.business.family.party.holder

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import app.viewholder.BindingViewHolder
import com.lannevel.poros.databinding.ItemPelreMexRecordBinding
import com.lannevel.poros.entity.PelreMexRecordBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener as onClick
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 家族宴会记录 item
 */
class PelreMexRecordItemViewHolder(context: Context) : BindingViewHolder<ItemPelreMexRecordBinding, PelreMexRecordBean>(
    context, ItemPelreMexRecordBinding::class.java) {

    /**
     * Set by whoever creates the holder and passed unchanged to the router on click.
     */
    var source: String = ""
    override fun bindData(data: PelreMexRecordBean) {
        binding.textTitle.text = data.title
        binding.tvTime.text = data.createTime

        binding.btnMore.onClick {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            // A null createTime becomes 0, which always counts as already started, so the click
            // routes straight away.
            val time = data.createTime?.let { sdf.parse(it)?.time } ?: 0L
            // 判断宴会开始了没
            if (System.currentTimeMillis() < time) {
                ToastUtils.showShort("宴会尚未开始")
                return@onClick
            }
            AppRouter.routeToPelreMexLive(source, data.banquetId)
        }
    }
}
