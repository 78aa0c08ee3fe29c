/*
 * Shows a list of images from ImageHolder items, each drawn with rounded corners by
 * GlideImageLoader. updateData replaces the images and remembers the task item they belong to. A
 * tap on a row passes that task item and the row's position to itemClick, but only after
 * updateData has supplied a task item. The corner radius is read once, when the first view holder
 * is created, and is then shared by every holder.
 */
package app.binding

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.form.model.CurrentTaskItemModel
import app.form.model.ImageHolder
import image.GlideImageLoader
import aldalia.com.aldalia.R

class PhotoAdapter(
    private val itemClick: ((CurrentTaskItemModel, Int) -> Unit)?,
    private val glideManager: GlideImageLoader
) :
    RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    private var currentTaskItem: CurrentTaskItemModel? = null
    private var photos: ArrayList<ImageHolder> = arrayListOf()

    /**
     * -1 means the radius has not been read yet; it is filled lazily because resources are only
     * reachable through the parent view.
     */
    private var roundCorners: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        // Runs only on the first holder creation, so later holders reuse the cached pixel size.
        if (roundCorners == -1) roundCorners =
            parent.resources.getDimensionPixelSize(R.dimen.padding_item_image_task)
        return PhotoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_photo_inside, parent, false),
            glideManager, roundCorners
        ).also { holder ->
            holder.itemView.setOnClickListener { view -> onItemClick(holder, view) }
        }
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list have no effect
     * until the next call.
     */
    fun updateData(data: List<ImageHolder>, currentTaskItemModel: CurrentTaskItemModel) {
        this.photos.clear()
        this.photos.addAll(data)
        this.currentTaskItem = currentTaskItemModel
        this.notifyDataSetChanged()
    }

    private fun onItemClick(holder: PhotoViewHolder, view: View) {
        // The local copy lets the mutable property be smart-cast to non-null.
        val currentTaskItem = currentTaskItem
        if (currentTaskItem != null)
            itemClick?.let {
                it(currentTaskItem, holder.adapterPosition)
            }
    }

    class PhotoViewHolder(view: View, private val glideManager: GlideImageLoader, private val roundCorners: Int) :
        RecyclerView.ViewHolder(view) {
        fun showImage(bitmap: Bitmap) {
            // The image view is looked up on every bind rather than cached in the holder.
            val imageView = itemView.findViewById<AppCompatImageView>(ViewIds.ivPhotoInside)
            glideManager.loadRounded(
                imageView,
                bitmap,
                roundCorners
            )
        }
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // The position indexes photos directly, so getItemCount must stay equal to photos.size.
        holder.showImage(photos[position].image)
    }

    override fun getItemCount(): Int {
        return photos.size
    }
}
