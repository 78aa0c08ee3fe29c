package taskdetail

import app.prefs.AppPreferences

// The getter forms the task flow container reads the current task from the preferences by.

fun AppPreferences.getCurrentTaskName() = currentTaskName

fun AppPreferences.getCurrentTaskId() = currentTaskId
