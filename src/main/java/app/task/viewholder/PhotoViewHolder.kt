/*
 * Binds one photo task item, including a horizontal strip of its images. The holder owns one
 * PhotoAdapter and one LinearLayoutManager for its lifetime and reuses them across every bind. The
 * click callback and image loader are handed to that adapter at construction. In bind the strip is
 * filled only when bitmapsList has entries; a null or empty list hides it. The title, required
 * marker, state icons and external link are then bound as in the other task rows.
 */
package app.task.viewholder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoAdapter
import app.binding.TaskItemsAdapter
import app.form.model.CurrentTaskItemModel
import app.form.model.TaskStatus
import decoration.SpacingItemDecoration
import extensions.hide as hideView
import extensions.setLink
import extensions.show as showView
import image.GlideImageLoader
import aldalia.com.aldalia.R

class PhotoViewHolder(view: View,
                      glideManager: GlideImageLoader,
                      onItemClicked: (CurrentTaskItemModel, Int) -> Unit)
    : BaseTaskViewHolder(view), TaskItemsAdapter.ItemBinder {

    /**
     * Created once per holder, so rebinding to another item reuses this adapter and refreshes it
     * through updateData rather than building a new one.
     */
    private val adapter: PhotoAdapter = PhotoAdapter(onItemClicked, glideManager)
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(view.context)

    /**
     * The spacing decoration is added here, not in bind, so repeated binds of a recycled holder do
     * not stack extra spacing on the list.
     */
    init {
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        itemView.findViewById<RecyclerView>(R.id.imagesList).addItemDecoration(SpacingItemDecoration(view.resources))
    }

    override fun bind(taskItem: CurrentTaskItemModel, taskStatus: TaskStatus) {
        with(itemView) {
            // Null and empty lists both end with the strip set to GONE; only a non-empty list
            // attaches the adapter and layout manager and passes its data.
            taskItem.bitmapsList?.let {
                if (it.isNotEmpty()) {
                    val imagesList = findViewById<RecyclerView>(R.id.imagesList)
                    imagesList.visibility = View.VISIBLE
                    imagesList.adapter = adapter
                    imagesList.layoutManager = layoutManager
                    // The current taskItem goes along with the images, so the adapter has the item
                    // to hand back to onItemClicked.
                    adapter.updateData(it, taskItem)
                }else {
                    findViewById<RecyclerView>(R.id.imagesList).visibility = View.GONE
                }
            } ?: run {
                findViewById<RecyclerView>(R.id.imagesList).visibility = View.GONE
            }
            findViewById<AppCompatTextView>(R.id.tvPhotoDescription).text = taskItem.name
            setRequiredIndicator(taskItem.reportFormPropertiesPresentation, findViewById<AppCompatImageView>(R.id.ivPhotoRequired))
            // A read-only task status sends null, so applyState gets no photo status image.
            val iconStatus = if (TaskStatus.isReadOnly(taskStatus))
                null
            else
                findViewById<AppCompatImageView>(R.id.iv_photo_status)

            applyState(taskItem.isDone, findViewById<AppCompatTextView>(R.id.tvPhotoDescription), findViewById<AppCompatImageView>(R.id.ivPhotoType), R.drawable.ic_photo_blue, iconStatus)
            if(taskItem.isRequired)  {
                findViewById<AppCompatImageView>(R.id.ivPhotoRequired).showView()
            } else {
                findViewById<AppCompatImageView>(R.id.ivPhotoRequired).hideView()
            }
            val textViewExternalLinkPhoto = itemView.findViewById<TextView>(R.id.textViewExternalLinkPhoto)
            textViewExternalLinkPhoto.setLink(taskItem.getLink())
        }
    }

}
