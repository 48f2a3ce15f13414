/*
 * Shows a user's photos in a RecyclerView, with a trailing add placeholder, and reports clicks to
 * listeners the caller sets. setPhotos fills the single backing list, binding reads it by
 * position, and movePhoto reorders it in place, so getTopPhotoIds returns IDs in the order the
 * user arranged. The placeholder is an entry with type -1, and getTopPhotoIds and isMovable both
 * skip it.
 */
package photo.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.entity.UserPhotoInfoV2
import com.lannevel.porostwo.business.photo.view.PhotoItemView
import com.lannevel.porostwo.widgets.setClickListener
import java.util.Collections

class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val photos = ArrayList<UserPhotoInfoV2.Photos>()
    private var onItemClickListener: ((Int) -> Unit)? = null
    private var onAddClickListener: (() -> Unit)? = null

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        this.onItemClickListener = listener
    }

    fun setOnAddClickListener(listener: (() -> Unit)?) {
        this.onAddClickListener = listener
    }

    fun setPhotos(list: List<UserPhotoInfoV2.Photos>?) {
        // A null list leaves the current contents and display unchanged.
        if (list == null) return
        photos.clear()
        photos.addAll(list)
        // 未满28张时在末尾追加一个添加占位项
        if (photos.size < 28) {
            photos.add(UserPhotoInfoV2.Photos().apply {
                type = -1 // 特殊类型用于占位
            })
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, placeholder included, not a copy.
     */
    fun getPhotos(): List<UserPhotoInfoV2.Photos> = photos

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        if (itemView is PhotoItemView) {
            itemView.setData(photos[position])

            // The position is read at click time, so a photo moved after binding reports its
            // current index.
            itemView.mBinding.ivSelect.setClickListener {
                onItemClickListener?.invoke(holder.bindingAdapterPosition)
            }

            itemView.mBinding.ivAddBg.setClickListener {
                onAddClickListener?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = PhotoViewHolder(PhotoItemView(parent.context))

    class PhotoViewHolder(view: PhotoItemView) : RecyclerView.ViewHolder(view)

    /**
     * 获取所有置顶照片的ID
     */
    fun getTopPhotoIds(): List<String> {
        return photos
            .filter { it.type != -1 && it.is_top }
            .mapNotNull { it.photo_id }
    }

    /**
     * 移动照片位置
     * @return true表示移动成功，false表示移动失败
     */
    fun movePhoto(fromPosition: Int, toPosition: Int): Boolean {
        if (!isMovable(fromPosition) || !isMovable(toPosition)) {
            return false
        }

        Collections.swap(photos, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        // Swapping from=1 and to=4 puts item 4 at 1 and item 1 at 4. notifyItemMoved(1,4) shifts
        // the items shown at 2..4 down to 1..3, which leaves old item 4 at 3, so a second move
        // from 3 to 1 puts it back in place. Adjacent positions need only the first move.
        if (fromPosition < toPosition - 1) {
            notifyItemMoved(toPosition - 1, fromPosition)
        } else if (fromPosition > toPosition + 1) {
            notifyItemMoved(toPosition + 1, fromPosition)
        }
        return true
    }

    /**
     * 检查指定位置的照片是否可以移动
     * 只有非占位且置顶的照片可以移动
     */
    fun isMovable(position: Int): Boolean {
        // Positions outside the list return false rather than throwing.
        val photo = photos.getOrNull(position) ?: return false
        return photo.type != -1 && photo.is_top
    }

    companion object
}
