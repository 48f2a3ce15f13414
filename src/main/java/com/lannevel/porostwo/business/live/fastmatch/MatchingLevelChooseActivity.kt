/*
 * Lets a user pick rank and position tags for a game before starting a match, or, for users with
 * role 180, pick tags and write a skill introduction before waiting for orders. onCreate sets up
 * the views, attaches LiveData observers and then asks MatchingLevelViewModel to load the level
 * data. bindLevelData turns that data into two tag groups for the adapter and preselects saved
 * choices into selectedTags. The start button checks selectedTags, sends the choices as JSON
 * through InterestViewModel.useItem, and its useResult either saves the introduction (role 180) or
 * starts the game match. Saving the introduction leads to handleOrderSuccess or onRequestError
 * through separate LiveData.
 */
package com.lannevel.porostwo.business.live.fastmatch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import adapter2.BaseMixAdapter
import analytics.EventReporter
import app.media.utils.AppUtils
import callback.BooleanCallback
import app.extras.extraDelegateWithDefault
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityMatchingLevelChooseBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.MatchingLevelBean
import com.lannevel.porostwo.bean.UserInterestConfigList
import com.lannevel.porostwo.business.login.register.game.view.UserInterestItemView
import com.lannevel.porostwo.business.match.GameOrderFloat
import com.lannevel.porostwo.business.match.bean.GameMatchParams
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.user.viewmodel.InterestViewModel
import com.lannevel.porostwo.utils.UserBadgeUtils
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setHtmlText as setStyledText
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.MaxLengthToastFilter
import com.lannevel.porostwo.widgets.setClickListener
import app.host.routes.PermissionRequester

@Router(path = "/poros/fast_match_game_matching_level_choose")
class MatchingLevelChooseActivity: BaseActivity<ActivityMatchingLevelChooseBinding>() {

    /**
     * Read from the launching intent's extras, defaulting to 1; passed to GameMatchParams and to
     * GameOrderFloat.loadMatchConfig.
     */
    var gameType by extraDelegateWithDefault("gameType", 1)

    /**
     * Read from the intent extras, defaulting to empty; only passed on to GameMatchParams.
     */
    var gameName by extraDelegateWithDefault("gameName", "")

    /**
     * Sizes of the tag lists built by the latest bindLevelData call.
     */
    private var rankCount = 0
    private var playRoleCount = 0
    /**
     * Type markers stored on each UserInterestTag so onStartMatchClicked can split selectedTags
     * back into rank and play_role groups.
     */
    private val rankType = "1"
    private val playRoleType = "2"

    /**
     * Both view models come from getActivityViewModel and are created on first use.
     */
    private val matchingViewModel by AppUtils.lazyNone { createMatchingViewModel() }
    private val userViewModel by AppUtils.lazyNone { createUserViewModel() }
    private val levelAdapter = LevelAdapter()

    /**
     * Chosen tags, filled with saved defaults in bindLevelData and read when matching starts;
     * membership is checked by item_id in isTagSelected.
     */
    val selectedTags = ArrayList<UserInterestConfigList.UserInterestTag>()

    /**
     * Loading is hidden either by the onInitDataHidden callback or by bindLevelData when data
     * arrives.
     */
    private fun initData() {
        showLoading()
        matchingViewModel.loadMatchingLevel(::onInitDataHidden)
    }
    @SuppressLint("SetTextI18n")
    private fun initView() {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivBack)

        mBinding.rlLevel.layoutManager = LinearLayoutManager(this)
        mBinding.rlLevel.adapter = levelAdapter
        
