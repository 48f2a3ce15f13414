/*
 * Shows chosen image paths in a four-column grid, with a trailing "itemAddImage" marker entry that
 * is drawn as an add button. Each change copies the adapter's current list, edits the copy and
 * submits it, and onDataChangeListener fires once the diff has been applied. Every bound
 * CustomItemView holds a reference back to this host, so its add, close and preview clicks reach
 * the host's listener, removeImage and getPathList. Callers only ever see real paths, because
 * getPathList drops the marker.
 */
package com.lannevel.libfeed.publish.widget

import app.game.adapter.ItemViewHolder
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.getLayoutInflater
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.base.widget.simpleadapter.SimpleAdapter
import com.lannevel.base.widget.simpleadapter.item.AbsItemView
import com.lannevel.libfeed.R
import com.lannevel.libfeed.databinding.ItemPublishImageBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.image.glide1.FormatUtil
import image.GlideImageEngine

class ImageChooseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val recyclerView: RecyclerView

    private val adapter: SimpleAdapter<String>

    /**
     * Called when the add-marker cell is tapped; this view opens no picker itself, so the caller
     * is expected to feed results back through addImages.
     */
    var onAddButtonClickListener: (() -> Unit)? = null

    /**
     * Fires after every submitted list is committed, including the initial empty list and
     * clearImages.
     */
    var onDataChangeListener: (() -> Unit)? = null

    init {
        recyclerView = RecyclerView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )

            // 分列占比
            val gridLayoutManager = GridLayoutManager(context, 4)
            // The decoration's span count matches the grid's 4 columns, so it can tell which items
            // are in the first row.
            addItemDecoration(LazyUtils(4))
            layoutManager = gridLayoutManager
        }
        adapter = object : SimpleAdapter<String>(context) {

            override fun onBindViewHolder(holder: ItemViewHolder<String>, position: Int) {
                super.onBindViewHolder(holder, position)
                val item = holder.itemView
                // The host reference is set on every bind so the item's click handlers can call
                // back into this view.
                if (item is CustomItemView) {
                    item.hostView = this@ImageChooseView
                }
            }

            // Wrapping the callback makes the change listener run only after the diff is applied,
            // followed by the caller's own callback.
            override fun submitList(list: List<String>, commitCallback: Runnable?) {
                super.submitList(list) {
                    onDataChanged(this@ImageChooseView, commitCallback)
                }
            }

            private fun onDataChanged(view: ImageChooseView, closure: Runnable?) {
                view.onDataChangeListener?.invoke()
                closure?.run()
            }
        }
        adapter.registerSingleView(CustomItemView::class.java)
        adapter.setDiffCallback(object : DiffUtil.ItemCallback<String>() {

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                // Reporting contents as always changed makes every kept item rebind on each
                // submit, which refreshes the position captured in bindImage's click listeners.
                return false
            }

            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                // Items are matched by path string, so two equal paths count as the same item.
                return oldItem == newItem
            }
        })
        // 将适配器设置给RecyclerView
        recyclerView.adapter = adapter

        // An empty list is outside 1..50, so nothing is shown at first, not even the add button.
        adapter.submitList(mutableListOf())

        addView(recyclerView)
    }

    fun getPathList(): List<String> {
        val data = adapter.currentList.toMutableList()
        data.removeAll { isAddImageMarker(it) }
        return data
    }

    /**
     * 获取还能添加的图片数量
     * @return 剩余可添加数量
     */
    fun getRemainingCount(): Int {
        // For example, with 3 real images the result is 48; the marker is not counted.
        return 51 - getPathList().size
    }

    /**
     * 添加图片
     * @param paths 要添加的图片路径列表
     */
    fun addImages(paths: List<String>) {
        val data = adapter.currentList.toMutableList()
        // The marker is taken out so it is not counted toward the limit, and it is appended again
        // at the end.
        data.removeAll { isAddImagePlaceholder(it) }

        val total = data.size + paths.size
        // All-or-nothing: with 49 images plus 3 new ones, the total is 52, so a toast is shown and
        // none of the three are added.
        if (total > 51) {
            // 显示提示，无法继续添加
            showMaxSelectionToast()
            return
        }

        val result = data.toMutableList()
        result.addAll(paths)

        // The add button appears only when there are between 1 and 50 real images, so it
        // disappears once all 51 are chosen.
        if (result.size in 1..50) {
            result.add("itemAddImage")
        }

        adapter.submitList(result)
    }

    /**
     * 清空所有图片
     */
    fun clearImages() {
        adapter.submitList(mutableListOf())
    }

    /**
     * 显示最多只能添加的提示
     */
    fun showMaxSelectionToast() {
        ToastUtils.showShort("最多选择51张图片")
    }

    private fun removeImage(index: Int) {
        val result = adapter.currentList.toMutableList()
        // The index is an adapter position; because the marker is always last, image positions
        // equal their index in the list.
        result.removeAt(index)
        // When removing from a full 51, the marker is re-added at 50. When removing the only
        // image, the marker is already present, so the list becomes just the add button.
        if (!result.contains("itemAddImage")) {
            if (result.size in 1..50) {
                result.add("itemAddImage")
            }
        }
        adapter.submitList(result)
    }

    private class LazyUtils(private val spanCount: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With 4 columns, positions 4 and up lie in the second row or below and get an 8dp top
            // gap.
            val position = parent.getChildAdapterPosition(view)
            // 外层需要做的偏移
            if (position >= spanCount) {
                outRect.top = dpToPxInt(8) // 设置顶部偏移
            }
            // 里层互相做的偏移
            outRect.left = dpToPxInt(5)
            outRect.right = dpToPxInt(5)
        }
    }

    class CustomItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : AbsItemView<String>(context, attrs, defStyle) {

        var hostView: ImageChooseView? = null

        private val binding = ItemPublishImageBinding.inflate(getLayoutInflater(), this, true)

        override fun onBindData(position: Int, data: String) {
            // The marker string shows the add icon with the close button hidden; any other string
            // is loaded as an image.
            if (isAddImagePlaceholder(data)) {
                bindAddButton()
            } else {
                bindImage(position, data)
            }
        }

        private fun bindAddButton() {
            binding.viewImage.setImageResource(R.mipmap.ic_publish_add_image)

            binding.btClose.isVisible = false
            binding.viewImage.setClickListenerGuarded { view -> onAddButtonClick(this, view) }
        }

        private fun bindImage(position: Int, data: String) {
            binding.viewImage.loadRoundedImage(data, dpToPxInt(12))

            binding.btClose.isVisible = true
            // The position is captured at bind time and stays correct because every submit rebinds
            // all items.
            binding.btClose.setClickListenerGuarded { view -> onRemoveClick(this, position, view) }
            binding.viewImage.setOnClickListener { view ->
                openImagePreview(this, position, view)
            }
        }

        private companion object {

            private fun onAddButtonClick(view: CustomItemView, item: View) {
                view.hostView?.onAddButtonClickListener?.invoke()
            }

            private fun onRemoveClick(view: CustomItemView, position: Int, item: View) {
                view.hostView?.removeImage(position)
            }

            private fun openImagePreview(view: CustomItemView, position: Int, view1: View) {
                // Opening the preview needs an Activity context; with any other context, the tap
                // does nothing.
                val activity = view.context as? Activity ?: return

                val imageList = ArrayList<LocalMedia>()
                // The preview list comes from getPathList, so it leaves out the marker, and the
                // item's position still indexes into it correctly.
                view.hostView?.getPathList()?.forEach { path ->
                    val media = LocalMedia.parseHttpLocalMedia(path, FormatUtil.getMimeType(path))
                    imageList.add(media)
                }

                PictureSelector.create(activity)
                    .themeStyle(R.style.PublishPicturePreviewStyle)
                    .isNotPreviewDownload(true)
                    .imageEngine(GlideImageEngine.getInstance())
                    .openExternalPreview(position, imageList)
            }
        }
    }

    companion object {

        // 列表中代表“添加图片”按钮的占位项
        private fun isAddImageMarker(item: String): Boolean {
            return item == "itemAddImage"
        }

        /**
         * Uses the same marker test as isAddImageMarker and is called by addImages and by item
         * binding.
         */
        private fun isAddImagePlaceholder(item: String): Boolean {
            return item == "itemAddImage"
        }
    }
}
