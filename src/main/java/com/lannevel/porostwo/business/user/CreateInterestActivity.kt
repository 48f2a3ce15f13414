/*
 * Lets the user create or edit an interest card for one config item, delivered as the "data"
 * extra, with an earlier selection optionally delivered as "choose_data". onCreate first copies
 * any earlier selection into selectedOptions. It then builds one row per available choice group,
 * which differs by item type ("game", "music" or "purpose"). It also wires the delete, save and
 * text-count handlers. Rows and the popup chooser write into selectedOptions and show the joined
 * text. On save, the map is checked per type, serialized with Gson and sent to the view model. The
 * view model's result LiveData trigger a refresh event and close the page.
 */
package com.lannevel.porostwo.business.user

import android.os.Bundle
import android.text.Editable
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.base.ext.lazyNone
import app.extras.extraDelegate
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCreateInterestBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.ChooseInterestConfig
import com.lannevel.porostwo.bean.InterestConfigBeanBaseBean
import com.lannevel.porostwo.business.user.dialog.ChooseInterestItemDialog
import com.lannevel.porostwo.business.user.dialog.DelInterestItemDialog
import com.lannevel.porostwo.business.user.view.CreateInterestItemView
import com.lannevel.porostwo.business.user.viewmodel.InterestViewModel
import com.lannevel.porostwo.utils.addTextChangedCallbacks
import com.lannevel.porostwo.utils.loadWithPlaceholder as load
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.base.ext.dpToPxInt

@Router(path = "/poros/create_interest")
class CreateInterestActivity : BaseActivity<ActivityCreateInterestBinding>() {
    companion object{
        /**
         * Fallback background drawables keyed by the item's itemId; used only when the config
         * carries no background URL.
         */
        val bgImageResIds = mapOf(
            "wzry" to R.drawable.im_l_wzry,
            "hpjy" to R.drawable.im_l_hpjy,
            "jin_chan_chan" to R.drawable.im_l_jcc,
            "lol_mobile" to R.drawable.im_l_lolsj,
            "yuanshen" to R.drawable.im_l_ys,
            "music" to R.drawable.im_l_yyxh,
            "shi_yong_mu_de" to R.drawable.im_l_xfbl
        )

        /**
         * Holds the same seven itemId keys as the other maps in this companion.
         */
        val tagIconResIds = mapOf(
            "wzry" to R.drawable.ic_tag_wzry,
            "hpjy" to R.drawable.ic_tag_hpjy,
            "jin_chan_chan" to R.drawable.ic_tag_jcc,
            "lol_mobile" to R.drawable.ic_tag_lolsj,
            "yuanshen" to R.drawable.ic_tag_ys,
            "music" to R.drawable.ic_tag_yyxh,
            "shi_yong_mu_de" to R.drawable.ic_tag_xfbl
        )

        /**
         * Fallback title icon drawables keyed by itemId; used only when the config carries no
         * title URL.
         */
        val titleIconResIds = mapOf(
            "wzry" to R.drawable.ic_title_wzry,
            "hpjy" to R.drawable.ic_title_hpjy,
            "jin_chan_chan" to R.drawable.ic_title_jcc,
            "lol_mobile" to R.drawable.ic_title_lolsj,
            "yuanshen" to R.drawable.ic_title_ys,
            "music" to R.drawable.ic_title_yyxh,
            "shi_yong_mu_de" to R.drawable.ic_title_xfbl
        )

        /**
         * Hex colour strings keyed by the same seven itemIds.
         */
        val colorMap = mapOf(
            "wzry" to "#FFF38B",
            "hpjy" to "#E8FEFF",
            "jin_chan_chan" to "#B9FAFE",
            "lol_mobile" to "#FFFEE8",
            "yuanshen" to "#E8F5FF",
            "music" to "#FF95D1",
            "shi_yong_mu_de" to "#FFB662"
        )
    }


    private val viewModel by lazyNone { getActivityViewModel(InterestViewModel::class.java) }

    /**
     * Config of the item being edited, whose type, itemId and details drive every row built in
     * initView; a null value builds no rows and makes save a no-op.
     */
    private val gameInfo by extraDelegate<InterestConfigBeanBaseBean?>("data")

    /**
     * Earlier saved choices; non-null means editing an existing card, which also shows the delete
     * button.
     */
    private val lastChooseData by extraDelegate<ChooseInterestConfig?>("choose_data")

    /**
     * Current choices keyed by group name ("zone", "rank", "play_role", "play_style", "options",
     * "content"); filled by initData and the chooser, read by row labels, validation and save.
     */
    private val selectedOptions = mutableMapOf<String, List<String>>()

