package `in`

import app.task.info.WelbeRenRepository
import aldalia.com.aldalia.data.model.entities.remote.task.info.WelbeRenInfo

// The names the asset info presenter calls its interactor by, joined to what the interactor declares.

fun WelbeRenRepository.isUsersSynced() = isEditAllowed()

fun WelbeRenRepository.isNetworkAvailable() = isOnline()

fun WelbeRenRepository.toCrmModel(item: WelbeRenInfo) = toAssetInfoItem(item)
