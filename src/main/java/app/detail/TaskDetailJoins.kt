package app.detail

import app.date.TaskDateLocalizer
import app.form.model.TaskModel
import app.navigation.screens.ProductStore

// The names the task detail presenter calls its helpers by, joined to the methods they declare.

val ProductStore.products get() = getCurrentProducts()

fun TaskDateLocalizer.format(task: TaskModel) = localizeTask(task)
