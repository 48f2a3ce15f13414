/*
 * Shows a list of blocked users whose behaviour depends on the integer "scene" read from the
 * launch extras. Scene 0 loads the whole list in one request with paging turned off. Every other
 * scene requests pages starting at 1: refresh resets the page and load-more advances it. Scenes 1
 * and 2 open another copy of this screen in scene 3 or 4 for one chosen user. When that copy gets
 * an empty first page, it posts the user id to a shared RoomViewModel stream, and the first copy
 * removes that row.
 */
package com.lannevel.porostwo.business.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityBlackListBinding
import com.lannevel.poros.databinding.ItemBlackListBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.BlackBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.setting.viewmodel.BlockListViewModel
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener as click
import app.extras.extraDelegateWithDefault
import app.media.utils.RoomViewModel

@Router(path = "/poros/black_list")
class BlackListActivity : BaseActivity<ActivityBlackListBinding>() {

    override fun getPageId(): String {
        return "b_black_list"
    }

    /**
     * Set once in onCreate for paged scenes: scenes 1 and 3 use 1, scenes 2 and 4 use 2. Scene 0
     * keeps 1 but never sends a paged request.
     */
    var requestType = REQUEST_LIVE_CHICKEN_USER
        private set

    /**
     * Read from the launch extras and defaults to 0; initView, onCreate, the title, isEditable and
     * each row click all branch on it.
     */
    var scene: Int by extraDelegateWithDefault("scene", SCENE_NORMAL)

    /**
     * Defaults to an empty string; sent with every paged load and removeBlock call, and posted to
     * the shared stream when the list ends up empty.
     */
    var relatedUserId: String by extraDelegateWithDefault("relatedUserId", "")

    private val viewModel: BlockListViewModel by lazy {
        getActivityViewModel(BlockListViewModel::class.java)
    }

    private val adapter: BlackListAdapter by lazy {
        BlackListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeData()
        // Scene 0 fetches the full list. Any other scene picks its request type and asks for page
        // 1, so renderList replaces rather than appends.
        when (scene) {
            SCENE_NORMAL -> {
                viewModel.loadAllBlackList()
            }
            else -> {
                pageNum = DEFAULT_STARTING_PAGE_INDEX
                requestType = if (scene == SCENE_SPECIAL || scene == SCENE_SPECIAL_IN_BACK_MANUAL) REQUEST_LIVE_CHICKEN_USER else REQUEST_LIVE_NORMAL_USER
                viewModel.loadBlackList(requestType, pageNum, relatedUserId)
            }
        }
    }

