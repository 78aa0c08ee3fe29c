/*
 * Holds the criteria for filtering a task list: a start and end date, a due state, a set of
 * display statuses, CRM item lists, assignees and a sort order. Setters change fields silently,
 * and registered listeners hear of changes only when notifyChanged is called. isDefault compares
 * the current criteria with the ones the filter starts with.
 */
package app.tasks5

import android.os.Parcel
import android.os.Parcelable
import app.form.model.TaskStatus
import app.taskfilter.TaskStatusDisplay
import dg.AppSettings
import extensions.isSameDay
import extensions.toCalendar
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import java.util.Calendar
import java.util.Date

class TaskFilter(private val key: String) : Parcelable {
    /**
     * Both dates start at the moment of construction; isDefault checks only startDate, and only
     * its day.
     */
    private var startDate: Date = Date()
    private var endDate: Date = Date()
    private var state: DueState = DueState.All
    private val statuses: MutableSet<TaskStatusDisplay> = mutableSetOf(
        TaskStatusDisplay.TODO,
        TaskStatusDisplay.IN_PROGRESS,
        TaskStatusDisplay.ON_PAUSE,
        TaskStatusDisplay.COMPLETED,
        TaskStatusDisplay.COMPLETED_WAIT_FILES,
        TaskStatusDisplay.CANCELLED,
        TaskStatusDisplay.CANCELLED_WAIT_FILES,
    )
    /**
     * Snapshot of the seven initial statuses, taken at construction; adding other statuses keeps
     * the filter default, but removing any of these makes it active.
     */
    private val requiredStatuses = statuses.toList()

    /**
     * Display entries that share the same taskStatus collapse into one element of the returned
     * set.
     */
    fun getTaskStatuses() = statuses.map { it.taskStatus }.toSet()

    private val listeners: MutableList<TaskFilterListener> = ArrayList()

    /**
     * The page a paged list (the backlog) starts loading from.
     */
    var currentPage: Int = 1

    fun addListener(listener: TaskFilterListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: TaskFilterListener) {
        listeners.remove(listener)
    }

    /**
     * Runs only through notifyChanged, so callers can apply several setters and then notify once.
     */
    private fun notifyListeners() {
        for (listener in listeners) {
            listener.onFilterChanged()
        }
    }

    fun isActive() = !isDefault()

    fun isDefault(): Boolean {
        // Example: a startDate of yesterday makes this false even with every other criterion
        // untouched; endDate, assignees and sortOrder are not compared.
        val now: Calendar = Calendar.getInstance()
        return now.isSameDay(startDate.toCalendar())
                && statuses.containsAll(requiredStatuses)
                && state == DueState.All
                && contacts.isEmpty()
                && deals.isEmpty()
                && leads.isEmpty()
                && companies.isEmpty()

    }

    fun setState(taskState: DueState) {
        this.state = taskState
    }

    fun getState(): DueState {
        return state
    }

    fun setEndDate(endDate: Date) {
        this.endDate = endDate
    }

    fun getEndDate(): Date {
        return endDate
    }

    fun getStartDate(): Date {
        return startDate
    }

    fun setStartDate(startDate: Date) {
        this.startDate = startDate
    }

    /**
     * Returns false when the status is already in the set.
     */
    fun addStatus(status: TaskStatusDisplay): Boolean {
        return statuses.add(status)
    }

    fun hasStatus(status: TaskStatus): Boolean {
        return statuses.any { it.taskStatus == status }
    }

    /**
     * After this, isDefault stays false until all required statuses are added back.
     */
    fun clearStatuses() {
        statuses.clear()
    }

    private val contacts: MutableList<CrmItem> = ArrayList()
    private val leads: MutableList<CrmItem> = ArrayList()
    private val deals: MutableList<CrmItem> = ArrayList()
    private val companies: MutableList<CrmItem> = ArrayList()
    private val assignees: MutableList<CreateTaskListAssigneeModel> = ArrayList()
    /**
     * Copies the items into the owned list, so later changes to the argument do not reach the
     * filter.
     */
    fun setContacts(contacts: List<CrmItem>) {
        this.contacts.clear()
        this.contacts.addAll(contacts)
    }

    fun setAssignees(assignees: List<CreateTaskListAssigneeModel>) {
        this.assignees.clear()
        this.assignees.addAll(assignees)
    }

    /**
     * Returns the backing list, not a copy, so it reflects later set calls.
     */
    fun getAssignees(): List<CreateTaskListAssigneeModel> {
        return assignees
    }

    fun setCompanies(companies: List<CrmItem>) {
        this.companies.clear()
        this.companies.addAll(companies)
    }

    fun setDeals(deals: List<CrmItem>) {
        this.deals.clear()
        this.deals.addAll(deals)

    }

    fun getContacts(): List<CrmItem> {
        return contacts
    }

    fun getCompanies(): List<CrmItem> {
        return companies
    }

    fun getDeals(): List<CrmItem> {
        return deals
    }


    fun notifyChanged() {
        notifyListeners()

    }

    override fun describeContents(): Int {
        return 0
    }

    // Only the key is written; createFromParcel builds a fresh filter from it.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)

    }

    /**
     * Read once at construction from AppSettings, which is how a filter rebuilt from a parcel
     * regains its sort order.
     */
    private var sortOrder: Int = AppSettings.getIntByKey(key)

    fun setSortOrder(sortOrder: Int) {
        // Persisted before the field is updated, so filters built later with the same key read the
        // new value.
        AppSettings.setIntByKey(sortOrder, key)
        this.sortOrder = sortOrder
    }

    fun getSortOrder(): Int {
        return sortOrder
    }

    fun setLeads(leads: List<CrmItem>) {
        this.leads.clear()
        this.leads.addAll(leads)
    }

    fun getLeads(): List<CrmItem> {
        return leads
    }

    class TaskListCreator : Parcelable.Creator<TaskFilter> {
        override fun createFromParcel(parcel: Parcel): TaskFilter {
            // Throws if the parcel holds no key string.
            return TaskFilter(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TaskFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TaskFilter> = TaskListCreator()
    }
}
