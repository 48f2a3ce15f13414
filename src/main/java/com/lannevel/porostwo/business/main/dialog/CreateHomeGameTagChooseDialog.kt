/*
 * Bottom sheet that asks RoomLiveViewModel for game types, turns each returned config entry into a
 * RoomGameTag for the tag list, lets the user toggle tags, and passes the selected tags to
 * selectedTagsListener when confirm is tapped. Binding is assigned only in onViewCreated, so
 * setGameTags and the observer depend on that having run first. dismissListener runs after the
 * base dismiss handling.
 */
package com.lannevel.porostwo.business.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCreateHomeChooseGameTagBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.RoomGameTag
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.widgets.setClickListener

class CreateHomeGameTagChooseDialog(
    context: Context,
) : BaseDialog(context) {

    private lateinit var binding: DialogCreateHomeChooseGameTagBinding

    private val viewModel = createViewModel(RoomLiveViewModel::class.java)

    var dismissListener: (() -> Unit)? = null
    var selectedTagsListener: ((List<RoomGameTag>) -> Unit)? = null

    init {
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_create_home_choose_game_tag)
    }

    /**
     * Replaces the list's data, and throws if called before onViewCreated because binding is still
     * uninitialized.
     */
    fun setGameTags(data: List<RoomGameTag>) {
        binding.gameTagListView.setData(data)
    }

    override fun onDismiss() {
        super<BaseDialog>.onDismiss()
        dismissListener?.invoke()
    }

    override fun onViewCreated(contentView: View) {
        super<BaseDialog>.onViewCreated(contentView)
        binding = DialogCreateHomeChooseGameTagBinding.bind(contentView)
        // The request starts before the observer below is registered, and its result arrives
        // through roomTypeInfoLive.
        viewModel.loadGameTypeList()
        binding.gameTagListView.setOnItemClickListener { tag, position ->
            binding.gameTagListView.toggleTag(tag)
        }
        viewModel.roomTypeInfoLive().observe(this) { info ->
            val configList = info.gameConfigList
            setGameTags(
                configList?.map {
                    RoomGameTag(
                        name = it.name ?: "",
                        id = it.gameType ?: 0,
                    )
                } ?: emptyList()
            )
        }
        binding.sureBtnView.setClickListener {
            // Confirm does not dismiss the dialog; the listener gets the current selection and
            // decides what happens next.
            selectedTagsListener?.invoke(binding.gameTagListView.getSelectedTags())
        }
    }

}
