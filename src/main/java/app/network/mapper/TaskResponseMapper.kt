package app.network.mapper

import app.geo.Address2 as TaskModel
import app.network.response.TaskListResponse
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

/**
 * Turns the untyped body Gson produced for the task endpoint into one TaskListResponse; no branch
 * throws on an unknown shape.
 */
class TaskResponseMapper {
    
    fun parseTaskResponse(response: Any): TaskListResponse {
        val gson = Gson()
        
        // Проверяем, является ли ответ массивом или объектом с ошибкой
        return when (response) {
            is ArrayList<*> -> {
                // Успешный ответ - массив задач
                val listType = object : TypeToken<List<TaskListResponse>>() {}.type
                // Re-serialising the raw LinkedTreeMap/ArrayList tree and parsing it with a
                // TypeToken is what turns plain maps into typed TaskListResponse items.
                val taskResponse = gson.fromJson<List<TaskListResponse>>(
                    gson.toJsonTree(response), listType
                )
                // Объединяем все задачи в один список
                val allTasks = mutableListOf<TaskModel>()
                // Each array element carries its own tasks; they are concatenated in array order,
                // so two elements with 2 and 3 tasks give one list of 5.
                taskResponse.forEach { taskItem ->
                    allTasks.addAll(taskItem.tasks)
                }
                // Возвращаем объект TaskListResponse с объединённым списком задач
                TaskListResponse(
                    tasks = allTasks
                )
            }
            is LinkedTreeMap<*, *> -> {
                // Ответ с ошибкой - объект с полем error
                if (response.containsKey("error")) {
                    // The error body is parsed to keep its other fields, but its tasks are
                    // replaced with an empty list below so callers never see partial tasks.
                    val errorType = object : TypeToken<TaskListResponse>() {}.type
                    val errorResponse = gson.fromJson<TaskListResponse>(
                        gson.toJsonTree(response), errorType
                    )
                    // При ошибке возвращаем пустой список задач
                    errorResponse.apply { tasks = emptyList() }
                } else {
                    // Неизвестный формат ответа
                    TaskListResponse(
                        tasks = arrayListOf<TaskModel>()
                    )
                }
            }
            else -> {
                // Неизвестный формат ответа
                TaskListResponse(
                    tasks = arrayListOf<TaskModel>()
                )
            }
        }
    }
}
