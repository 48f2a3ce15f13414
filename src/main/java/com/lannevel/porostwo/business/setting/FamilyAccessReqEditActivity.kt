/*
 * Provides a screen that creates or edits one locally held access-change request: a role, a user
 * confirmed by the server, a change type and sometimes a group, published through RoomViewModel
 * before the screen closes. onCreate runs loadFields, setupListeners and observeViewModel in that
 * order. loadFields asks AccessViewModel for the group and role lists and, when reqLocalInfo was
 * passed in, pre-fills the form. The pickers read name lists that the LiveData observers rebuild
 * together with the object lists, so a popup position indexes both. The user field must be
 * confirmed through checkUser; userChecked records that, and validateAndSave refuses to save
 * without it.
 */
package com.lannevel.porostwo.business.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityFamilyAccessReqEditBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.AccessCheckUserInfo
import com.lannevel.porostwo.bean.AccessGroupListInfo
import com.lannevel.porostwo.bean.AccessReqLocalInfo
import com.lannevel.porostwo.bean.AccessRoleListInfo
import com.lannevel.porostwo.business.setting.dialog.AccessReqFilterPopup
import com.lannevel.porostwo.business.setting.viewmodel.AccessViewModel
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.disableView
import com.lannevel.porostwo.utils.enableView
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.utils.setVisibleOrGone as visibleOrGone
import app.media.utils.RoomViewModel
import com.lannevel.base.ext.lazyNone
import app.extras.extraDelegate

@Router(path = "/poros/family_access_req_edit")
class FamilyAccessReqEditActivity : BaseActivity<ActivityFamilyAccessReqEditBinding>() {

    /**
     * Read from the intent extra "reqLocalInfo"; non-null means edit mode, and saveReqLocalInfo
     * then mutates and posts this same object instead of building a new one.
     */
    var reqLocalInfo: AccessReqLocalInfo? by extraDelegate("reqLocalInfo")

    /**
     * Resolved only on the first getViewModel call, which loadFields makes during onCreate.
     */
    private val viewModelLazy: Lazy<AccessViewModel> = lazyNone { getActivityViewModel(AccessViewModel::class.java) }

    private var selectedRole: AccessRoleListInfo.RoleInfo? = null
    /**
     * Kept index-aligned with roles: the role observer rebuilds both from the same list, and
     * showRolePicker uses a popup position in both.
     */
    private var roleNames: ArrayList<String> = ArrayList()

    /**
     * Order matters: showTypePicker maps index 0 to "Replace" and index 1 to "New", and loadFields
     * uses the same mapping when pre-filling.
     */
    private var groupChangeTypeNames: ArrayList<String> = arrayListOf("替换小组", "新建小组")
    private var permissionChangeTypeNames: ArrayList<String> = arrayListOf("移除权限", "新增权限")
    /**
     * Holds "Replace", "New" or null; it is null until a type is picked and is reset to null on
     * every role change.
     */
    private var changeType: String? = null

    private var groupNames: ArrayList<String> = ArrayList()
    private var groups: ArrayList<AccessGroupListInfo.GroupInfo> = ArrayList()
    private var selectedGroup: AccessGroupListInfo.GroupInfo? = null

    private var roles: ArrayList<AccessRoleListInfo.RoleInfo> = ArrayList()

    private var selectedUser: AccessCheckUserInfo.UserInfo? = null
    /**
     * True only after a successful checkUser result or when an existing request is loaded;
     * validateAndSave blocks saving while it is false.
     */
    private var userChecked: Boolean = false

    override fun getPageId(): String {
        return "family_access_req_edit"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadFields()
        setupListeners()
        observeViewModel()
    }

    private fun loadFields() {
        // A missing account or family id falls back to an empty string, which is still passed to
        // both loaders.
        val familyId = AccountUtil.getUserInfo()?.family_id ?: ""
        getViewModel().loadGroupList(familyId)
        getViewModel().loadRoleList(familyId)

        // Create mode leaves every field empty and every selection null.
        if (reqLocalInfo == null) {
            return
        }

        mBinding.etRole.setText(reqLocalInfo?.roleInfo?.signRoleName ?: "")
        mBinding.tvSearch.visible()
        // setText fires the TextWatcher, which clears userChecked and shows the search button, so
        // the flag has to be set after this call.
        mBinding.etUser.setText(reqLocalInfo?.userInfo?.getDisplayUid() ?: "")
        // In edit mode the stored user counts as already checked; editing the text, a new search or
        // a role change clears this flag.
        userChecked = true

        var lastSelectItem = ""
        // Role id 9 uses groupChangeTypeNames, any other role permissionChangeTypeNames; e.g. a
        // stored "Replace" with role 9 shows the first group entry. Any other stored value leaves
        // the type text empty and changeType null.
        val typeNames = if (reqLocalInfo?.roleInfo?.signRoleId == 9) groupChangeTypeNames else permissionChangeTypeNames
        if (reqLocalInfo?.changeType == "New") {
            changeType = "New"
            lastSelectItem = typeNames[1]
        } else if (reqLocalInfo?.changeType == "Replace") {
            changeType = "Replace"
            lastSelectItem = typeNames[0]
        }
        mBinding.etType.setText(lastSelectItem)
        mBinding.etTeam.setText(reqLocalInfo?.groupInfo?.groupName ?: "")

        selectedUser = reqLocalInfo?.userInfo
        selectedRole = reqLocalInfo?.roleInfo
        selectedGroup = reqLocalInfo?.groupInfo

        // The type row shows for any non-empty changeType and the team row only for "Replace";
        // unlike showTypePicker, this does not also check for role id 9.
        mBinding.typeLineLayout.visibleOrGone(reqLocalInfo?.changeType.isNullOrEmpty().not())
        mBinding.teamLineLayout.visibleOrGone(reqLocalInfo?.changeType == "Replace")
    }

