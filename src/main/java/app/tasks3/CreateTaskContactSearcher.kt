package app.tasks3

import app.tasks.TaskListApi
import k9.a_2
import l9.b_2
import m8.o_2
import m8.r_2
import mapper.CreateTaskContactMapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskContactWrapper
import aldalia.com.aldalia.data.model.entities.remote.base.ResponseList
import java.util.Locale
import java.util.concurrent.TimeUnit

class CreateTaskContactSearcher(
    private val createTaskRemoteDataSource: TaskListApi,
    private val contactsListMapper: CreateTaskContactMapper
) {

    private val searchSubject: b_2<String> = b_2.u0()

    fun getContacts(location: String, client: String): o_2<CreateTaskContactWrapper> {
        // Input is debounced 400 ms before normalising, so rapid typing sends one request.
        return searchSubject
            .i(400, TimeUnit.MILLISECONDS)
            .U { normalizeText(it) }
            .l0 { searchContactsRemote(location, client, it) }
    }

    private fun normalizeText(text: String): String {
        return text.trim().toLowerCase(Locale.getDefault())
    }

    private fun searchContactsRemote(
        location: String,
        client: String,
        textSearch: String
    ): r_2<CreateTaskContactWrapper> {
        val defaultPageIndex = 1
        // Always page 1 of 20 results; paging beyond it is not done here.
        val defaultPageZise = 20
        return createTaskRemoteDataSource.getContactList(
            location,
            client,
            defaultPageZise,
            defaultPageIndex,
            textSearch
        )
            .D(a_2.c())
            .H()
            .U { mapContacts(textSearch, it) }
    }

    private fun mapContacts(
        textSearch: String,
        it: ResponseList
    ) = contactsListMapper.createContactWrapper(textSearch, it)

    fun setSearchText(text: String) {
        searchSubject.c(text)
    }
}
