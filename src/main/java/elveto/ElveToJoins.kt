package elveto

import app.task.info.TaskClientRepository
import aldalia.com.aldalia.data.model.entities.remote.task.info.ElveTo

// The names the client info presenter calls its interactor by, joined to what the interactor declares.

fun TaskClientRepository.isUsersSynced() = isEditAllowed()

fun TaskClientRepository.isNetworkAvailable() = isOnline()

fun TaskClientRepository.getElveTo2(id: Long) = getElveTo(id)

fun TaskClientRepository.toCrmModel(item: ElveTo) = toClientInfoItem(item)
