/*
 * Declares what the company picker screen must support: replace or append a list of companies,
 * toggle an empty state and show the chosen company.
 */
package createtask

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel

interface CompanySelectionView : TaskView {
    fun showCompanies(companies: List<CreateTaskListCompanyModel>)
    fun showEmptyState()
    fun hideEmptyState()
    fun showSelectedCompany(company: CreateTaskListCompanyModel)
    fun appendCompanies(companies: List<CreateTaskListCompanyModel>)
}
