/*
 * Binds a SettingOtherGameBean to a horizontal icon strip. init wires an ItemOtherGameAdapter, a
 * layout manager and 12dp spacing to the list, and setData hands the adapter only the selected
 * games.
 */
package com.lannevel.porostwo.business.user.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseRecyclerAdapter
import app.push.toast.SpacingItemDecoration
import com.lannevel.poros.databinding.ItemUserInfoOtherGameBinding
import com.lannevel.poros.utils.ScreenUtils2
import com.lannevel.porostwo.bean.Item
import com.lannevel.porostwo.bean.SettingOtherGameBean
import com.lannevel.porostwo.utils.getLayoutInflater
import adapter2.ItemViewBinder

class ItemOtherGameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ItemViewBinder<SettingOtherGameBean> {
    private val binding = ItemUserInfoOtherGameBinding.inflate(getLayoutInflater(this), this, true)

    private var mOtherGameAdapter: BaseRecyclerAdapter<Item>? = null

    init {
        mOtherGameAdapter = ItemOtherGameAdapter(context)
        binding.rvGameOther.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGameOther.adapter = mOtherGameAdapter
        binding.rvGameOther.addItemDecoration(SpacingItemDecoration(ScreenUtils2.dpToPx(12f)))
    }

    /**
     * Passes setDatas only the items whose select flag is true. For example, three items with one
     * selected yield a one-item list, and none selected gives an empty list.
     */
    override fun setData(data: SettingOtherGameBean) {
        mOtherGameAdapter?.run {
            setDatas(data.other.filter { it.select })
        }
    }
}
