/*
 * Provides the add-friend page: the user types an ID, taps search, and a successful search result
 * opens a confirmation dialog. initView connects the input field, back button and search button to
 * the view model, and initData shows the user's own ID and observes searchResult. When the dialog
 * is confirmed, UserIdCallback clears the input and passes the chosen ID to
 * viewModel.cancelSearch.
 */
package com.lannevel.porostwo.business.friend

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityAddFriendBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.friend.viewmodel.AddFriendViewModel
import com.lannevel.porostwo.widgets.setClickListener
import app.friend.FriendListTracker

@Router(path = "/poros/add_friend")
class AddFriendActivity : BaseActivity<ActivityAddFriendBinding>() {

    /**
     * The view model is resolved lazily on first access, which is the observe call in initData, so
     * it is never requested before onCreate runs.
     */
    private val viewModel by lazy { getActivityViewModel(AddFriendViewModel::class.java) }

    override fun getPageId(): String {
        return "b_add_friend"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only when the text has at least one non-whitespace
                // character, so input of "  " keeps it disabled.
                mBinding.tvAddFriend.isEnabled = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        mBinding.ivBack.setClickListener { finish() }
        mBinding.tvAddFriend.setClickListener {
            // 隐藏键盘
            hideKeyboard()
            // The raw field text is sent unchanged, including any surrounding spaces.
            viewModel.searchUserInfo(mBinding.etInput.text.toString())
            //上报点击查找
            FriendListTracker.trackAddSelect()
        }
    }

    /**
     * Returns quietly when the service is unavailable or no focused view has a window token;
     * HIDE_NOT_ALWAYS leaves a keyboard open if it was force-shown.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        if (imm.isActive && currentFocus?.windowToken != null) {
            imm.hideSoftInputFromWindow(
                currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    private fun initData() {
        mBinding.tvUserId.text = "您的用户ID是：" + AccountUtil.displayUid
        // The observer is bound to this activity's lifecycle, and unsuccessful results produce no
        // UI here.
        viewModel.searchResult.observe(this) {
            if (it.successful()) {
                // is_friend == true maps a null flag to false.
                FriendListTracker.trackAddSelectResult(it.friend_id, it.is_friend == true)
                AddFriendDialog(this, it).apply {
                    setConfirmListener(UserIdCallback(this@AddFriendActivity))
                    showPopupWindow()
                }
            }
        }
    }

    /**
     * Implements the dialog's confirm listener as a function type, and is invoked with the
     * selected friend_id.
     */
    private class UserIdCallback(private val activity: AddFriendActivity) : (String) -> Unit {
        override fun invoke(userId: String) {
            activity.run {
                mBinding.etInput.text.clear()
                viewModel.cancelSearch(userId)
            }
        }
    }
}
