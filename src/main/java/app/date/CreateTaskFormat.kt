package app.date

import java.text.SimpleDateFormat

val DateFormatter.createTaskFormat: SimpleDateFormat
    get() = getCreateTaskFormat()