        mBinding.ivAvatar.loadImage(AccountUtil.getUserInfo()?.avatar_url)
        mBinding.tvNickName.text = AccountUtil.getUserInfo()?.nick_name
        // For role 180 the match count and profile views are hidden, the introduction field is
        // shown and capped at 40 characters, and reaching the cap hides the keyboard.
        if (isCoachRole()) {
            mBinding.matchNumberLayout.visibility = View.GONE
            mBinding.ivAvatar.visibility = View.GONE
            mBinding.ivGender.visibility = View.GONE
            mBinding.tvNickName.visibility = View.GONE
            mBinding.descLayout.visibility = View.VISIBLE
            mBinding.tvStart.text = "开始等单"
            mBinding.tvDescText.setStyledText("游戏技能介绍")
            mBinding.etIntroduce.filters = arrayOf(
                MaxLengthToastFilter(40, "技能介绍最多40个字").apply {
                    setOnMaxLengthReached {
                        hideKeyboard()
                    }
                }
            )
        } else {
            mBinding.ivAvatar.setVisibility(View.VISIBLE)
            mBinding.ivGender.setVisibility(View.VISIBLE)
            mBinding.tvNickName.setVisibility(View.VISIBLE)
            mBinding.descLayout.setVisibility(View.GONE)
        }
        bindStartClick()
        mBinding.ivBack.setOnClickListener(::onBackClicked)
        mBinding.tvMatchNum.setClickListener(::onMatchNumberClicked)
    }

    private fun bindStartClick() {
        mBinding.tvStart.setOnClickListener(::onStartMatchClicked)
    }

    /**
     * Used as the startGameMatch callback: loading is hidden either way, but the screen stays open
     * on failure so the user can try again.
     */
    private fun finishIfSuccess(success:Boolean) {

        hideLoading()

        if (!success) {
            return
        }
        finish()
    }


    /**
     * The result body is not read; the match status is reset first, then role 180 saves the
     * introduction text, whose outcome arrives through introduceResult or introduceFailedResult.
     */
    private fun onStartMatchSuccess(result: BaseBean) {
        AppUtils.getAppViewModel().getMatchStatus().postZero()
        if (isCoachRole()) {
            userViewModel.updateIntroduce(mBinding.etIntroduce.text.toString())
        }else {
            AppRouter.startGameMatch(GameMatchParams(gameType, gameName)) {
                finishIfSuccess(it)
            }
        }
    }

    /**
     * Reloads the order config for this gameType before closing the screen.
     */
    private fun handleOrderSuccess(result: BaseBean) {
        GameOrderFloat.loadMatchConfig(gameType)

        finish()
    }
    private fun onRequestError(result: BaseBean) {
        ToastUtils.showShort(result.msg)

        hideLoading()
    }
    private fun onBackClicked(view: View) {
        finish()
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(this)
    }

    private fun onMatchNumberClicked(view: View) {
        AppRouter.routeToPartnerList()
    }

    /**
     * Checks run in order: at least one rank tag, then a non-empty introduction for role 180, then
     * the float permission for role 180; the click event is reported only after all of them pass.
     */
    private fun onStartMatchClicked(view: View) {
        val rankList = selectedTags.filter {
            (it.type == rankType)
        }
        if (rankList.isEmpty()) {
            ToastUtils.showShort("请选择当前段位！")
            return
        }
        if (isCoachRole() && mBinding.etIntroduce.text.isNullOrEmpty()) {
            ToastUtils.showShort("请输入游戏技能介绍！")
            return
        }
        @Suppress("KotlinConstantConditions")
        if (isCoachRole() && !checkFloatPermission()) {
            return
        }
        EventReporter.reportEventWithParams("b_click_start_match", HashMap())
        val playRoleList = selectedTags.filter {
            (it.type == playRoleType)
        }
        // Rank and position tags are sent by name, for example {"rank":["A"],"play_role":[]} when
        // one rank and no position is chosen.
        val levelParams = mutableMapOf<String, Any>(
            "rank" to rankList.map { it.name },
            "play_role" to playRoleList.map { it.name }
        )
        // play_style, zone and content come from the game info already loaded into
        // matchingLevelLiveData, not from this screen's choices; nulls are dropped and each key is
        // set only when items remain.
        val levelDetailInfo = matchingViewModel.matchingLevelLiveData.value?.wzGameInfo
        levelDetailInfo?.playStyle?.let { list -> list.filterNotNull().filter { list.isNotEmpty() } }?.let{ if (it.isNotEmpty())levelParams["play_style"] = it }
        levelDetailInfo?.zone?.let { list -> list.filterNotNull().filter { list.isNotEmpty() } }?.let{ if (it.isNotEmpty())levelParams["zone"] = it }
        levelDetailInfo?.content?.let { list -> list.filterNotNull().filter { list.isNotEmpty() } }?.let{ if (it.isNotEmpty())levelParams["content"] = it }
        showLoading()
        val levelParamsList = GsonUtils.toJson(levelParams)
        // The callback only hides loading; a success result is delivered separately through
        // useResult to onStartMatchSuccess.
        userViewModel.useItem("wzry", levelParamsList) {
            hideLoading()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindLevelData(matchingLevelBean: MatchingLevelBean) {
        hideLoading()
        mBinding.tvMatchNum.setVisible()
        mBinding.ivGender.setImageResource(
            UserBadgeUtils.genderIconRes(AccountUtil.getUserInfo()?.gender.toString()))
        mBinding.tvMatchNum.text = "${matchingLevelBean.mateOnlineNum}个搭子在线"
        if (!matchingLevelBean.introduce.isNullOrEmpty()) {
            mBinding.etIntroduce.setText(matchingLevelBean.introduce.toString())
        }
        // The tries row shows only when matchNum is above 0 and the user is not role 180. With no
        // tries left and a positive cost, the start label shows the price: matchNum 0 and
        // matchCostCoin 5 give "开始匹配（5金币）". This also replaces the role 180 label "开始等单".
        matchingLevelBean.matchNum?.let {
            mBinding.matchNumberLayout.setVisibleOrGone(it > 0 && !isCoachRole())
            mBinding.tvRemainingTries.text =
                "剩余${it}次"
            if (matchingLevelBean.matchCostCoin != null) {
                if ((matchingLevelBean.matchCostCoin ?: 0) > 0 && it == 0) {
                    mBinding.tvStart.text =
                        "开始匹配（${matchingLevelBean.matchCostCoin}金币）"
                }
            }
        }
        
        // Rank tags get ids from 0 upward and position tags continue after them, so item_id stays
        // unique across both groups, which isTagSelected depends on. For example, 3 ranks give
        // "0","1","2" and 2 positions give "3","4". Null names become empty strings.
        val mutableList = mutableListOf<UserInterestConfigList.UserInterestConfig>()
        val rankTags = arrayListOf<UserInterestConfigList.UserInterestTag>()
        val roleTags = arrayListOf<UserInterestConfigList.UserInterestTag>()
        matchingLevelBean.wzChoices?.rank?.let {
            for ((index, item) in it.withIndex()) {
                rankTags += UserInterestConfigList.UserInterestTag(index.toString(), item?:"", rankType)
            }
        }
        matchingLevelBean.wzChoices?.playRole?.let{
            for ((index, item) in it.withIndex()) {
                roleTags += UserInterestConfigList.UserInterestTag(
                    (index + rankTags.size).toString(), item?:"", playRoleType)
            }
        }
        rankCount = rankTags.size
        playRoleCount = roleTags.size

        val rankTagList = UserInterestConfigList.UserInterestConfig("您的段位(可多选)", rankTags, true)
        val roleTagList = UserInterestConfigList.UserInterestConfig("您的位置偏好(可多选)", roleTags)


        // Rank group is added first, so it is shown above the position group.
        mutableList.add(rankTagList)
        mutableList.add(roleTagList)
        levelAdapter.setData(mutableList)
        // Saved choices are matched to tags by name, not by id; every tag whose name appears in
        // the saved rank or playRole list is added to selectedTags.
        matchingLevelBean.wzGameInfo?.let {
            //设置默认选中
            rankTags.forEach { tag ->
                it.rank?.forEach {
                    rank ->
                    if (tag.name == rank){
                        selectedTags.add(tag)
                    }
                }
            }

            roleTags.forEach { tag ->
                it.playRole?.forEach {
                    playRole ->
                    if (tag.name == playRole){
                        selectedTags.add(tag)
                    }
                }
            }
        }
        // Refreshes the list after the defaults are added so item views can show them as selected.
        levelAdapter.notifyDataSetChanged()
    }

    private fun onInitDataHidden() {
        hideLoading()
    }

    override fun getPageId(): String = "p_matching_level_choose"
    override fun needTransparent(): Boolean = true
    private fun createMatchingViewModel(): MatchingLevelViewModel {
        return getActivityViewModel(MatchingLevelViewModel::class.java)
    }
    private fun createUserViewModel(): InterestViewModel {
        return getActivityViewModel(InterestViewModel::class.java)
    }

    // Users with role 180 wait for orders instead of matching
    private fun isCoachRole(): Boolean =
        AccountUtil.getUserInfo()?.user_role == 180

    /**
     * When the permission is missing, this shows a dialog and returns false at once. Confirming
     * only requests the permission, and its result is ignored, so the user has to tap start again
     * once it is granted.
     */
    private fun checkFloatPermission(): Boolean {
        if (!PermissionRequester.hasFloatPermission(this)) {
            val mDialog = CommonDialog.Builder(this@MatchingLevelChooseActivity).apply {
                setDesc("暂未开启悬浮球权限，打开后才可以进行匹配")
                setIconRes(R.drawable.icon_desc_warn)
                setConfirmText("立即开启")
                setCancelText("暂不设置")
                setConfirmCallback { onFloatPermissionRequested() }
            }.create()
            mDialog.showPopupWindow()
            return false
        }
        return true
    }
    private fun onFloatPermissionRequested() {
        PermissionRequester.requestFloatPermission(this,object : BooleanCallback {
            override fun onResult(data: Boolean) { }
        })
    }

    /**
     * All results are bound to this activity's lifecycle; useResult drives the start flow, and the
     * introduce results end the role 180 flow.
     */
    private fun observeLiveData() {
        matchingViewModel.matchingLevelLiveData.observe(this) { bindLevelData(it) }
        userViewModel.useResult.observe(this){ onStartMatchSuccess(it) }
        userViewModel.introduceResult.observe(this){ handleOrderSuccess(it) }
        userViewModel.introduceFailedResult.observe(this){ onRequestError(it) }
    }
    /**
     * Views and observers are set up before initData starts the load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeLiveData()
        initData()
    }

    /**
     * Matches by item_id, so a tag counts as selected even if it is a different instance with the
     * same id.
     */
    fun isTagSelected(data: UserInterestConfigList.UserInterestTag) = selectedTags.any { it.item_id == data.item_id }
    /**
     * Each UserInterestConfig group is rendered by UserInterestItemView.
     */
    private inner class LevelAdapter : BaseMixAdapter<UserInterestConfigList.UserInterestConfig>() {
        init {
            registerViewClass(UserInterestItemView::class)
        }
    }
}
