/*
 * The launching intent supplies the field type and the starting texts; the page then shows one
 * section and wires save to the shared view model, and it closes whenever userInfoLiveData emits.
 * Only the nickname and CP-wish types send anything: tag, voice and game just close on save. An
 * unknown type shows no section and an empty title, and save then also closes the page.
 */
package com.lannevel.porostwo.business.user

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.ActivityUpdateUserInfoBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.user.viewmodel.UserInfoSettingViewModel
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * Edits one field of the user's profile, opened from UserInfoSettingActivity; mUpdateType names
 * the field (0 nickname, 1 tag, 2 cp wish, 3 voice, 4 game wish) and only that field's section is
 * shown. The nickname and the CP wish are sent through UserInfoSettingViewModel.updateUserInfo; a
 * saved change closes the page, and the settings page reloads the user when it resumes.
 */
class UpdateUserInfoActivity : BaseActivity<ActivityUpdateUserInfoBinding>() {

    /**
     * This stays TYPE_NICKNAME until onCreate reads EXTRA_TYPE, and save() branches on it.
     */
    private var mUpdateType = 0

    /**
     * Because it is lazy, the view model is first fetched in onCreate when the observer at the end
     * is attached.
     */
    private val viewModel by lazy { getActivityViewModel(UserInfoSettingViewModel::class.java) }

    override fun getPageId(): String = "update_user_info"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to the nickname editor, while any value outside 0..4 hides
        // every section.
        mUpdateType = intent.getIntExtra(EXTRA_TYPE, TYPE_NICKNAME)
        mBinding.rlNickName.isVisible = mUpdateType == TYPE_NICKNAME
        mBinding.rlCpWant.isVisible = mUpdateType == TYPE_CP_WANT
        mBinding.flUserTag.isVisible = mUpdateType == TYPE_TAG
        mBinding.llAudio.root.isVisible = mUpdateType == TYPE_AUDIO
        mBinding.llGame.root.isVisible = mUpdateType == TYPE_GAME
        // getOrElse guards out-of-range types: type 7, for example, gives an empty title instead
        // of an IndexOutOfBoundsException.
        mBinding.tvUpdateTitle.text = TITLES.getOrElse(mUpdateType) { "" }

        // The listeners are attached before setText, so the counters show the prefilled lengths at
        // once; a 5-character nickname shows 5.
        mBinding.etNickName.doAfterTextChanged { mBinding.tvNicknameCount.text = "${it?.length ?: 0}" }
        mBinding.etCpWant.doAfterTextChanged { mBinding.tvCpWantCount.text = "${it?.length ?: 0}" }
        mBinding.etNickName.setText(intent.getStringExtra(EXTRA_NICKNAME).orEmpty())
        mBinding.etCpWant.setText(intent.getStringExtra(EXTRA_COUPLE_DESC).orEmpty())

        mBinding.ivLeft.setDebouncedClick { finish() }
        mBinding.tvSave.setDebouncedClick { save() }
        // Any emission finishes the page; the observer is bound to this activity's lifecycle.
        viewModel.userInfoLiveData.observe(this) { finish() }
    }

    private fun save() {
        when (mUpdateType) {
            TYPE_NICKNAME -> {
                // The name is trimmed first, so a name of only spaces counts as empty and is
                // rejected with a toast before any request is made.
                val name = mBinding.etNickName.text.toString().trim()
                if (name.isEmpty()) {
                    ToastUtils.showShort("请输入昵称")
                    return
                }
                viewModel.updateUserInfo(nickName = name)
            }

            // The CP wish is sent even when it is empty after trimming, unlike the nickname.
            TYPE_CP_WANT -> viewModel.updateUserInfo(coupleDesc = mBinding.etCpWant.text.toString().trim())
            else -> finish()
        }
    }

    companion object {
        const val EXTRA_TYPE = "update_type"
        const val EXTRA_NICKNAME = "nick_name"
        const val EXTRA_COUPLE_DESC = "couple_desc"
        const val TYPE_NICKNAME = 0
        const val TYPE_TAG = 1
        const val TYPE_CP_WANT = 2
        const val TYPE_AUDIO = 3
        const val TYPE_GAME = 4
        private val TITLES = listOf("修改昵称", "我的标签", "CP心愿", "语音介绍", "想玩的游戏")
    }
}
