/*
 * Shows a newcomer gift-pack popup that fetches two packs (a first pack and a cp pack), lets the
 * user switch between them with two tabs, and buys the pack on display. onViewCreated binds the
 * views and calls getData, whose result goes to setupGiftPack; that method and the tab handlers
 * call updatePackDisplay, which stores the shown pack in the pack field that buyPack later reads.
 * A successful purchase refetches the data and opens a result dialog, and error code 1028 opens a
 * lazily built recharge dialog. With autoShow, showing is gated by a timestamp saved on dismiss.
 */
package com.lannevel.porostwo.business.dress.newperson

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.net.request.postWithToken as toApiCall
import app.net.request.postWithToken as toParamsApiCall
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.porostwo.isSameDay
import logging.logLazy
import app.media.utils.AppUtils.setGroupClickListener
import endpoints.ApiUrls
import app.http.ApiClient as Net
import analytics.EventReporter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNewPersonActivityBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.NewUserGiftPackInfo
import com.lannevel.poros.entity.PackBuyResultInfo
import com.lannevel.poros.entity.PackInfo
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.setGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import reactive.ApiCall
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import java.util.HashMap

class NewPersonActivityDialog(context: Context, private val autoShow: Boolean = false, source: String = "") : BaseDialog(context) {
    private val sourceFrom = source
    private lateinit var binding: DialogNewPersonActivityBinding
    /**
     * Pack on the visible tab, set only by updatePackDisplay; while it is null, buyPack returns
     * without a request.
     */
    private var pack:PackInfo?=null
    @get:JvmName("rechargeCoinDialogValue")
    private val rechargeCoinDialog: RechargeCoinDialog by lazy { createRechargeDialog(context) }
    /**
     * Three item slots in display order; updatePackDisplay fills them by item index.
     */
    private var giftItemViews: List<NewPersonGiftItemView>? = null

