/*
 * Shows the user's list of students in a pull-to-refresh list, with a looping voice animation on
 * some rows. onViewCreated starts decoding an SVGA asset into videoEntity, builds the recycler
 * with bindItem as the row binder, and then hands requestStudentList to QuickPageLoadWrapper to
 * load the first page. requestStudentList turns the callback-style observer into a suspend call
 * with a 30-second timeout. The loaded result switches the screen between the empty layout and the
 * list. Rows bound before decoding finishes load the asset themselves instead of using
 * videoEntity.
 */
package com.lannevel.porostwo.business.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FragmentApprenticeBinding
import com.lannevel.poros.databinding.ItemApprenticeBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.StudentBean
import com.lannevel.porostwo.bean.StudentListBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder as loadCroppedRounded
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.widgets.BindingRecyclerView
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.QuickPageLoadWrapper
import com.lannevel.porostwo.widgets.clickWithoutDelay
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.net.request.getWithToken
import app.media.utils.AppUtils

class ApprenticeFragment : BaseFragment<FragmentApprenticeBinding>() {
    
    /**
     * Assigned in onViewCreated before loadFirstPageData runs, so the load callbacks never see it
     * uninitialised.
     */
    private lateinit var quickRv: BindingRecyclerView<StudentBean, ItemApprenticeBinding>
    /**
     * Stays null until decoding completes, and stays null for good if decoding fails, because
     * onError does nothing.
     */
    private var videoEntity: SVGAVideoEntity? = null

    private fun loadVoiceAnimation() {
        // Decoded once per view creation and cached, so bindItem can reuse one entity instead of
        // parsing the asset for every row.
        SVGAParser.shareParser().decodeFromAssets("svga/im_head_voice_ing.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                videoEntity = videoItem
            }
            override fun onError() {
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadVoiceAnimation()
        quickRv = BindingRecyclerView<StudentBean, ItemApprenticeBinding>(binding.rv, ItemApprenticeBinding::inflate)
            .setSpacing(DensityUtils.dpToPxInt(8))
            .setBindBlock { binding: ItemApprenticeBinding, data: StudentBean, position: Int ->
                bindItem(binding, data, position)
            }
            .setAttachCallback {
                // Rows re-attached while their animation view is shown get startAnimation again,
                // matching the call made in bindItem.
                if (it.binding.ivAnim.visibility == View.VISIBLE) {
                    it.binding.ivAnim.startAnimation()
                }
            }
            .apply()

        // Load-more is off, and onLoadData ignores page and page_size, so every refresh fetches
        // the whole list in one request.
        binding.refreshLayout.setEnableLoadMore(false)
        QuickPageLoadWrapper(smartRefreshLayout = binding.refreshLayout, quickRv = quickRv, onLoadData = { page, page_size, _ ->
            val studentList = requestStudentList()
            withContext(Dispatchers.Main){
                // A null result (failure or timeout) and an empty list both show the empty layout.
                if (studentList.isNullOrEmpty()){
                    binding.emptyLayout.visible()
                    binding.rv.gone()
                }else{
                    binding.emptyLayout.gone()
                    binding.rv.visible()
                }
            }
            return@QuickPageLoadWrapper studentList
        }).loadFirstPageData()
    }
    @SuppressLint("SetTextI18n")
    private fun bindItem(binding: ItemApprenticeBinding, bean: StudentBean, position: Int) {
        binding.ivFriendIcon.loadCroppedRounded(bean.avatarUrl)
        binding.tvFriendName.text = bean.nickName
        // Comparing with true makes a null flag count as no unfinished task.
        if (bean.hasUnfinishedTask == true){
            binding.ivRedPack.visible()
            binding.tvFriendContent.visible()
            binding.tvFriendContent.text = bean.unfinishedTaskName
        }else{
            binding.ivRedPack.gone()
            binding.tvFriendContent.gone()
        }
        // micStatus 1 or 2 shows the live group and the animation; any other value, including
        // null, hides both.
        when(bean.micStatus){
            1,2-> {
                binding.liveStatusGp.visibility = View.VISIBLE
                // Stopping first resets any animation that a recycled row still carries before a
                // new item is set.
                binding.ivAnim.stopAnimation()
                videoEntity?.let {
                    // loops = 0 makes the SVGA player repeat the animation without end.
                    binding.ivAnim.loops = 0
                    binding.ivAnim.setVideoItem(it)
                    binding.ivAnim.startAnimation()
                } ?: run {
                    // Used while the shared entity has not finished decoding, so the first rows
                    // still animate.
                    SvgaLoader.loadSvga(requireContext(), binding.ivAnim, "svga/im_head_voice_ing.svga")
                    binding.ivAnim.startAnimation()
                }
            }
            else->{
                binding.liveStatusGp.visibility = View.GONE
                binding.ivAnim.stopAnimation()
                // Clearing the item keeps a recycled row from showing the last frame of a previous
                // row.
                binding.ivAnim.setVideoItem(null)
            }
        }
        // Set again on every bind, so the listener uses this row's bean; a null userId routes with
        // an empty id.
        binding.root.clickWithoutDelay {
            AppRouter.routeToApprenticeDetail(bean.userId.orEmpty())
        }
    }

    companion object{
        private suspend fun requestStudentList(): List<StudentBean>? {
            val showToast = false
            val call = ApiClient.Api.newRequest(ApiEndpoints.studentListUrl()).getWithToken()
            // If no callback arrives within 30,000 ms, withTimeoutOrNull returns null and control
            // moves to the fallback below.
            val result = withTimeoutOrNull(30_000) {
                suspendCancellableCoroutine<RequestResult<BaseBean>> { cont ->
                    call.subscribe(object : ObjectObserver<StudentListBean>() {
                        override fun failed(result: StudentListBean) {
                            AppUtils.logLazy(
                                tag = "Observable.request"
                            ) { "request fail code=${result.code},msg=${result.msg}" }
                            cont.resume(RequestResult(false, result))
                        }

                        override fun success(result: StudentListBean) {
                            cont.resume(RequestResult(true, result))
                        }
                    })
                    cont.invokeOnCancellation { }
                }
            } ?: run {
                // Fallback result when the request times out
                if (showToast) {
                    ToastUtils.showShort("请求超时")
                }
                // A bean parsed from an empty JSON object, with code -1, gives the timeout the
                // same shape as a server failure.
                val bean = GsonUtils.fromJson("{}", StudentListBean::class.java).apply {
                    code = -1
                    msg = "请求超时"
                }
                RequestResult<BaseBean>(false, bean)
            }
            if (!result.isSuccess && showToast){
                ToastUtils.showShort(result.data.msg)
            }
            // The cast holds because every branch wraps a StudentListBean, and the list is
            // returned from failed results too.
            return (result.data as StudentListBean).studentList
        }
    }

}
