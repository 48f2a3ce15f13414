/*
 * Shows a user's photos in a RecyclerView, with every row drawn by a PhotoItemView. setPhotos
 * replaces the backing list and redraws everything. onBindViewHolder wires each row's delete,
 * select and add buttons to the three callback fields set by the owner. Taps never change the list
 * here, so the owner must call setPhotos again to show any result.
 */
package com.lannevel.porostwo.business.photo.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.entity.UserPhotoInfoV2
import com.lannevel.porostwo.business.photo.view.PhotoItemView
import com.lannevel.porostwo.widgets.setOnSafeClickListener

class PhotoManageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

   companion object{
       /**
        * Cap on real photos before the add slot is dropped: 5 photos give 6 rows, while 28 photos
        * give 28 rows and no add slot.
        */
       const val photoCount = 28
   }

    val photos = mutableListOf<UserPhotoInfoV2.Photos>()
    var selectCallback:((Int)->Unit)? = null
    var addClickCallback:(()->Unit)? = null
    var deleteCallback:((String)->Unit) ?= null

    @SuppressLint("NotifyDataSetChanged")
    fun setPhotos(list: List<UserPhotoInfoV2.Photos>?){
        if (list != null){
            photos.clear()
            photos.addAll(list)
            // below the limit, an extra item of type -1 is appended for adding a photo
            if (photos.size<photoCount){
                photos.add(UserPhotoInfoV2.Photos().apply { type=-1 })
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder.itemView
        if (item is PhotoItemView){
            item.setData(photos[position])
            // The position is fixed when the row is bound, so a click reports the item that sat at
            // that index at bind time. The delete callback gets an empty string when photo_id is
            // null.
            item.mBinding.ivDelete.setOnSafeClickListener {
                deleteCallback?.invoke(photos[position].photo_id.orEmpty())
            }
            item.mBinding.ivSelect.setOnSafeClickListener {
                selectCallback?.invoke(position)
            }
            item.mBinding.ivAddBg.setOnSafeClickListener {
                addClickCallback?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = PhotoItemView(parent.context)

        return PhotoViewHolder(itemView)
    }
    class PhotoViewHolder(view: PhotoItemView):RecyclerView.ViewHolder(view){

    }
}
