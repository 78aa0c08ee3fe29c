package app.tasks3

import app.tasks.TaskListApi
import k9.a_2
import l9.b_2
import m8.o_2
import m8.r_2
import mapper.AssigneeListMapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskAssigneeWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeResponse
import java.util.Locale
import java.util.concurrent.TimeUnit

class CreateTaskAssigneeSearcher(
    private val createTaskRemoteDataSource: TaskListApi,
    private val assigneeListMapper: AssigneeListMapper
) {

    private val searchSubject: b_2<String> = b_2.u0()

    fun getAssignees(): o_2<CreateTaskAssigneeWrapper> {
        // Here normalisation runs before the debounce, unlike the asset and contact searchers; the
        // 400 ms timer still waits on the incoming text.
        return searchSubject.U { normalizeText(it) }
            .i(400, TimeUnit.MILLISECONDS)
            .l0 { searchAssigneesRemote(it) }
    }

    private fun normalizeText(text: String): String {
        return text.trim().toLowerCase(Locale.getDefault())
    }

    private fun searchAssigneesRemote(textSearch: String): r_2<CreateTaskAssigneeWrapper> {
        // Only page 1 with 20 items is ever fetched.
        val defaultPageIndex = 1
        val defaultPageZise = 20
        return createTaskRemoteDataSource.getAssigneeList(
            defaultPageZise,
            defaultPageIndex,
            textSearch
        )
            .D(a_2.c())
            .H()
            .U { mapAssignees(textSearch, it) }
    }

    private fun mapAssignees(
        textSearch: String,
        it: CreateTaskListAssigneeResponse
    ) = assigneeListMapper.createAssigneeWrapper(textSearch, it)

    fun setSearchText(text: String) {
        searchSubject.c(text)
    }
}
