/*
 * Shows one personal-information item on its own screen. The list screen calls start with an
 * InfoItem, which copies its name, purpose and scenario into three string extras. onCreate then
 * reads those extras back into the header title and two text views.
 */
package com.lannevel.porostwo.business.setting.personalinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lannevel.poros.databinding.ActivityPersonalInfoItemDetailBinding
import com.lannevel.porostwo.base.BaseActivity

/** 个人信息收集清单-信息项用途说明页。 */
class PersonalInfoItemDetailActivity : BaseActivity<ActivityPersonalInfoItemDetailBinding>() {

    companion object {
        /**
         * These keys are shared only between start and onCreate, so renaming one on a single side
         * leaves that field blank.
         */
        private const val KEY_ITEM_NAME = "item_name"
        private const val KEY_ITEM_PURPOSE = "item_purpose"
        private const val KEY_ITEM_SCENARIO = "item_scenario"

        fun start(context: Context, item: PersonalInfoCatalog.InfoItem) {
            context.startActivity(
                Intent(context, PersonalInfoItemDetailActivity::class.java).apply {
                    putExtra(KEY_ITEM_NAME, item.name)
                    putExtra(KEY_ITEM_PURPOSE, item.purpose)
                    putExtra(KEY_ITEM_SCENARIO, item.scenario)
                }
            )
        }
    }

    override fun getPageId(): String = "page_personal_info_item_detail"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty turns a missing extra, such as when the page is opened without start, into empty
        // text.
        mBinding.header.titleView.text = intent.getStringExtra(KEY_ITEM_NAME).orEmpty()
        mBinding.tvPurpose.text = intent.getStringExtra(KEY_ITEM_PURPOSE).orEmpty()
        mBinding.tvScenario.text = intent.getStringExtra(KEY_ITEM_SCENARIO).orEmpty()
    }
}
