package app.task.create

import app.date.DateFormatter
import app.sync.UserRepository
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeResponse
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyResponse
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormResponse
import aldalia.com.aldalia.data.model.entities.remote.ResultsFormResponse
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse
import aldalia.com.aldalia.data.model.entities.remote.base.ResponseList
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactResponse
import mapper.AssetsListMapper
import mapper.AssigneeListMapper
import mapper.CreateTaskCompanyMapper
import mapper.CreateTaskContactMapper
import mapper.TaskTemplateListMapper

/* The mapper, formatter and settings members the create-task interactors call, under the names the classes give them. */

fun CreateTaskCompanyMapper.mapRemote(search: String?, response: CreateTaskListCompanyResponse) = toCompanyWrapper(search, response)
fun AssigneeListMapper.mapRemote(search: String?, response: CreateTaskListAssigneeResponse) = buildAssigneeWrapper(search, response)
fun CreateTaskContactMapper.mapRemote(search: String?, response: ResponseList<CreateTaskListContactResponse>) =
    createContactWrapper(search, response)
fun AssetsListMapper.mapRemote(search: String?, response: ResponseList<CreateTaskListAssetResponse>) = buildAssetWrapper(search, response)
fun TaskTemplateListMapper.mapRemote(search: String?, response: CreateTaskListFormResponse) = buildFormWrapper(search, response)
fun TaskTemplateListMapper.map(response: ResultsFormResponse) = toFormModel(response)

fun DateFormatter.formatCurrentCalendar() = getCurrentCalendar()
val UserRepository.isOnline get() = isOnline()
