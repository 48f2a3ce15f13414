/*
 * Shows a centred, blocking popup listing permissions the app still lacks, with a cancel button
 * and a confirm button that opens the app's system settings page. Launcher.show reuses the top
 * BaseActivity's dialog or builds one, fills it through setPermissions and then shows it. Each
 * time the lifecycle resumes while the popup is showing, every listed permission is checked again
 * and granted ones are removed. When none are left, the dialog dismisses itself and, if
 * finishOnEmpty is set, posts to the app view model's finish LiveData. Tracker reports showing,
 * button clicks and every recheck, tagged with the caller's track source.
 */
package com.lannevel.porostwo.dialog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventReporter
import app.media.utils.AppUtils
import app.model.PermissionDesc
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPermissionLackBinding
import com.lannevel.poros.databinding.ItemPermissionLackBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseDialog
import com.blankj.utilcode.util.AppUtils as AppSettingsHelper
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter
import com.lannevel.base.widget.simpleadapter.item.AbsItemView
import razerdp.basepopup.BasePopupWindow

class PermissionLackDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogPermissionLackBinding
    private val adapter: SimpleAdapter<LackItem> = SimpleAdapter(context)
    /**
     * Defaults to the host context's class name until setPermissions replaces it.
     */
    private var mTrackSource: String = context::class.java.name
    /**
     * Decides whether an emptied list also posts the finish signal or only dismisses.
     */
    private var finishOnEmpty: Boolean = true

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        // With outside taps and back press disabled, the only dismiss calls in this class come
        // from the cancel button and from onLifecycleResume emptying the list.
        setBackPressEnable(false)
        useShortLifeCycle()
        setPriority(BasePopupWindow.Priority.HIGH)
        setContentView(R.layout.dialog_permission_lack)
    }

    fun setPermissions(
        permissionList: List<String>,
        trackSource: String,
        permissionDescriptions: Map<String, PermissionDesc>?,
        finishOnEmpty: Boolean
    ): PermissionLackDialog {
        this.mTrackSource = trackSource
        this.finishOnEmpty = finishOnEmpty
        // Each description comes from the caller's map, then from PermissionHelper's table, then
        // falls back to a placeholder. For example, a permission missing from both maps gets the
        // unknown-permission string paired with its own raw name.
        adapter.submitList(permissionList.map {
            LackItem(
                permission = it,
                desc = permissionDescriptions
                    ?.get(it)
                    ?: PermissionHelper.getPermissionDescriptions()[it]
                    ?: PermissionDesc(PorosApplication.context.getString(R.string.unknown_permission), it)
            )
        })
        return this
    }

    override fun onShowing() {
        super.onShowing()
        // In show, setPermissions runs before showPopupWindow, so the reported count and names are
        // those just submitted.
        Tracker.trackShowing(adapter.itemCount, getPermissionNames(), mTrackSource)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogPermissionLackBinding.bind(contentView)
        adapter.registerSingleView(PLItemView::class.java)
        // Rows keep their identity by permission string, and their content is compared with data
        // class equality on the permission and its description.
        adapter.setDiffCallback(PermissionLackDiffCallback())
        mBinding.rvPermission.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rvPermission.adapter = adapter
        mBinding.cancelTv.setClickListener {
            Tracker.trackButtonClick("cancel", adapter.itemCount, getPermissionNames(), mTrackSource)
            dismiss()
        }
        mBinding.confirmTv.setClickListener {
            Tracker.trackButtonClick("confirm", adapter.itemCount, getPermissionNames(), mTrackSource)
            // Confirm does not dismiss. When the user comes back from settings, onLifecycleResume
            // checks the permissions again.
            AppSettingsHelper.launchAppDetailsSettings()
        }
    }

    data class LackItem(
        val permission: String,
        val desc: PermissionDesc
    )

    class PLItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : AbsItemView<LackItem>(context, attrs, defStyleAttr) {
        private val binding: ItemPermissionLackBinding = ItemPermissionLackBinding.inflate(getLayoutInflater(context), this, true)
        /**
         * The position argument is not used; only the description's title and content are shown.
         */
        override fun onBindData(i: Int, data: LackItem) {
            binding.tvPermissionName.setText(data.desc.title)
            binding.tvPermissionDesc.setText(data.desc.content)
        }
    }

    private class PermissionLackDiffCallback : DiffUtil.ItemCallback<LackItem>() {
        override fun areItemsTheSame(oldItem: LackItem, newItem: LackItem): Boolean {
            return oldItem.permission == newItem.permission
        }

        override fun areContentsTheSame(oldItem: LackItem, newItem: LackItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onLifecycleResume() {
        // Resume events can arrive while the popup is hidden; without this guard a hidden dialog
        // would still report changes and could post the finish signal.
        if (!isShowing()) return
        // 重新校验权限，移除已授予的项
        val newList = adapter.getCurrentList().toMutableList()
        val beforeCount = newList.size
        // The names are kept in List.toString form, for example "[android.permission.CAMERA,
        // android.permission.RECORD_AUDIO]".
        val beforePermissions = newList.map { it.permission }.toString()
        newList.removeAll { isGranted(it) }
        // This is reported on every recheck, even when nothing changed, so before and after can be
        // equal.
        Tracker.trackPermissionChange(
            beforeCount,
            beforePermissions,
            newList.size,
            newList.map { it.permission }.toString(),
            mTrackSource
        )
        // For example, with [CAMERA, RECORD_AUDIO] listed and only CAMERA granted, the list goes
        // from 2 to 1 and [RECORD_AUDIO] is resubmitted. With both granted, the list empties and
        // the dialog dismisses.
        if (newList.isEmpty()) {
            if (finishOnEmpty) {
                AppUtils.getAppViewModel().finishLiveData().postValue(0)
            }
            dismiss()
        } else if (newList.size != adapter.getCurrentList().size) {
            adapter.submitList(newList)
        }
    }

    private fun isGranted(item: LackItem): Boolean {
        return Launcher.isPermissionGranted(item.permission)
    }

    private fun getPermissionNames(): String {
        return adapter.getCurrentList().map { it.permission }.toString()
    }

    /**
     * A companion named Launcher, so callers write PermissionLackDialog.show(...) and members call
     * Launcher.isPermissionGranted.
     */
    companion object Launcher {
        fun show(
            permissionList: List<String>,
            trackSource: String,
            permissionDescriptions: Map<String, PermissionDesc>? = null,
            finishOnEmpty: Boolean = true
        ) {
            val activity = ActivityUtils.getTopActivity()
            // A top activity that is a BaseActivity supplies its own dialog instance. Otherwise a
            // new dialog is built on the application context.
            val dialog = (activity as? BaseActivity<*>)?.mPermissionLackDialog
                ?: PermissionLackDialog(PorosApplication.context)
            dialog.setPermissions(permissionList, trackSource, permissionDescriptions, finishOnEmpty)
                .showPopupWindow()
        }

        private fun isPermissionGranted(permission: String): Boolean {
            val context = PorosApplication.context
            val check = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            // BLUETOOTH_CONNECT counts as missing even when the system grants it, if
            // PermissionHelper reports Bluetooth connect as blocked.
            return if (check && permission == Manifest.permission.BLUETOOTH_CONNECT) {
                // 蓝牙连接权限需要额外检查
                !PermissionHelper.isBluetoothConnectBlocked(context)
            } else {
                check
            }
        }
    }

    /**
     * Each method builds a string map and reports it under a fixed event name. Counts are sent as
     * decimal strings and permission lists in List.toString form.
     */
    object Tracker {
        fun trackShowing(permissionCount: Int, permissionList: String, trackSource: String) {
            val params = HashMap<String, String>()
            params["permission_count"] = permissionCount.toString()
            params["permission_list"] = permissionList
            params["track_source"] = trackSource
            EventReporter.reportEventWithParams("PermissionLackDialog_Showing", params)
        }

        fun trackPermissionChange(
            beforeCount: Int,
            trackBeforePermissionList: String,
            afterCount: Int,
            trackAfterPermissionList: String,
            trackSource: String
        ) {
            val params = HashMap<String, String>()
            params["before_count"] = beforeCount.toString()
            params["before_permission"] = trackBeforePermissionList
            params["after_count"] = afterCount.toString()
            params["after_permission"] = trackAfterPermissionList
            params["track_source"] = trackSource
            EventReporter.reportEventWithParams("PermissionLackDialog_PermissionChange", params)
        }

        fun trackButtonClick(
            buttonType: String,
            permissionCount: Int,
            permissionList: String,
            trackSource: String
        ) {
            val params = HashMap<String, String>()
            params["button_type"] = buttonType
            params["permission_count"] = permissionCount.toString()
            params["permission_list"] = permissionList
            params["track_source"] = trackSource
            EventReporter.reportEventWithParams("PermissionLackDialog_ButtonClick", params)
        }
    }
}
