package app.remark.create

import app.createtask.CreateTaskRepository

/* The remark's full-day flag and the repository's image removal under the names CreateRemarkPresenter uses. */

var Remark.isFullDayTask: Boolean
    get() = fullDayTask
    set(value) {
        fullDayTask = value
    }

fun CreateTaskRepository.deleteFile(path: String) = removeImage(path)

fun CreateTaskRepository.getTimeRange() = getCurrentTime()
fun CreateTaskRepository.getPhotoFile(): java.io.File? = createImageFile()
fun CreateTaskRepository.loadImage(file: java.io.File) = getImageUri(file)
fun CreateTaskRepository.onRemarkCreated() = clearImages()
