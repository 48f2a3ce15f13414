/*
 * Shows the last registration step, where the user picks interest tags and then submits their
 * profile. Gender, birthday, nickname and avatar URL come from intent extras. `onCreate` sets up
 * the list and buttons, asks the view model for the interest config, and then observes two
 * results. The interest list fills the adapter. The submit result either leaves the page or shows
 * a toast. The selection list and the profile fields are public, so code outside the class can
 * read them.
 */
package com.lannevel.porostwo.business.login.register

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityNewerRegisterTagBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.UserInterestConfigList
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.login.register.game.view.UserInterestItemView
import com.lannevel.porostwo.business.router.AppRouter
import viewmodel.UserProfileViewModel
import com.lannevel.porostwo.widgets.setClickListener
import app.extras.extraDelegateWithDefault
import com.lannevel.base.ext.lazyNone
import adapter2.BaseMixAdapter

/**
 * 新手注册兴趣标签
 */
@Router(path = "/poros/new_register_tag")
class NewerRegisterTagActivity : BaseActivity<ActivityNewerRegisterTagBinding>() {
    /**
     * Created on first use from the activity-scoped view model, so `initView` can run before
     * anything touches it.
     */
    private val registerViewModel by lazyNone { createViewModel() }

    /**
     * Each field falls back to its default, 0 or an empty string, when the extra is missing.
     */
    private var gender: Int by extraDelegateWithDefault("gender", 0)
    private var birthday: String by extraDelegateWithDefault("birthday", "")
    private var nickName: String by extraDelegateWithDefault("nick_name", "")
    private var avatarUrl: String by extraDelegateWithDefault("avatar_url", "")

    /**
     * `getSelectedTags` hands out this same list, so other code can change the selection in place.
     * This class only reads it and counts it against `maxTagCount`.
     */
    private var selectedTags = ArrayList<UserInterestConfigList.UserInterestTag>()
    private val maxTagCount = 5 //最大可选标签数

    private val interestAdapter = InterestTagAdapter()

    private fun createViewModel() = getActivityViewModel(UserProfileViewModel::class.java)

    override fun getPageId() = "p_newer_register_tag"

    override fun needTransparent() = true

    override fun isLightMode() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        registerViewModel.fetchInterestConfig()
        initData()
    }

    private fun initData() {
        // Each emitted config list replaces the adapter's data.
        registerViewModel.getInterestEvent().observe(this, Observer {
            interestAdapter.setData(it)
        })
        // Answers `submitUserFields`, and `hideLoading` closes the loading state that
        // `submitRegister` opened.
        registerViewModel.getCommonResult().observe(this) { baseBean ->
            hideLoading()
            if (baseBean.successful()) {
                // When the main page is already open, finishing alone goes back to it. Otherwise
                // home is opened first.
                if (!LoginHelper.isMainPageOpened(this)) {
                    AppRouter.routeToHome(
                        this,
                        source = "NewerRegisterTagActivity"
                    )
                }
                finish()
            } else {
                ToastUtils.showShort(baseBean.msg)
            }
        }
    }

    private fun initView() {
        BarUtils.setStatusBarLightMode(this, true)
        updateTagCount()
        mBinding.flInterestTag.run {
            layoutManager = LinearLayoutManager(this@NewerRegisterTagActivity)
            adapter = interestAdapter
        }
        mBinding.btnRegister.setClickListener {
            // Only the register button needs at least one tag. Skip sends the same request with
            // whatever is selected, even nothing.
            if (selectedTags.isEmpty()) {
                ToastUtils.showShort("完善兴趣标签会遇见合适的Ta哦～")
            } else {
                submitRegister()
            }
        }
        mBinding.tvSkip.setClickListener {
            submitRegister()
        }
    }

    private fun submitRegister() {
        showLoading()
        // For example, selected tags with `item_id` 3 and 7 send `interest_tags_id` as [3, 7], in
        // selection order.
        val bodyHashMap = hashMapOf<String, Any>(
            Pair("gender", gender),
            Pair("birthday", birthday),
            Pair("nick_name", nickName),
            Pair("avatar_url", avatarUrl),
            Pair("interest_tags_id", selectedTags.map { it.item_id })
        )
        registerViewModel.submitUserFields(bodyHashMap)
    }

    /**
     * 标签是否选中
     */
    fun isTagSelected(data: UserInterestConfigList.UserInterestTag): Boolean {
        // Tags are matched by `item_id`, so a different object with the same id counts as
        // selected.
        return selectedTags.any { it.item_id == data.item_id }
    }

    /**
     * Builds text such as "已选中（2/5）" with only the count colored, and must be called again after
     * the selection changes.
     */
    fun updateTagCount() {
        SpanUtils
            .with(mBinding.tvTagNum)
            .append("已选中（")
            .append("${selectedTags.size}").setForegroundColor(Color.parseColor("#25D4D0"))
            .append("/")
            .append("$maxTagCount")
            .append("）")
            .create()
    }

    fun getSelectedTags() = selectedTags

    fun getNickName2() = nickName

    fun getBirthday2() = birthday

    fun getGender2() = gender

    fun getAvatarUrl2() = avatarUrl

    fun getMaxTagCount() = maxTagCount


    /**
     * Uses `UserInterestItemView` to show each interest config entry.
     */
    private inner class InterestTagAdapter :
        BaseMixAdapter<UserInterestConfigList.UserInterestConfig>() {

        init {
            registerViewClass(UserInterestItemView::class)
        }
    }
}
