package app.createtask

import android.net.Uri
import app.date.DateFormatter
import app.remark.create.Remark
import app.tasks.FileManager
import app.tasks.TaskListApi
import mapper.CreateTaskListRequestMapper
import java.io.File
import java.util.Calendar
import java.util.Date
import vc.d0_2
import vc.z_2
import aldalia.com.aldalia.data.model.entities.remote.CreateRemarkRequest

class CreateTaskRepository(
    private val createTaskRemoteDataSource: TaskListApi,
    private val taskAttributesMapper: CreateTaskListRequestMapper,
    private val dateFormatter: DateFormatter,
    private val imagesDataSource: FileManager
) {

    // Wraps each file as a multipart form part named "task_images"
    private fun toImageParts(files: List<File>): List<z_2.c_2> {
        // An empty file list yields no parts, so the remark is sent without images.
        return files.map { file ->
            // Request body for the file with no explicit media type
            val requestFile: d0_2 = d0_2.a_2.i(d0_2.a, file, null, 1, null)
            // Every part shares the field name "task_images"; the original file name is kept as
            // the part's filename.
            z_2.c_2.c.c("task_images", file.name, requestFile)
        }
    }

    private fun toRemarkRequest(remark: Remark): CreateRemarkRequest = CreateRemarkRequest(
        remark.name,
        remark.fullDayTask,
        remark.assignee?.user!!,
        remark.description,
        taskAttributesMapper.formatStartAt(remark.startAtDate, remark.startAtTime),
        taskAttributesMapper.formatEndAt(remark.endAtDate, remark.endAtTime),
        remark.taskId
    )

    /**
     * The request and image parts are built eagerly when this is called, before any subscription.
     */
    fun createRemark(remark: Remark, images: List<File>): m8.b_2 =
        createTaskRemoteDataSource
            .createRemark(toRemarkRequest(remark), toImageParts(images))
            .z(k9.a_2.c())
            .s(o8.a_2.a())

    /**
     * Deletes cached images held by the file manager, not only those attached to this remark.
     */
    fun clearImages() {
        imagesDataSource.clearCache()
    }

    fun removeImage(path: String) {
        imagesDataSource.deleteFile(path)
    }

    fun parseTime(timeString: String) = dateFormatter.parseShortTimeOfDay(timeString)
    fun getCurrentCalendar(): Calendar = dateFormatter.formatCurrentCalendar()
    fun getCurrentTime() = dateFormatter.currentHourMinute()
    fun getImageUri(file: File): Uri = imagesDataSource.getFileUri(file)
    /**
     * Despite the name, this returns whatever the file manager gives as its cache directory.
     */
    fun createImageFile(): File = imagesDataSource.getCacheDirectory()
    fun formatDate(year: Int, month: Int, day: Int): String = dateFormatter.formatDateOf(year, month, day)
    fun formatTime(hour: Int, minute: Int, second: Int): String = dateFormatter.formatTimeWithSeconds(hour, minute, second)
    fun parseDateTime(formattedDate: String, time: String): Date = taskAttributesMapper.parseDateTime(formattedDate, time)
}
