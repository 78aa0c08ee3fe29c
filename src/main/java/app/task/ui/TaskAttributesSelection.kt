/*
 * Holds the attributes picked for a task and pushes each change to an AttributesListener. Every
 * setter stores the value and then calls the matching listener method; description, form,
 * fullDayTask and the four date and time strings report only non-null values, while company,
 * location, assignee, contact and asset also report a reset to null. notifyListener replays the
 * current non-null values, and applyTaskDetails seeds fields that are still empty from a saved
 * task, so values the user already chose win. isValid checks the required subset before a task can
 * be submitted.
 */
package app.task.ui

import app.date.DateFormatter
import app.localdata.TaskDetail2
import app.util3.DateUtils
import crm2.primaryKey
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel

class TaskAttributesSelection {

    var description: String? = null
        set(value) {
            field = value
            if (value != null) {
                listener?.onDescription(value)
            }
        }
    var form: CreateTaskListFormModel? = null
        set(value) {
            field = value
            if (value != null) {
                listener?.onForm(value)
            }
        }
    var company: CreateTaskListCompanyModel? = null
        set(value) {
            field = value
            listener?.onCompany(value)
        }
    var location: CreateTaskListLocationModel? = null
        set(value) {
            field = value
            listener?.onLocation(value)
        }
    var assignee: CreateTaskListAssigneeModel? = null
        set(value) {
            field = value
            listener?.onAssignee(value)
        }
    var contact: CreateTaskListContactModel? = null
        set(value) {
            field = value
            listener?.onContact(value)
        }
    /** The edited task's contacts, which an edit sends back unless a contact was picked. */
    var taskContacts: List<Long>? = null
    var asset: CreateTaskListAssetModel? = null
        set(value) {
            field = value
            listener?.onAsset(value)
        }
    var fullDayTask: Boolean? = null
        set(value) {
            field = value
            if (value != null) {
                listener?.onFullDayTask(value)
            }
        }
    var startAtDate: String? = null
        set(value) {
            field = value
            if (value != null) {
                listener?.onStartAtDate(value)
            }
        }
    var startAtTime: String? = null
        set(value) {
            field = value
            if (value != null) {
                listener?.onStartAtTime(value)
            }
        }
    var endAtDate: String? = null
        set(value) {
            field = value
            if (value != null) {
                listener?.onEndAtDate(value)
            }
        }
    var endAtTime: String? = null
        set(value) {
            field = value
            if (value != null) {
                listener?.onEndAtTime(value)
            }
        }
    /**
     * Setters reach the listener only once it is set; values stored earlier reach a new listener
     * only through notifyListener.
     */
    var listener: AttributesListener? = null

    interface AttributesListener {
        fun onForm(value: CreateTaskListFormModel?)
        fun onCompany(value: CreateTaskListCompanyModel?)
        fun onLocation(value: CreateTaskListLocationModel?)
        fun onAssignee(value: CreateTaskListAssigneeModel?)
        fun onAsset(value: CreateTaskListAssetModel?)
        fun onContact(value: CreateTaskListContactModel?)
        fun onDescription(value: String?)
        fun onFullDayTask(value: Boolean)
        fun onStartAtDate(value: String?)
        fun onStartAtTime(value: String?)
        fun onEndAtDate(value: String?)
        fun onEndAtTime(value: String?)
    }

    /**
     * Calls go out in a fixed order, form first and end time last, and null fields are skipped, so
     * unlike the nullable setters this never reports a cleared company, location, assignee,
     * contact or asset.
     */
    fun notifyListener(){
        form?.let { listener?.onForm(it) }
        company?.let { listener?.onCompany(it) }
        location?.let { listener?.onLocation(it) }
        assignee?.let { listener?.onAssignee(it) }
        asset?.let { listener?.onAsset(it) }
        contact?.let { listener?.onContact(it) }
        description?.let { listener?.onDescription(it) }
        fullDayTask?.let { listener?.onFullDayTask(it) }
        startAtDate?.let { listener?.onStartAtDate(it) }
        startAtTime?.let { listener?.onStartAtTime(it) }
        endAtDate?.let { listener?.onEndAtDate(it) }
        endAtTime?.let { listener?.onEndAtTime(it) }
    }

    /**
     * Needs form, location, company and assignee plus a start date and time that DateUtils
     * accepts; end date, end time, asset, contact and description are optional.
     */
    fun isValid(): Boolean{
        if (form == null || location == null ||  company == null ||
                assignee == null || !DateUtils.isValidDate(startAtDate) ||
                !DateUtils.isValidTime(startAtTime)){
            return false
        }
        return true
    }