    /**
     * Only assigned in the "game" branch, so for "music" and "purpose" it stays null and save
     * takes content from etWriteMsg instead.
     */
    private var gameNameView: CreateInterestItemView? = null

    override fun getPageId(): String {
        return "p_create_interest"
    }

    /**
     * Must run before initView, because the rows read selectedOptions for their initial right-hand
     * text and restored input.
     */
    private fun initData() {
        if (lastChooseData != null) {
            selectedOptions.clear()
            // Every key is filled even when its list is null, so later joins give an empty string
            // rather than skipping the key; nothing is copied when the extra's data is null.
            lastChooseData?.data?.let {
                selectedOptions["options"] = it.options ?: mutableListOf()
                selectedOptions["zone"] = it.zone ?: mutableListOf()
                selectedOptions["play_role"] = it.playRole ?: mutableListOf()
                selectedOptions["play_style"] = it.playStyle ?: mutableListOf()
                selectedOptions["rank"] = it.rank ?: mutableListOf()
                selectedOptions["content"] = it.content ?: mutableListOf()
            }
        }
    }


    private fun initView() {
        mBinding.ivDel.setVisibleOrGone(lastChooseData != null)

        //返回
        mBinding.ivLeft.setDebouncedClick {
            finish()
        }
        //删除兴趣卡
        mBinding.ivDel.setDebouncedClick {
            DelInterestItemDialog(this).apply {
                setContent("删除通知", "确定删除该 兴趣卡 吗？") {
                    // A missing itemId is sent as an empty string; the outcome arrives through
                    // collectResult, observed in observeViewModel.
                    val itemId = gameInfo?.itemId.orEmpty()
                    viewModel.collectItem(itemId)
                    dismiss()
                }
            }.showPopupWindow()
        }

        val editText = mBinding.etWriteMsg
        // Updates the counter on every change, e.g. typing seven characters shows "7/20".
        editText.addTextChangedCallbacks(
            afterChange = { s: Editable? ->
                mBinding.tvInputLength.text = "${s?.length}/20"
            })

        // Top margin for the title icon; it stays 0 when the type matches none of the branches
        // below.
        var titleHeight = 0

        gameInfo?.let { info ->
            when (info.type) {
                "game" -> {
                    // Game cards have no free-text box, so the icon sits higher (100dp) than for
                    // music and purpose (196dp).
                    titleHeight = dpToPxInt(100)
                    // 隐藏输入文本框
                    mBinding.groupInput.setGone()

                    // 区服
                    info.details?.zone?.let { dd ->
                        if (dd.isNotEmpty()) {
                            // Each group row is added only when the config lists options for it,
                            // and the save check uses the same condition, so a hidden group is
                            // never required.
                            mBinding.llItems.addView(createItemView("区服").apply {
                                setRightText(joinSelections("zone"))
                                setOnClickListener {
                                    // Zone and rank use chooseType 1 with maxCount 0, while role
                                    // and style use chooseType 2 with a cap of 3.
                                    showChooseDialog(
                                        this,
                                        info.details?.zone ?: mutableListOf(),
                                        selectedOptions["zone"],
                                        "区服",
                                        1,
                                        "zone",
                                        0
                                    )
                                }
                            })
                        }
                    }

                    // 段位
                    info.details?.rank?.let { dd ->
                        if (dd.isNotEmpty()) {
                            // The label and dialog title are swapped for the itemId "yuanshen";
                            // the stored key stays "rank" either way.
                            mBinding.llItems.addView(createItemView(if (info.itemId == "yuanshen") "我的世界等级" else "段位").apply {
                                setRightText(joinSelections("rank"))
                                setOnClickListener {
                                    showChooseDialog(
                                        this,
                                        info.details?.rank ?: mutableListOf(),
                                        selectedOptions["rank"],
                                        if (info.itemId == "yuanshen") "我的世界等级" else  "段位",
                                        1,
                                        "rank",
                                        0
                                    )
                                }
                            })
                        }
                    }

                    // 分路
                    info.details?.playRole?.let { dd ->
                        if (dd.isNotEmpty()) {
                            mBinding.llItems.addView(createItemView("分路").apply {
                                setRightText(joinSelections("play_role"))
                                setOnClickListener {
                                    showChooseDialog(
                                        this,
                                        info.details?.playRole ?: mutableListOf(),
                                        selectedOptions["play_role"],
                                        "请选择分路",
                                        2,
                                        "play_role",
                                        3
                                    )
                                }
                            })
                        }
                    }

                    // 游戏风格
                    info.details?.playStyle?.let { dd ->
                        if (dd.isNotEmpty()) {
                            // Play style is the one game row created with isMust false, and the
                            // save handler does not validate it.
                            mBinding.llItems.addView(
                                createItemView("游戏风格", null, false, false).apply {
                                    setRightText(joinSelections("play_style"))
                                    setOnClickListener {
                                        showChooseDialog(
                                            this,
                                            info.details?.playStyle ?: mutableListOf(),
                                            selectedOptions["play_style"],
                                            "选择游戏风格",
                                            2,
                                            "play_style",
                                            3
                                        )
                                    }
                                })
                        }
                    }

                    // 游戏昵称
                    gameNameView = createItemView(
                        "游戏昵称",
                        "完善游戏昵称可提升开黑效率",
                        true,
                        false
                    )
                    // Restores the first stored content entry into the nickname field when
                    // editing.
                    if (lastChooseData != null) {
                        if (selectedOptions["content"].isNullOrEmpty().not()) {
                            gameNameView?.setRightEditText(selectedOptions["content"]?.get(0) ?: "")
                        }
                    }

                    mBinding.llItems.addView(gameNameView)

                }

                "music" -> {
                    titleHeight = dpToPxInt(196)
                    // 显示输入文本框
                    mBinding.groupInput.setVisible()

                    mBinding.tvLeftWriteHint.text = "写下你爱听的歌"
                    mBinding.etWriteMsg.hint = "写下你爱听的歌"
                    if (lastChooseData != null) {
                        if (selectedOptions["content"].isNullOrEmpty().not()) {
                            mBinding.etWriteMsg.setText(
                                selectedOptions["content"]?.get(0) ?: ""
                            )
                        }
                    }

                    // Music and purpose each show a single "options" row with a cap of 5, plus the
                    // free-text box whose text becomes the "content" entry on save.
                    mBinding.llItems.addView(createItemView("音乐偏好").apply {
                        setRightText(joinSelections("options"))
                        setOnClickListener {
                            showChooseDialog(
                                this,
                                info.details?.options ?: mutableListOf(),
                                selectedOptions["options"],
                                "选择音乐偏好",
                                2,
                                "options",
                                5
                            )
                        }
                    })
                }

                "purpose" -> {
                    titleHeight = dpToPxInt(196)
                    // 显示输入文本框
                    mBinding.groupInput.setVisible()

                    mBinding.tvLeftWriteHint.text = "写下你想说的"
                    mBinding.etWriteMsg.hint = "写下你想说的"
                    if (lastChooseData != null) {
                        if (selectedOptions["content"].isNullOrEmpty().not()) {
                            mBinding.etWriteMsg.setText(
                                selectedOptions["content"]?.get(0) ?: ""
                            )
                        }
                    }

                    mBinding.llItems.addView(createItemView(getString(R.string.txt_purpose)).apply {
                        setRightText(joinSelections("options"))
                        setOnClickListener {
                            showChooseDialog(
                                this,
                                info.details?.options ?: mutableListOf(),
                                selectedOptions["options"],
                                getString(R.string.txt_purpose),
                                2,
                                "options",
                                5
                            )
                        }
                    })
                }
            }
            // A remote background URL wins, loaded center-cropped with 8dp rounded corners;
            // otherwise the local drawable for the itemId is used, or 0 when the map has no entry.
            if(info.details?.bgUrl.isNullOrEmpty().not()) {
                mBinding.bgImageView.loadTransformedWithPlaceholderAll(info.details?.bgUrl, 0, CenterCrop(), RoundedCorners(dpToPxInt(8)))
            }else{
                mBinding.bgImageView.setImageResource(bgImageResIds[info.itemId] ?: 0)
            }

            if(info.details?.titleUrl.isNullOrEmpty().not()) {
                mBinding.iconImageView.load(info.details?.titleUrl)
            }else{
                mBinding.iconImageView.setImageResource(titleIconResIds[info.itemId] ?: 0)
            }

            // Mutates the icon's existing params in place, so the offset chosen above takes effect
            // when the layout is first measured.
            val layoutParams = mBinding.iconImageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, titleHeight, 0, 0)
        }

