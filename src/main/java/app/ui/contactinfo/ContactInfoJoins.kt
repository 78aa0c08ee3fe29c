package app.ui.contactinfo

import app.task.info.TaskContactRepository
import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskContactInfo

// The names the contact info presenter calls its interactor by, joined to what the interactor declares.

fun TaskContactRepository.isUsersSynced() = isEditAllowed()

fun TaskContactRepository.isNetworkAvailable() = isOnline()

fun TaskContactRepository.toCrmModel(item: TaskContactInfo) = toContactInfoItem(item)
