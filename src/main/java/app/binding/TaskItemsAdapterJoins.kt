package app.binding

import android.view.View
import app.form.model.CurrentTaskItemModel
import app.task.viewholder.PhotoViewHolder
import image.GlideImageLoader

/** The photo row as TaskItemsAdapter makes it: without a photo callback, clicks on a photo do nothing. */
internal fun PhotoViewHolder(
    view: View,
    glideManager: GlideImageLoader,
    onPhotoItemClicked: ((CurrentTaskItemModel, Int) -> Unit)?
): PhotoViewHolder = PhotoViewHolder(view, glideManager, onPhotoItemClicked ?: { _, _ -> })