    private fun setupListeners() {
        mBinding.ivLeft.setDebouncedClick { finish() }

        mBinding.tvSearch.setDebouncedClick {
            val familyId = AccountUtil.getUserInfo()?.family_id ?: ""
            Tracker.trackSelectUser(familyId)

            // The check is cleared before the role guard, so tapping search with no role chosen
            // still invalidates an earlier check after the click is tracked, and sends no request.
            userChecked = false
            val role = selectedRole ?: return@setDebouncedClick
            val userIdOrName = mBinding.etUser.text.toString()
            hideKeyboard()
            showLoading()
            // The result arrives in the getCheckUser observer, which also calls hideLoading.
            getViewModel().checkUser(familyId, userIdOrName, role.signRoleId)
        }

        mBinding.etRole.setDebouncedClick { showRolePicker() }
        mBinding.icRole.setDebouncedClick { showRolePicker() }
        mBinding.etType.setDebouncedClick { showTypePicker() }
        mBinding.icType.setDebouncedClick { showTypePicker() }
        mBinding.etTeam.setDebouncedClick { showTeamPicker() }
        mBinding.icTeam.setDebouncedClick { showTeamPicker() }

        // Only swaps the background to show focus; hideKeyboard clears focus and so restores the
        // plain background.
        mBinding.etUser.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.userLayout.setBackgroundResource(R.drawable.bg_rounded_input_focused)
            } else {
                mBinding.userLayout.setBackgroundResource(R.drawable.bg_rounded_input)
            }
        }
        mBinding.etUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Runs for programmatic setText as well as typing: the search button hides when the
            // text is empty and any earlier confirmation is dropped.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding.tvSearch.visibleOrGone(s.isNotEmpty())
                userChecked = false
            }
            override fun afterTextChanged(s: Editable) {}
        })

        mBinding.btnSave.setDebouncedClick { validateAndSave() }
    }

    private fun observeViewModel() {
        // A null payload yields empty lists; null names become empty strings so groupNames stays
        // index-aligned with groups.
        getViewModel().getGroupList().observe(this, {
            groups.clear()
            val list = it?.groupList ?: arrayListOf()
            groups.addAll(list)
            groupNames.clear()
            groups.forEach { item -> groupNames.add(item.groupName ?: "") }
        })

        getViewModel().getRoleList().observe(this, {
            roles.clear()
            val list = it?.roleList ?: arrayListOf()
            roles.addAll(list)
            roleNames.clear()
            roles.forEach { item -> roleNames.add(item.signRoleName ?: "") }
        })

        getViewModel().getCheckUser().observe(this, {
            hideLoading()
            // On failure userChecked stays false, as the search click already cleared it.
            if (it.successful().not()) {
                ToastUtils.showLong(it.msg ?: "")
                return@observe
            }

            if (it.isValid) {
                selectedUser = it.userInfo
                // This setText triggers onTextChanged, which clears userChecked, so the flag is
                // set back to true only afterwards.
                mBinding.etUser.setText("${selectedUser?.nickname ?: ""}(${selectedUser?.getDisplayUid() ?: ""})")
                userChecked = true
                // The confirmed user is locked in; only a role change in showRolePicker re-enables
                // the field.
                mBinding.etUser.disableView()
                mBinding.tvSearch.gone()
            } else {
                userChecked = false
                ToastUtils.showLong("用户校验失败：${it.reason ?: ""}")
            }
        })
    }

    private fun showRolePicker() {
        hideKeyboard()
        // If roles have not loaded yet, this starts a reload and returns with no popup; the user
        // must tap again once the observer fills the list.
        if (roleNames.isEmpty()) {
            val familyId = AccountUtil.getUserInfo()?.family_id ?: ""
            getViewModel().loadRoleList(familyId)
            return
        }

        val lastChecked = mBinding.etRole.text.toString()
        // The up arrow and focused background last while the popup is open; onDismiss restores
        // both.
        mBinding.icRole.setImageResource(R.mipmap.ic_account_up)
        mBinding.roleLayout.setBackgroundResource(R.drawable.bg_rounded_input_focused)
        AccessReqFilterPopup.showAt(mBinding.roleLayout, lastChecked, roleNames, object : AccessReqFilterPopup.OnItemSelectListener {
            override fun onItemSelected(position: Int) {
                // The text is set before the same-role check, so picking the current role again
                // leaves user, type and group untouched.
                mBinding.etRole.setText(roleNames[position])

                val role = roles[position]
                if (selectedRole != null && role.signRoleId == selectedRole?.signRoleId) {
                    return
                }

                // A new role resets the user check, change type and group, because the type list
                // and validation rules depend on the role id.
                selectedRole = role
                userChecked = false
                selectedUser = null
                mBinding.etUser.setText("")
                mBinding.etUser.enableView()

                // Role id 6 hides both type and team rows; any other role shows the type row and
                // hides the team row until "Replace" is picked with role id 9.
                if (selectedRole?.signRoleId == 6) { // 访客
                    changeType = null
                    mBinding.etType.setText("")
                    mBinding.typeLineLayout.gone()

                    selectedGroup = null
                    mBinding.etTeam.setText("")
                    mBinding.teamLineLayout.gone()
                } else {
                    changeType = null
                    mBinding.etType.setText("")
                    selectedGroup = null
                    mBinding.etTeam.setText("")
                    mBinding.teamLineLayout.gone()
                    mBinding.typeLineLayout.visible()
                }
            }

            override fun onDismiss() {
                mBinding.roleLayout.setBackgroundResource(R.drawable.bg_rounded_input)
                mBinding.icRole.setImageResource(R.mipmap.ic_account_down)
            }
        })
    }

    private fun showTeamPicker() {
        hideKeyboard()

        if (groupNames.isEmpty()) {
            val familyId = AccountUtil.getUserInfo()?.family_id ?: ""
            getViewModel().loadGroupList(familyId)
            return
        }

        val lastChecked = mBinding.etTeam.text.toString()
        mBinding.icTeam.setImageResource(R.mipmap.ic_account_up)
        mBinding.teamLayout.setBackgroundResource(R.drawable.bg_rounded_input_focused)
        AccessReqFilterPopup.showAt(mBinding.teamLayout, lastChecked, groupNames, object : AccessReqFilterPopup.OnItemSelectListener {
            override fun onItemSelected(position: Int) {
                mBinding.etTeam.setText(groupNames[position])
                // The position indexes groups directly, relying on the alignment kept by the group
                // observer.
                selectedGroup = groups[position]
            }

            override fun onDismiss() {
                mBinding.teamLayout.setBackgroundResource(R.drawable.bg_rounded_input)
                mBinding.icTeam.setImageResource(R.mipmap.ic_account_down)
            }
        })
    }

    private fun showTypePicker() {
        hideKeyboard()

        val lastChecked = mBinding.etType.text.toString()
        mBinding.icType.setImageResource(R.mipmap.ic_account_up)
        mBinding.typeLayout.setBackgroundResource(R.drawable.bg_rounded_input_focused)
        // With no role selected, selectedRole?.signRoleId is null, so the permission list is used.
        val list = if (selectedRole?.signRoleId == 9) groupChangeTypeNames else permissionChangeTypeNames
        AccessReqFilterPopup.showAt(mBinding.typeLayout, lastChecked, list, object : AccessReqFilterPopup.OnItemSelectListener {
            override fun onItemSelected(position: Int) {
                mBinding.etType.setText(list[position])
                // For example, with role id 9 the second entry gives "New", which clears
                // selectedGroup and hides the team row.
                changeType = if (position == 0) "Replace" else "New"

                // A group is kept only for "Replace" with role id 9; every other combination drops
                // any earlier group choice.
                if (changeType == "Replace" && selectedRole?.signRoleId == 9) {
                    mBinding.teamLineLayout.visible()
                } else {
                    selectedGroup = null
                    mBinding.etTeam.setText("")
                    mBinding.teamLineLayout.gone()
                }
            }

            override fun onDismiss() {
                mBinding.typeLayout.setBackgroundResource(R.drawable.bg_rounded_input)
                mBinding.icType.setImageResource(R.mipmap.ic_account_down)
            }
        })
    }

    /**
     * Checks run in order (role text, user text, then the role-specific rules), and each failure
     * shows one toast and stops.
     */
    private fun validateAndSave() {
        val roleStr = mBinding.etRole.text.toString()
        val userStr = mBinding.etUser.text.toString()
        val typeStr = mBinding.etType.text.toString()
        val teamStr = mBinding.etTeam.text.toString()
        if (roleStr.isEmpty()) {
            ToastUtils.showLong("请选择身份变更")
            return
        }
        if (userStr.isEmpty()) {
            ToastUtils.showLong("请输入用户id")
            return
        }

        // Role id 6 needs only a confirmed user; type and group are not checked.
        if (selectedRole?.signRoleId == 6) {
            if (userChecked.not()) {
                ToastUtils.showLong("请先点击确认按钮确认用户是否正确")
                return
            }
        } else {
            if (typeStr.isEmpty()) {
                ToastUtils.showLong("请选择类型")
                return
            }
            // A group is required only when all three hold: "Replace", role id 9 and an empty team
            // field.
            if (changeType == "Replace" && teamStr.isEmpty() && selectedRole?.signRoleId == 9) {
                ToastUtils.showLong("请选择小组")
                return
            }
            if (userChecked.not()) {
                ToastUtils.showLong("请先点击确认按钮确认用户是否正确")
                return
            }
        }

        // Role id 6 is tracked as "guest" with an empty change type; others as "group" with
        // "replace_group" for Replace and "create_group" otherwise, including a null changeType.
        Tracker.trackSaveApply(
            familyId = AccountUtil.getUserInfo()?.family_id ?: "",
            changeUserId = selectedUser?.userId ?: "",
            changeRole = if (selectedRole?.signRoleId == 6) "guest" else "group",
            groupId = selectedGroup?.groupId ?: "",
            changeType = if (selectedRole?.signRoleId == 6) "" else if (changeType == "Replace") "replace_group" else "create_group",
            isEdit = (reqLocalInfo != null)
        )

        saveReqLocalInfo()
    }

    private fun saveReqLocalInfo() {
        // Edit mode overwrites the fields of the object received as an extra; create mode builds a
        // new one. Both keep groupInfo only for "Replace".
        if (reqLocalInfo != null) {
            reqLocalInfo?.roleInfo = selectedRole
            reqLocalInfo?.userInfo = selectedUser
            reqLocalInfo?.changeType = changeType
            if (changeType == "Replace") {
                reqLocalInfo?.groupInfo = selectedGroup
            } else {
                reqLocalInfo?.groupInfo = null
            }

            // postValue delivers the value to observers later on the main thread; finish below
            // does not wait for that delivery.
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).getAccessReqLocalInfo().postValue(reqLocalInfo)
        } else {
            val newInfo = AccessReqLocalInfo()
            newInfo.roleInfo = selectedRole
            newInfo.userInfo = selectedUser
            newInfo.changeType = changeType
            if (changeType == "Replace") {
                newInfo.groupInfo = selectedGroup
            } else {
                newInfo.groupInfo = null
            }
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).getAccessReqLocalInfo().postValue(newInfo)
        }
        ToastUtils.showLong("保存成功")
        finish()
    }

    private fun hideKeyboard() {
        // Clearing focus also fires the focus listener, which restores the plain input background.
        mBinding.etUser.clearFocus()
        KeyboardUtils.hideSoftInput(this)
    }

    private fun getViewModel(): AccessViewModel {
        return viewModelLazy.value
    }

    /**
     * Builds the parameter maps for the two click events sent through EventTracker.
     */
    object Tracker {
        /**
         * event_time is taken per call; the map is made mutable so callers can add their own keys.
         */
        private fun baseParams(): MutableMap<String, String> {
            return mapOf(
                "biz" to "jinquan",
                "event_time" to System.currentTimeMillis().toString()
            ).toMutableMap()
        }

        /**
         * isEdit is sent as "1" or "0" under "is_edit".
         */
        fun trackSaveApply(
            familyId: String,
            changeUserId: String,
            changeRole: String,
            groupId: String,
            changeType: String,
            isEdit: Boolean,
        ) {
            val userId2 = AccountUtil.getUserIdOrEmpty()
            val params = baseParams().apply {
                put("user_id", userId2)
                put("client_type", "B")
                put("family_id", familyId)
                put("change_user", changeUserId)
                put("change_identity", changeRole)
                put("group_id", groupId)
                put("change_type", changeType)
                put("is_edit", if (isEdit) "1" else "0")
            }
            EventTracker.trackEvent("all_min_family_add_permission_apply_save_click", params)
        }

        /**
         * Sent on every search tap, before the role guard, so it is logged even when no check
         * request follows.
         */
        fun trackSelectUser(familyId: String) {
            val userId2 = AccountUtil.getUserIdOrEmpty()
            val params = baseParams().apply {
                put("user_id", userId2)
                put("client_type", "B")
                put("family_id", familyId)
            }
            EventTracker.trackEvent("all_mine_family_add_permission_apply_select_user_click", params)
        }
    }
}
