/*
 * Lists personal-information collection data in one of two modes, chosen by an int extra. Without
 * the extra, the screen shows every category, and tapping one starts another instance of this
 * screen with that category's index. That instance shows the category's items, and tapping an item
 * opens the detail screen. Each row is inflated from one layout and appended to the content
 * container.
 */
package com.lannevel.porostwo.business.setting.personalinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityPersonalInfoListBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.widgets.setClickListener

/**
 * "个人信息收集清单"列表页。
 *
 * 一个页面通过 [KEY_CATEGORY_INDEX] 区分：
 * - 未携带该参数（默认 -1）：展示"信息分类"列表，点击某行以带该分类索引的自身页打开；
 * - 携带 >= 0 的索引：展示该索引对应信息分类的"信息项清单"列表，
 *   点击信息项进入 PersonalInfoItemDetailActivity。
 */
@Router(path = "/poros/personal_info_collect_list")
class PersonalInfoListActivity : BaseActivity<ActivityPersonalInfoListBinding>() {

    companion object {
        private const val KEY_CATEGORY_INDEX = "category_index"

        /**
         * categoryIndex is a position in PersonalInfoCatalog.categories; passing -1 selects the
         * category overview instead.
         */
        fun start(context: Context, categoryIndex: Int) {
            context.startActivity(
                Intent(context, PersonalInfoListActivity::class.java).apply {
                    putExtra(KEY_CATEGORY_INDEX, categoryIndex)
                }
            )
        }
    }

    override fun getPageId(): String = "page_personal_info_collect_list"

    /**
     * Lazy, so the intent is read on first use in onCreate; it is -1 when the extra is absent,
     * which selects category mode.
     */
    private val categoryIndex: Int by lazy {
        intent.getIntExtra(KEY_CATEGORY_INDEX, -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (categoryIndex == -1) {
            mBinding.header.titleView.text = "个人信息"
            PersonalInfoCatalog.categories.forEachIndexed { index, category ->
                addRow(category.name) { category.open(index) }
            }
        } else {
            // The index comes from the row position in category mode; for example, tapping the
            // fifth row passes 4, titling the page 位置信息 with its single item.
            val category = PersonalInfoCatalog.categories[categoryIndex]
            mBinding.header.titleView.text = category.name
            category.items.forEach { item ->
                addRow(item.name) { item.open() }
            }
        }
    }

    private fun addRow(title: String, onClick: () -> Unit) {
        // Inflated with the container as parent but without attaching, so the row gets the
        // container's layout params before addView appends it.
        val row = layoutInflater.inflate(R.layout.layout_personal_info_item_title, mBinding.llContent, false)
        row.findViewById<TextView>(R.id.tv_item_name).text = title
        row.setClickListener { onClick() }
        mBinding.llContent.addView(row)
    }

    // 打开本页并携带分类索引，展示该分类的信息项清单。
    private fun PersonalInfoCatalog.InfoCategory.open(index: Int) {
        // Starts another instance of this screen carrying the index, rather than rebuilding the
        // current one.
        start(this@PersonalInfoListActivity, index)
    }

    // 进入信息项用途说明页。
    private fun PersonalInfoCatalog.InfoItem.open() {
        // The whole item is passed so its three strings become the detail screen's extras.
        PersonalInfoItemDetailActivity.start(this@PersonalInfoListActivity, this)
    }
}
