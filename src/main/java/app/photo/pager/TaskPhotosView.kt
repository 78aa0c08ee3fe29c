/*
 * Callbacks the photo presenter uses to show the image count and quality level, and to write image
 * bytes into a file.
 */
package app.photo.pager

import app.access.TaskView
import app.model.QualityLevel
import java.io.File

interface TaskPhotosView : TaskView {
    fun showImageCount(imageCount: Int)
    fun showTask(task: QualityLevel)
    fun saveImageFile(imageArray: ByteArray?, file: File, index: Int, currentDate: String)
}