    private fun observeData() {
        // The !! throws if the LiveData ever emits null.
        viewModel.blackListLiveData.observe(this) { renderList(it!!) }
        // The message value is ignored; it only stops the refresh and load-more spinners, for
        // example after a failed request.
        viewModel.messageLiveData.observe(this) {
            mBinding.refreshLayout.finishLoadMore()
            mBinding.refreshLayout.finishRefresh()
        }
        viewModel.unblockLiveData.observe(this) {
            ToastUtils.showShort("已移出黑名单")
            // The count is read before adapter.removeAt below, so itemCount 1 means the row about
            // to go is the last one and the empty text should show.
            mBinding.emptyTv.visibility = if (adapter.itemCount == 1) View.VISIBLE else View.GONE
            mBinding.rv.visibility = if (mBinding.emptyTv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // In paged scenes an emptied list reloads page 1. In scenes 3 and 4 that empty result
            // reaches the posting branch in renderList.
            if (adapter.itemCount == 1 && scene != SCENE_NORMAL) {
                mBinding.refreshLayout.autoRefresh()
            }
            // The value is the row position that was passed to removeBlock or setShielding.
            adapter.removeAt(it!!)
        }
        // Only scenes 1 and 2 listen for ids removed elsewhere, since they list the users that
        // scenes 3 and 4 act on.
        if (isEditable()) {
            PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                    .removedUserLiveData().observe(this) { removeFromList(it!!) }
        }
    }

    private fun initView() {
        setupTitle()
        mBinding.rv.layoutManager = LinearLayoutManager(this).also {
            it.orientation = RecyclerView.VERTICAL
        }
        mBinding.rv.adapter = adapter
        // Pull-to-refresh and load-more only make sense for the paged scenes.
        mBinding.refreshLayout.setEnableRefresh(scene != SCENE_NORMAL)
        mBinding.refreshLayout.setEnableLoadMore(scene != SCENE_NORMAL)
        mBinding.refreshLayout.setOnRefreshListener { onRefresh() }
        mBinding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
    }

    /**
     * renderList compares this with 1 to decide between replacing and appending.
     */
    private var pageNum: Int = DEFAULT_STARTING_PAGE_INDEX

    private fun onLoadMore() {
        // Incremented before the request and not rolled back if the request fails, so the next
        // load-more asks for the page after it.
        pageNum++
        viewModel.loadBlackList(requestType, pageNum, relatedUserId)
    }

    private fun onRefresh() {
        pageNum = DEFAULT_STARTING_PAGE_INDEX
        viewModel.loadBlackList(requestType, pageNum, relatedUserId)
    }

    private fun removeFromList(uid: String) {
        // As in the unblock observer, a count of 1 is read before removal to mean the list will
        // become empty.
        mBinding.emptyTv.visibility = if (adapter.itemCount == 1) View.VISIBLE else View.GONE
        mBinding.rv.visibility = if (mBinding.emptyTv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        adapter.removeByUid(uid)
    }

    private fun setupTitle() {
        // Scenes 1 and 3 share one title, scenes 2 and 4 share another, and scene 0 or any unknown
        // value gets the general title.
        val title = when (scene) {
            SCENE_SPECIAL -> {
                resources.getString(R.string.add_block_list)
            }
            SCENE_LIVE -> {
                resources.getString(R.string.title_remove_live_black)
            }
            SCENE_SPECIAL_IN_BACK_MANUAL -> {
                resources.getString(R.string.add_block_list)
            }
            SCENE_LIVE_IN_BACK_MANUAL -> {
                resources.getString(R.string.title_remove_live_black)
            }
            else -> {
                resources.getString(R.string.black_list)
            }
        }
        mBinding.top.setTitile(title)
    }

    /**
     * True only for scenes 1 and 2. In the SCENE_SPECIAL branch the check against SCENE_NORMAL is
     * always true, because scene is 1 there.
     */
    private fun isEditable() =
            when (scene) {
                SCENE_LIVE -> true
                SCENE_SPECIAL -> scene != SCENE_NORMAL
                else -> false
            }

    private fun renderList(list: List<BlackBean>) {
        if (scene == SCENE_NORMAL) {
            mBinding.emptyTv.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            mBinding.rv.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            adapter.setData(list)
        } else {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // Page 1, whether from the first load or a refresh, replaces the rows and recomputes
            // the empty state. Later pages only append and leave visibility as it is.
            if (pageNum == DEFAULT_STARTING_PAGE_INDEX) {
                mBinding.emptyTv.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                mBinding.rv.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                adapter.setData(list)
                // The posted id reaches removeFromList in whatever instance in scene 1 or 2 is
                // observing the stream.
                if (!isEditable() && list.isEmpty()) {
                    // nothing left for this user, so the editable list drops them as well
                    PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                            .removedUserLiveData().postValue(relatedUserId)
                }
            } else {
                adapter.appendData(list)
            }
        }
    }

    inner class BlackListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Changed only through the methods below, and each change is followed by a full
         * notifyDataSetChanged.
         */
        private val items = ArrayList<BlackBean>()

        fun setData(data: List<BlackBean>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        fun appendData(data: List<BlackBean>) {
            // An empty later page leaves the rows untouched and skips the redraw.
            if (data.isNotEmpty()) {
                items.addAll(data)
                notifyDataSetChanged()
            }
        }

        fun removeAt(index: Int) {
            // Indices outside the list, including -1, are ignored.
            if (index in items.indices) {
                items.removeAt(index)
                notifyDataSetChanged()
            }
        }

        fun removeByUid(uid: String) {
            if (items.isNotEmpty()) {
                // indexOfFirst returns -1 when no row matches, and removeAt ignores that.
                removeAt(items.indexOfFirst { it.user_id == uid })
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is BlackViewHolder) {
                holder.bind(items[position])
                // The listener captures the position at bind time. The size check guards against a
                // tap after rows were removed but before the rebind.
                holder.binding.moveOutTv.click {
                    if (position < items.size) {
                        val uid = items[position].user_id
                        // Scenes 1 and 2 open this screen for the tapped user in scene 3 or 4,
                        // scenes 3 and 4 unblock by position, and scene 0 turns shielding off. A
                        // null uid becomes an empty string everywhere except setShielding.
                        when (scene) {
                            SCENE_SPECIAL -> {
                                AppRouter.routeToBlackList(SCENE_SPECIAL_IN_BACK_MANUAL, uid ?: "")
                            }
                            SCENE_LIVE -> {
                                AppRouter.routeToBlackList(SCENE_LIVE_IN_BACK_MANUAL, uid ?: "")
                            }
                            SCENE_SPECIAL_IN_BACK_MANUAL, SCENE_LIVE_IN_BACK_MANUAL -> {
                                viewModel.removeBlock(requestType, position, relatedUserId, uid ?: "")
                            }
                            else -> {
                                viewModel.setShielding(false, uid, position)
                            }
                        }
                    }
                }
                holder.binding.root.click {
                    // Only scene 0 rows open the user's home page, and rows with a null uid do
                    // nothing.
                    if (scene == SCENE_NORMAL && position < items.size) {
                        val uid = items[position].user_id
                        if (uid != null) {
                            AppRouter.routeToUserHome(uid, "black_list")
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return BlackViewHolder(parent.context)
        }

        inner class BlackViewHolder(
                private val context: Context,
                itemView: View = ItemBlackListBinding.inflate(LayoutInflater.from(context)).root
        ) : RecyclerView.ViewHolder(itemView) {
            val binding = ItemBlackListBinding.bind(itemView)

            init {
                binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(72f))
            }

            fun bind(bean: BlackBean) {
                binding.avatarIv.loadImage(bean.avatar_url)
                binding.nameTv.text = bean.nick_name
                binding.timeTv.text = "拉黑时间：${bean.shielding_time}"
                // Only scenes 1 and 2 relabel the button; other scenes keep the layout's text.
                if (scene == SCENE_SPECIAL || scene == SCENE_LIVE) {
                    binding.moveOutTv.text = resources.getString(R.string.move_out_live_black)
                }
            }
        }
    }

    companion object {
        /**
         * Page numbering starts at 1, not 0.
         */
        private const val DEFAULT_STARTING_PAGE_INDEX = 1

        private const val REQUEST_LIVE_NORMAL_USER = 2

        private const val REQUEST_LIVE_CHICKEN_USER = 1

        // normal scene
        private const val SCENE_NORMAL = 0

        private const val SCENE_SPECIAL = 1

        private const val SCENE_LIVE = 2

        /**
         * Scenes 3 and 4 are opened from scenes 1 and 2 for a single related user.
         */
        private const val SCENE_SPECIAL_IN_BACK_MANUAL = 3

        private const val SCENE_LIVE_IN_BACK_MANUAL = 4
    }
}