    init {
        setOutSideDismiss(false)
        setBackground(ColorDrawable(Color.TRANSPARENT))
        setBackgroundColor(android.graphics.Color.parseColor("#8f000000"))
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_new_person_activity)
        // 绑定自定义组件
        giftItemViews = listOf(
            binding.giftOne,
            binding.giftTwo,
            binding.giftThree
        )

    }

    private fun getData() {
        lifecycleScope.launch {
            // On timeout withTimeoutOrNull yields null and the run block builds a failed result
            // with code -1, so a timeout takes the same dismiss path as a server failure. A server
            // failure toasts the message from the returned bean.
            val result = withTimeoutOrNull(30000) {
                Net.create(ApiUrls.newUserGiftPackUrl()).toApiCall().awaitResult<NewUserGiftPackInfo>()
            }?.also {
                if (!it.isSuccess) {
                    ToastUtils.showShort(it.data.msg)
                }
            } ?: run {
                ToastUtils.showShort("请求超时")
                // Parses an empty JSON object to get a bean instance whose code and msg can then
                // be set.
                val errorBean = GsonUtils.fromJson("{}", NewUserGiftPackInfo::class.java)
                errorBean.code = -1
                errorBean.msg = "请求超时"
                RequestResult<NewUserGiftPackInfo>(false, errorBean)
            }

            if (result.isSuccess) {
                val info = result.data
                // View updates below touch the binding, so they run on the main thread.
                withContext(Dispatchers.Main) {
                    setupGiftPack(info)
                }
            } else {
                // Any failure, timeout included, closes the dialog instead of showing empty tabs.
                dismiss()
            }
        }
    }


    private fun buyPack(){
        lifecycleScope.launch {
            // Local copy keeps the pack being bought, so the result dialog still gets it after
            // getData refreshes the field.
            val pack = this@NewPersonActivityDialog.pack ?: return@launch
            val result: RequestResult<PackBuyResultInfo> = withTimeoutOrNull(30000){
                Net.create(ApiUrls.buyPackUrl())
                    .addParam("pack_id",pack.id)
                    .toParamsApiCall()
                    .awaitResult<PackBuyResultInfo>()
            }?.also {
                if (!it.isSuccess) {
                    ToastUtils.showShort(it.data.msg)
                }
            } ?: run {
                ToastUtils.showShort("请求超时")
                val errorBean: PackBuyResultInfo = GsonUtils.fromJson("{}",
                    PackBuyResultInfo::class.java)
                errorBean.code = -1
                errorBean.msg = "请求超时"
                RequestResult<PackBuyResultInfo>(false,errorBean)
            }
            //如果成功则更新页面
            if (result.isSuccess) {
                ToastUtils.showShort(context.getString(R.string.text_pay_success))
                // Refetching redraws the tabs with the new purchase flags, which may dismiss the
                // dialog if both packs are now bought.
                getData()
                NewPersonResultDialog(context)
                    .bindResult(pack, result.data)
                    .showPopupWindow()

            } else {
                // Only code 1028 leads to recharge; any other failure ends with the toast shown
                // above.
                if(result.data.code==1028){
                    getRechargeCoinDialog().setRechargeSourceTag("pos_buy_code_error_1028")
                    getRechargeCoinDialog().setRechargeFrom("from_new_person_activity_dialog")
                    getRechargeCoinDialog().showPopupWindow()
                }

            }
        }

    }

    // 以挂起方式等待请求回调结果
    @Suppress("UNCHECKED_CAST")
    private suspend inline fun <reified T : BaseBean> ApiCall<String>.awaitResult(): RequestResult<T> {
        // Bridges the callback observer into a suspend call: success resumes with isSuccess true,
        // failed with false, both carrying the bean, so callers branch on one RequestResult.
        return suspendCancellableCoroutine { continuation ->
            subscribe(object : ObjectObserver<T>() {
                override fun failed(result: T) {
                    logLazy("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                    continuation.resume(RequestResult(false, result) as RequestResult<T>)
                }

                override fun success(result: T) {
                    continuation.resume(RequestResult(true, result) as RequestResult<T>)
                }
            })
            continuation.invokeOnCancellation { }
        }
    }

    /**
     * Builds HTML for a tab title, e.g. name "Pack" and discount "8" give Pack<font
     * color="#FFE219">8折</font>; a missing name gives an empty title whatever the discount.
     */
    private fun formatNameWithDiscount(name: String?, discount: String?): String {
        if (name.isNullOrEmpty()) {
            return ""
        }

        return if (discount.isNullOrEmpty()) {
            name
        } else {
            "$name<font color=\"#FFE219\">${discount}折</font>"
        }
    }


    private fun setupClickListeners(){
        // A tap anywhere in the price group starts a purchase of the pack in the pack field.
        binding.giftPriceGroup.setGroupClickListener {
            onPriceGroupClick(it)
        }

        binding.ivClose.setDebouncedClick(
            listener = ::onCloseClick
        )
    }

    private fun onPriceGroupClick(view: View) { buyPack() }
    private fun onCloseClick(it: ImageView) { dismiss() }

    private fun createRechargeDialog(context: Context): RechargeCoinDialog {
        return RechargeCoinDialog(context)
    }
    /**
     * Items past the third are skipped because only three slots exist; a null packInfo leaves the
     * slots and price texts unchanged but still clears pack.
     */
    private fun updatePackDisplay(packInfo: PackInfo?, isBought: Boolean) {
        pack = packInfo
        packInfo?.items?.forEachIndexed { index, item ->
            if (index < 3) {
                giftItemViews?.get(index)?.setData(item)
            }
        }

        binding.btnBought.setVisibleOrGone(isBought)
        binding.giftDiscountTag.setVisibleOrGone(!isBought)

        // Bought: price shows the already-bought text, original price is hidden and price's bottom
        // is constrained to price_group. Not bought: the struck-through original price returns and
        // that constraint is removed.
        packInfo?.let { info ->
            var layoutParams: ConstraintLayout.LayoutParams ?= binding.price.layoutParams as ConstraintLayout.LayoutParams?
            if (isBought) {
                binding.price.text = context.getString(R.string.text_already_bought)
                binding.originalPrice.setGone()
                layoutParams?.bottomToBottom = R.id.price_group
            } else {
                binding.originalPrice.setVisible()
                binding.originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                // E.g. originalPrice 60 with unit X reads 原价：60X, and price 30 reads 30X.
                binding.originalPrice.text = "原价：${info.originalPrice}${info.priceUnit}"
                binding.price.text = "${info.price}${info.priceUnit}"
                layoutParams?.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
            binding.giftDiscountTag.text = "${info.discount}折"
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setupGiftPack(info:NewUserGiftPackInfo){
        // discount is turned to a String before formatting, so the title gets a discount suffix
        // whenever that string is non-empty.
        setTabTitles(formatNameWithDiscount(info.firstPack?.name,info.firstPack?.discount.toString()),
            formatNameWithDiscount(info.cpPack?.name,info.cpPack?.discount.toString()))

        binding.btnGiftTabOne.setDebouncedClick(){
            onGiftTabOneClick(info,it)
        }

        binding.btnGiftTabTwo.setDebouncedClick(){
            onGiftTabTwoClick(info,it)
        }
        when{
            info.cpPackIsPurchased==false && info.firstPackIsPurchased==false->{
                updatePackDisplay(info.firstPack,info.firstPackIsPurchased);
            }
            info.cpPackIsPurchased==true && info.firstPackIsPurchased==false->{
                binding.btnGiftTabOne.setBackgroundResource(R.mipmap.dialog_new_person_activity_reserve_left)
                binding.btnGiftTabTwo.setBackgroundResource(R.mipmap.dialog_new_person_activity_reserve_right);
                updatePackDisplay(info.firstPack,info.firstPackIsPurchased);
            }
            info.cpPackIsPurchased==false && info.firstPackIsPurchased==true->{
                binding.btnGiftTabOne.setBackgroundResource(R.mipmap.dialog_new_person_activity_reserve_right);
                binding.btnGiftTabTwo.setBackgroundResource(R.mipmap.dialog_new_person_activity_reserve_left);
                updatePackDisplay(info.cpPack,info.cpPackIsPurchased);
            }
            else->{
                // Turns off the gift-pack entry in the global config and posts zero to the shared
                // view model before closing.
                AppConfigManager.getGlobalConfig()?.newUserGiftPack?.entry = false
                getAppViewModel().newUserGiftPackEntry().postZero()
                dismiss()
            }
        }
    }

    private fun onGiftTabOneClick(info:NewUserGiftPackInfo,it:TextView){
        // A null purchase flag counts as not bought here, unlike in setupGiftPack.
        updatePackDisplay(info.firstPack,info.firstPackIsPurchased?:false);
        binding.btnGiftTabOne.setBackgroundResource(R.mipmap.dialog_new_person_activity_reserve_left);
        binding.btnGiftTabTwo.setBackgroundResource(R.mipmap.dialog_new_person_activity_reserve_right);
    }
    private fun onGiftTabTwoClick(info:NewUserGiftPackInfo,it:TextView){
        updatePackDisplay(info.cpPack,info.cpPackIsPurchased?:false);
        binding.btnGiftTabOne.setBackgroundResource(R.mipmap.dialog_new_person_activity_reserve_right);
        binding.btnGiftTabTwo.setBackgroundResource(R.mipmap.dialog_new_person_activity_reserve_left);
    }

    private fun setTabTitles(tabOneTitle:String,tabTwoTitle:String){
        binding.btnGiftTabOne.text = HtmlUtils.toSpanned(tabOneTitle)
        binding.btnGiftTabTwo.text = HtmlUtils.toSpanned(tabTwoTitle)
    }

    private fun getRechargeCoinDialog():RechargeCoinDialog{
        return rechargeCoinDialog
    }


    override fun onBeforeShow(): Boolean {
        if (autoShow) {
            // Default 1 means no timestamp was ever saved; the dialog then shows, as it does when
            // the saved time is not on the same day.
            val lastMs = MmkvUtil.decodeLong("show_new_person_gift_dialog", 1)
            if (lastMs == 1L || !lastMs.isSameDay()) {
                return super.onBeforeShow()
            }
            // Returning false stops this show attempt.
            return false
        }
        return super.onBeforeShow()
    }

    override fun onDismiss() {
        if (autoShow) {
            // Saved on every dismiss of an auto-shown dialog, including dismissals caused by a
            // failed fetch, so onBeforeShow blocks it again until isSameDay fails.
            MmkvUtil.encode("show_new_person_gift_dialog", System.currentTimeMillis())
        }
        super.onDismiss()

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Binding must be ready before getData's result and the click setup reach the views.
        binding = DialogNewPersonActivityBinding.bind(contentView)
        getData()
        setupClickListeners()
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        val p = HashMap<String, String>()
        p["source_from"] = sourceFrom
        // Exposure event with the caller's source tag, sent each time showPopupWindow is called.
        EventReporter.reportEventWithParams("all_newbie_pack_popup_exposure",p)

    }

    companion object {
    }
}
