/*
 * Declares what a contacts task-list screen must support on top of TaskView: showing contacts and
 * selections, progress and empty states, error reports, submit results and navigating back.
 */
package app.contacts.list

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactResponse

interface TaskListView : TaskView {

    fun showEmptyState()

    fun showErrorDialog()

    fun showContacts(contacts: List<CreateTaskListContactResponse>)

    fun hideProgress2()

    fun showProgress()

    fun hideEmptyState()

    fun showSelectedContacts(contacts: List<CreateTaskListContactResponse>)

    fun clearSelection()

    fun onSubmitSuccess()
    
    fun showSubmitError()

    fun navigateBack()

    fun showNetworkError()

}