    /**
     * Each assignment runs through its setter, so company, location, assignee, asset and contact
     * report null to the listener, the form, description and date fields report nothing, and
     * fullDayTask reports false rather than null.
     */
    fun clear(){
        startAtDate = null
        startAtTime = null
        endAtDate = null
        endAtTime = null
        form = null
        company = null
        location = null
        assignee = null
        asset = null
        contact = null
        description = null
        fullDayTask = false
    }


    /**
     * Fills the selection from a stored task, each field only where nothing is set yet, except
     * fullDayTask and taskContacts, which are overwritten whatever their current value.
     */
    fun applyTaskDetails(taskLocalDetails: TaskDetail2) {
        val dateFormatter = DateFormatter()
        val task = taskLocalDetails.task
        fullDayTask = task?.isAllDay
        // A description equal to the literal text "null" is skipped; a null description passes
        // this check and is stored, which its setter does not report.
        if ( task?.description != "null"){
            if (description.isNullOrEmpty()) description = task?.description
        }

        // Start date and time come together from plannedStartAtDate parsed as a UTC server date;
        // the time is replaced whenever the date is empty, even if startAtTime was already set,
        // and the date must be present here because the !! throws otherwise.
        if (startAtDate.isNullOrEmpty()) {
            val startAt = dateFormatter.parseServerDateUTC(task?.plannedStartAtDate!!)
            startAtDate = dateFormatter.formatDate(startAt)
            startAtTime = dateFormatter.formatShortTimeOf(startAt)
        }

        // End date and time are filled independently, each only if still empty; a missing or empty
        // plannedEndAtDate leaves both untouched.
        task?.plannedEndAtDate?.let {
            if (it.isNotEmpty()){
                val endAt = dateFormatter.parseServerDateUTC(it)
                if (endAtDate.isNullOrEmpty())  endAtDate = dateFormatter.formatDate(endAt)
                if (endAtTime.isNullOrEmpty())  endAtTime = dateFormatter.formatShortTimeOf(endAt)
            }
        }




        // The asset comes from the first report form's pk and name; an empty list or a null first
        // element leaves it unset.
        if (asset == null){
            taskLocalDetails.reportForms?.let {
                if (it.isNotEmpty()){
                    it[0]?.run {
                        asset = CreateTaskListAssetModel(pk, name)
                    }
                }
            }
        }

        // The form comes from the first attachment, with its id narrowed to Int and null kept as
        // null.
        if (form == null){
            taskLocalDetails.attachments?.let {
                if (it.isNotEmpty()){
                    it[0]?.run {
                        form = CreateTaskListFormModel(id?.toInt(), name, true)
                    }
                }
            }
        }

        taskContacts = task?.contacts

        if (company == null){
            // An empty contact list sets no company, and only the first contact's first client is
            // used.
            taskLocalDetails.contacts?.firstOrNull()?.clients?.let {
                if (it.isNotEmpty()){
                    it[0].run {
                        // -1 when the client has no main location
                        company = CreateTaskListCompanyModel(primaryKey?.toInt(), name, true,
                                if (mainLocation.isNullOrEmpty()) -1L else mainLocation?.toLong())
                    }

                }
            }
        }

        // The location comes from the first contact's location, passing id both narrowed to Int
        // and unchanged; a null first contact or location leaves it unset.
        if (location == null){
            taskLocalDetails.contacts?.let {
                if (it.isNotEmpty()){
                    it[0]?.location?.run {
                        location = CreateTaskListLocationModel(id?.toInt(), name, rawAddress, id, true)
                    }
                }
            }
        }

        // Unlike the other fields, the assignee is always filled when empty: the user id comes
        // from the task and the names and avatar from syncInfo, any of which may be null.
        if (assignee == null){
            val syncInfo = taskLocalDetails.syncInfo
            assignee = CreateTaskListAssigneeModel(task?.assigneeUserId, syncInfo?.firstName, syncInfo?.lastName, syncInfo?.avatar, true)
        }



    }

    /**
     * The listener is printed through its own toString.
     */
    override fun toString(): String {
        return "AttributesSelection(description=" + description + ", formModel=" + form + ", companyModel=" + company +
                ", locationModel=" + location + ", assigneeModel=" + assignee + ", contactModel=" + contact + ", assetModel=" + asset +
                ", fullDayTask=" + fullDayTask + ", startAtDate=" + startAtDate + ", startAtTime=" + startAtTime + ", endAtDate=" + endAtDate +
                ", endAtTime=" + endAtTime + ", listener=" + listener + ")"
    }
}
