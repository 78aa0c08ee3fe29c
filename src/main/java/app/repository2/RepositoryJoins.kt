package app.repository2

import app.audio.AudioPlayer
import app.form.model.TaskStatus
import app.network2.ErrorModel
import mapper.TaskStatusMapper

// The members UpdateTaskRepository and AudioRecorderPlayer call under other names than they stand.

/** The status as the server codes it (TaskStatusMapper.toCode). */
internal fun TaskStatusMapper.toServerStatus(status: TaskStatus) = toCode(status)

/** The status the server's code stands for (TaskStatusMapper.toStatus). */
internal fun TaskStatusMapper.fromServerStatus(code: Int) = toStatus(code)

/** isAnyError() read as a property. */
internal val ErrorModel.isAnyError: Boolean get() = isAnyError()

/** getDuration() read as a property. */
internal val AudioPlayer.duration: Int get() = getDuration()
