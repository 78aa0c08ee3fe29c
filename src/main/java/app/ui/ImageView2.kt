package app.ui

import app.access.TaskView
import app.form.model.ImageHolder

/**
 * View for showing a stored image with a secondary loading state.
 */
interface ImageView2: TaskView {
    fun showImage(image: ImageHolder)

    fun setLoading2(isLoading: Boolean)
}
