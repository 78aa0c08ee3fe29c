package app.tasks3

import app.tasks.TaskListApi
import k9.a_2
import l9.b_2
import m8.o_2
import m8.r_2
import mapper.CreateTaskCompanyMapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskCompanyWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyResponse
import java.util.Locale
import java.util.concurrent.TimeUnit

class CreateTaskCompanySearcher(
    private val createTaskRemoteDataSource: TaskListApi,
    private val companiesListMapper: CreateTaskCompanyMapper
) {

    private val searchSubject: b_2<String> = b_2.u0()

    fun getCompanies(
        asset: String,
        location: String,
        contact: String
    ): o_2<CreateTaskCompanyWrapper> {
        // Waits 400 ms of no new text, then trims and lowercases with the default locale.
        return searchSubject.i(400, TimeUnit.MILLISECONDS)
            .U { normalizeText(it) }
            .l0 { searchCompaniesRemote(asset, location, contact, it) }
    }

    private fun normalizeText(text: String): String {
        return text.trim().toLowerCase(Locale.getDefault())
    }

    private fun searchCompaniesRemote(
        asset: String,
        location: String,
        contact: String,
        textSearch: String
    ): r_2<CreateTaskCompanyWrapper> {
        val defaultPageIndex = 1
        // The first page of 20 is requested; the argument order is size before index.
        val defaultPageZise = 20
        return createTaskRemoteDataSource.getCompanyList(
            asset,
            location,
            contact,
            defaultPageZise, defaultPageIndex, textSearch
        )
            .D(a_2.c())
            .H()
            .U { mapCompanies(textSearch, it) }
    }

    private fun mapCompanies(textSearch: String, it: CreateTaskListCompanyResponse) =
        companiesListMapper.toCompanyWrapper(textSearch, it)

    fun setSearchText(text: String) {
        searchSubject.c(text)
    }
}
