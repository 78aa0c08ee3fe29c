/*
 * Sends a new remark with its images and wraps the file and date helpers a remark-creation flow
 * needs. toRemarkRequest and toImageParts build the API payload from a Remark and a list of files,
 * and createRemark hands both to TaskListApi as a Completable. That Completable is subscribed on
 * the IO scheduler and observed on the Android main thread. Image files are made, resolved to a
 * Uri and deleted through the FileManager. Date and time parsing and formatting go to
 * DateFormatter or the request mapper. The class holds no state beyond its injected collaborators.
 */
package app.createtask

import android.net.Uri
import app.date.DateFormatter
import app.task.create.formatCurrentCalendar
import app.remark.create.Remark
import app.tasks.FileManager
import app.tasks.getCacheDirectory
import app.tasks.TaskListApi
import mapper.CreateTaskListRequestMapper
import java.io.File
import java.util.Calendar
import java.util.Date
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import aldalia.com.aldalia.data.model.entities.remote.CreateRemarkRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateTaskRepository(
    private val createTaskRemoteDataSource: TaskListApi,
    private val taskAttributesMapper: CreateTaskListRequestMapper,
    private val dateFormatter: DateFormatter,
    private val imagesDataSource: FileManager
) {

    // Wraps each file as a multipart form part named "task_images"
    private fun toImageParts(files: List<File>): List<MultipartBody.Part> {
        return files.map { file ->
            // Request body for the file with no explicit media type
            val requestFile: RequestBody = file.asRequestBody()
            // Every file goes under the same field name, so the server gets one repeated part per
            // file, each keeping its file name; an empty list sends no image parts.
            MultipartBody.Part.createFormData("task_images", file.name, requestFile)
        }
    }

    /**
     * Needs an assignee with a user: if either is null, the !! throws NullPointerException while
     * the request is being built.
     */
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
     * Both arguments to the API are built as soon as this method is called, not when it is
     * subscribed, so a missing assignee throws here rather than arriving as a Completable error.
     */
    fun createRemark(remark: Remark, images: List<File>): Completable =
        createTaskRemoteDataSource
            .createRemark(toRemarkRequest(remark), toImageParts(images))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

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
     * Returns whatever getCacheDirectory yields, so callers must handle a null file.
     */
    fun createImageFile(): File? = imagesDataSource.getCacheDirectory()
    fun formatDate(year: Int, month: Int, day: Int): String = dateFormatter.formatDateOf(year, month, day)
    fun formatTime(hour: Int, minute: Int, second: Int): String = dateFormatter.formatTimeWithSeconds(hour, minute, second)
    fun parseDateTime(formattedDate: String, time: String): Date = taskAttributesMapper.parseDateTime(formattedDate, time)
}
