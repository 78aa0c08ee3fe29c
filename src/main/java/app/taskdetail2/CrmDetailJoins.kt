package app.taskdetail2

import app.task.info.TaskClientRepository
import app.task.info.TaskContactRepository
import app.task.info.WelbeRenRepository

// The names the task detail presenter loads a CRM record's create-task preset by.

fun WelbeRenRepository.getWelbeRenModel(id: Long) = getCreateTaskPreset(id)

fun TaskClientRepository.getTaskClientModel(id: Long) = getCreateTaskPreset(id)

fun TaskContactRepository.getTaskContactModel(id: Long) = getCreateTaskPreset(id)
