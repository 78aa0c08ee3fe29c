/*
 * Shows a list of photo strings in a RecyclerView, loading each into a rounded image through
 * GlideImageLoader. Callers append with addPhoto or addPhotos, and each append rebinds the whole
 * list. onBindViewHolder reads the string at the bound position and passes the holder's
 * precomputed corner radius.
 */
package app.remark.create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import image.GlideImageLoader
import aldalia.com.aldalia.R

class PhotoAdapter(
    private val glideManager: GlideImageLoader,
    private val photos: MutableList<String> = mutableListOf()
) :
    RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    fun addPhoto(item: String) {
        photos.add(item)
        // notifyDataSetChanged rebinds every visible row even when only one item was appended.
        notifyDataSetChanged()
    }

    fun addPhotos(item: List<String>) {
        photos.addAll(item)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = photos[position]
        val imageView = holder.itemView.findViewById<AppCompatImageView>(ViewIds.ivPhotoInside)
        glideManager.loadRounded(
            imageView,
            photo,
            placeholderRes = R.drawable.abc_backgound_round_black,
            roundedCorners = holder.imagePadding
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_photo_inside, parent, false)
        return PhotoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Read once per holder from resources in pixels, then reused as the corner radius on every
         * bind.
         */
        val imagePadding: Int = view.resources.getDimensionPixelSize(R.dimen.padding_item_image_task)
    }
}
