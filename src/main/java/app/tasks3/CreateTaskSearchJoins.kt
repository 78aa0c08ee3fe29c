package app.tasks3

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeResponse
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormResponse
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse
import aldalia.com.aldalia.data.model.entities.remote.base.ResponseList
import mapper.AssetsListMapper
import mapper.AssigneeListMapper
import mapper.TaskTemplateListMapper
import app.tasks.TaskListApi
import java.util.Locale

/* The searchers' lower-casing and asset and assignee mapping under the names they call. */

fun String.toLowerCase(locale: Locale) = lowercase(locale)

fun AssetsListMapper.createAssetWrapper(searchValue: String?, response: ResponseList<CreateTaskListAssetResponse>) =
    buildAssetWrapper(searchValue, response)

fun AssigneeListMapper.createAssigneeWrapper(searchValue: String?, response: CreateTaskListAssigneeResponse) =
    buildAssigneeWrapper(searchValue, response)

fun TaskTemplateListMapper.toFormWrapper(searchValue: String?, response: CreateTaskListFormResponse) = buildFormWrapper(searchValue, response)

/* The page requests the location and template searches make, under the argument names they give (limit is the page size, offset the page). */

fun TaskListApi.getLocationList(asset: String, client: String, contact: String, limit: Int, offset: Int, query: String) =
    getLocationList(asset, client, contact, size = limit, page = offset, search = query)

fun TaskListApi.getFormList(limit: Int, offset: Int, query: String) = getFormList(size = limit, page = offset, search = query)
