/*
 * Declares the same screen contract for contacts: replace or append a list of contacts, toggle an
 * empty state and show the chosen contact.
 */
package createtask

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel

interface ContactSelectionView : TaskView {
    fun showContacts(contacts: List<CreateTaskListContactModel>)
    fun showEmptyState()
    fun hideEmptyState()
    fun appendContacts(contacts: List<CreateTaskListContactModel>)
    fun showSelectedContact(contact: CreateTaskListContactModel)
}