        // 保存
        mBinding.tvSave.setDebouncedClick {
            // Music and purpose capture the typed text before validation, overwriting any restored
            // content; an empty box still stores a one-element list containing "".
            if (gameInfo?.type == "music") {
                selectedOptions["content"] = mutableListOf(mBinding.etWriteMsg.text.toString())
            } else if (gameInfo?.type == "purpose") {
                selectedOptions["content"] = mutableListOf(mBinding.etWriteMsg.text.toString())
            }

            //校验
            when (gameInfo?.type) {
                "game" -> {
                    // A group is required only when the config lists options for it, mirroring how
                    // rows were added; the first missing group shows a toast and aborts the save.
                    if (gameInfo?.details?.zone.isNullOrEmpty().not() && selectedOptions["zone"].isNullOrEmpty()) {
                        ToastUtils.showShort("请选择区服")
                        return@setDebouncedClick
                    }
                    if (gameInfo?.details?.rank.isNullOrEmpty().not() && selectedOptions["rank"].isNullOrEmpty()) {
                        ToastUtils.showShort("请选择段位")
                        return@setDebouncedClick
                    }
                    // Play role is required only when the config offers roles. Zone and rank
                    // follow the same rule.
                    if (gameInfo?.details?.playRole.isNullOrEmpty()
                            .not() && selectedOptions["play_role"].isNullOrEmpty()
                    ) {
                        ToastUtils.showShort("请选择分路")
                        return@setDebouncedClick
                    }
                }

                "music" -> {
                    // Only the options list is checked here; the free text may be empty.
                    if (selectedOptions["options"].isNullOrEmpty()) {
                        ToastUtils.showShort("请选择音乐偏好")
                        return@setDebouncedClick
                    }
                }

                "purpose" -> {
                    if (selectedOptions["options"].isNullOrEmpty()) {
                        ToastUtils.showShort("请选择目的")
                        return@setDebouncedClick
                    }
                }
            }

            // For game cards this replaces content with the nickname field's value; if
            // getEditInput returns null, any restored content is kept.
            gameNameView?.getEditInput()?.let {
                selectedOptions["content"] = mutableListOf(it)
            }

            // The whole map, empty lists included, is serialized, e.g.
            // {"zone":["A"],"rank":[],...}; with a null itemId nothing is sent and the page stays
            // open.
            gameInfo?.itemId?.let {
                val item = GsonUtils.toJson(selectedOptions)
                viewModel.useItem(it, item)
            }

        }
    }

    /**
     * Shared popup for every group row; the current list for the key is passed in as selected, and
     * the callback updates both the map and the row.
     */
    private fun showChooseDialog(
        view: CreateInterestItemView,
        options: List<String>,
        selected: List<String>? = null,
        title: String,
        chooseType: Int = 1,
        key: String = "",
        maxCount: Int = 0
    ) {
        // Closes any open soft keyboard, such as one raised by the nickname or message field,
        // before the popup appears.
        KeyboardUtils.hideSoftInput(this)
        ChooseInterestItemDialog(this, chooseType, maxCount).apply {
            // The returned list replaces the stored one for the key, and its slash-joined text,
            // e.g. ["A","B"] → "A/B", becomes the row's right-hand text.
            setChooseData(options, selected, title, chooseClick = { it ->
                val builder = StringBuilder()
                for ((index, item) in it.withIndex()) {
                    builder.append(item).append(if (index != it.lastIndex) "/" else "")
                }
                val result = builder.toString()
                selectedOptions[key] = it
                view.setRightText(result)
            })
        }.showPopupWindow()
    }

    /**
     * Every row is built with the same three setters; defaults give a required, non-editable row
     * without a subtitle.
     */
    private fun createItemView(
        title: String,
        subTitle: String? = null,
        isEdit: Boolean = false,
        isMust: Boolean = true
    ): CreateInterestItemView {
        return CreateInterestItemView(this).apply {
            setLeftText(title, subTitle)
            setIsEdit(isEdit)
            setIsMust(isMust)

        }
    }

    /**
     * Both results end the page the same way: they post a refresh event on the app-level view
     * model so the earlier page can reload, then finish.
     */
    private fun observeViewModel() {
        viewModel.useResult.observe(this) {
            //刷新上级页面
            getAppViewModel().getRefreshEvent().postZero()
            finish()
        }

        viewModel.collectResult.observe(this) {
            ToastUtils.showShort("删除成功")
            //刷新上级页面
            getAppViewModel().getRefreshEvent().postZero()
            finish()
        }
    }


    /**
     * Joins the stored list for key with "/" between items and nothing after the last, so
     * ["A","B","C"] gives "A/B/C"; a missing key or empty list gives "".
     */
    private fun joinSelections(key: String): String {
        val builder = StringBuilder()
        val list = selectedOptions[key]
        list?.forEachIndexed { index, s ->
            builder.append(s).append(if (index != selectedOptions[key]?.lastIndex) "/" else "")
        }
        return builder.toString()
    }

    /**
     * Order matters: data restore, then view building that reads it, then observers for save and
     * delete results.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
        observeViewModel()
    }
}
