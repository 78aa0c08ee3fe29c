/*
 * Backs a contact edit screen by keeping one ContactData in memory and pushing it to
 * EditContactView after each change. Picker requests go out through the router, and their results
 * come back through onFilterResult, which writes into contactData. Picking locations also reloads
 * the client list from the service in the background. saveContact checks the required fields,
 * copies the typed text into contactData and sends the update, with the loading state wrapped
 * around the request. Every method reads and changes the same contactData instance in place.
 */
package app.contact.edit

import android.os.Bundle
import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import analytics.EventProperty
import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.constants.CrmItemPickerScreen
import app.constants.TelneVelPickerScreen
import app.ui.main.EntityType
import app.ui.main.ResultType
import crm2.ContactCrmService
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmResponse
import io.reactivex.disposables.Disposable

/**
 * A contactId of 0 is handled apart from nonzero ids once a save succeeds.
 */
class EditContactPresenter(private val router: CommandSender,
                           private val editContactInteractor: ContactCrmService,
                           private val errorHandler: ErrorHandler,
                           private val contactId: Long,
                           private val contactData: ContactData,
                           private val preferencesManager: PermissionChecker) : BasePresenter<EditContactView>() {

    /**
     * Sets the field visibility once per attach, before onStart pushes any data. Phone visibility
     * follows the login state; the other fields follow permission checks.
     */
    override fun attachView(view: EditContactView) {
        super.attachView(view)
        this.view.setPhoneVisible(editContactInteractor.isLoggedIn())
        this.view.setTitleVisible(preferencesManager.canViewContactJob())
        this.view.setAddressVisible(preferencesManager.canViewContactSpeciality())
        this.view.setNameVisible(preferencesManager.canViewContactStatus())
        this.view.setDescriptionVisible(preferencesManager.canViewContactType())
        this.view.setEmailVisible(preferencesManager.canViewContactPriority())
    }

    /**
     * showContactData fills the inputs and refreshData fills the picked items. When at least one
     * location is set, the clients reload in the background and the contact's starting client list
     * is replaced.
     */
    override fun onStart() {
        super.onStart()
        view.showContactData(contactData)
        view.refreshData(contactData)
        if (contactData.location != null && contactData.location!!.isNotEmpty()) {
            refreshLocations()
        }
    }

    /**
     * Each picker returns its result under "BUNDLE_RESULT". JOB, SPECIALITY, STATUS, TYPE and
     * PRIORITY read a single Parcelable; LOCATION, OWNER and CLIENT read a list. A LOCATION result
     * refreshes the view twice: once here, and again when refreshLocations replaces the clients.
     */
    fun onFilterResult(category: ResultType, result: Bundle) {
        when (category) {
            ResultType.JOB -> contactData.job = result.getParcelable("BUNDLE_RESULT")
            ResultType.SPECIALITY -> contactData.speciality = result.getParcelable("BUNDLE_RESULT")
            ResultType.STATUS -> contactData.status = result.getParcelable("BUNDLE_RESULT")
            ResultType.TYPE -> contactData.type = result.getParcelable("BUNDLE_RESULT")
            ResultType.PRIORITY -> contactData.priority = result.getParcelable("BUNDLE_RESULT")
            ResultType.LOCATION -> {
                contactData.location = result.getParcelableArrayList("BUNDLE_RESULT")
                refreshLocations()
            }
            ResultType.OWNER -> contactData.owners = result.getParcelableArrayList("BUNDLE_RESULT")
            ResultType.CLIENT -> contactData.client = result.getParcelableArrayList("BUNDLE_RESULT")
            else -> {
                // Any other category returns before the view refresh, so nothing is redrawn.
                return
            }
        }

        view.refreshData(contactData)
    }

    // Reloads the clients that belong to the selected locations.
    private fun refreshLocations() {
        // Replaces the whole client list with the companies returned for the current locations.
        // addDisposable registers the subscription.
        if (contactData.location == null) {
            return
        }
        addDisposable(editContactInteractor.getCompanies(contactData.location!!)
                .subscribe { companies ->
                    contactData.client = companies.toMutableList()
                    view.refreshData(contactData)
                })
    }

    fun clearPriority() {
        contactData.priority = null
        view.refreshData(contactData)
    }

    fun clearStatus() {
        contactData.status = null
        view.refreshData(contactData)
    }

    fun clearType() {
        contactData.type = null
        view.refreshData(contactData)
    }

    fun clearJob() {
        contactData.job = null
        view.refreshData(contactData)
    }


    fun removeOwner(owner: CrmItem) {
        // If owners is null, nothing is removed, but the view is still refreshed.
        contactData.owners?.remove(owner)
        view.refreshData(contactData)
    }


    fun pickOwner(title: String) {
        openMultiSelection(ResultType.OWNER, title, contactData.owners)
    }

    fun pickClient(title: String) {
        // Location ids are passed as disableWithParent, converted with toInt().
        openMultiSelection(ResultType.CLIENT, title, contactData.client,
                disableWithParent = contactData.location?.map { it.id.toInt() })
    }

    fun pickLocation(title: String) {
        // Client ids are passed as disableWithChildren, so the picker gets the current clients.
        openMultiSelection(ResultType.LOCATION, title, contactData.location,
                disableWithChildren = contactData.client?.map { it.id.toInt() })
    }

    fun pickSpeciality(title: String) {
        openSingleSelection(ResultType.SPECIALITY, title, contactData.speciality)
    }

    fun goBack() {
        router.sendReset()
    }

    fun pickJob(title: String) {
        openSingleSelection(ResultType.JOB, title, contactData.job)
    }

    fun pickStatus(title: String) {
        openSingleSelection(ResultType.STATUS, title, contactData.status)
    }

    fun pickType(title: String) {
        openSingleSelection(ResultType.TYPE, title, contactData.type)
    }

    fun pickPriority(title: String) {
        openSingleSelection(ResultType.PRIORITY, title, contactData.priority)
    }

    fun saveContact(name: String, email: String, phone: String, description: String) {
        // Only the name and at least one location are required; the email, phone and description
        // may be empty strings.
        if (name.isEmpty()
                || contactData.location.isNullOrEmpty()) {

            view.showErrorResource(R.string.must_be_filled)
            return
        }
        // The text fields are stored only after validation passes, so a rejected save leaves the
        // earlier values in contactData.
        contactData.name = name
        contactData.email = email
        contactData.phoneNumber = phone
        contactData.description = description

        // doOnSubscribe turns loading on, and doFinally turns it off after success, error or
        // disposal.
        addDisposable(editContactInteractor.updateContact(contactId, contactData)
                .doOnSubscribe { onSaveStart(this, it) }
                .doFinally { onSaveFinish(this) }
                .subscribe({ onContactCreated(name, this, it) }, { onSaveError(this, it) }))
    }

    fun removeLocation(location: CrmItem) {
        contactData.location?.remove(location)
        // The search compares each client's own id with its own contactId. The location is not
        // involved here.
        val oldClient = contactData.client?.find {
            it.id.toLong() == it.contactId
        }

        // Clients whose id equals the removed location's contactId are dropped only when the
        // search above found no match.
        if (oldClient == null) {
            contactData.client?.removeAll { it.id.toLong() == location.contactId }
        }
        view.refreshData(contactData)
    }

    fun removeClient(client: CrmItem) {
        contactData.client?.remove(client)
        // Example: removing a client with id 7 also removes every location whose contactId is 7.
        val oldLocation = contactData.location?.find { it.contactId == client.id.toLong() }

        if (oldLocation != null) {
            contactData.location?.removeAll { it.contactId == client.id.toLong() }
        }
        view.refreshData(contactData)
    }

    /**
     * The disable lists default to null, and the picker receives all four of them as they are.
     */
    private fun openMultiSelection(
            category: ResultType,
            title: String,
            selected: List<CrmItem>?,
            disableWithParent: List<Int>? = null,
            disableWithChildren: List<Int>? = null,
            disableCheck: List<Int>? = null,
            disabled: List<Int>? = null) {
        // The view records the pending category before the router opens the picker.
        view.showCategory(category)
        router.sendProperty(TelneVelPickerScreen(EntityType.CONTACT,
                category,
                selected,
                title,
                disableWithParent,
                disableWithChildren,
                disableCheck,
                disabled))
    }

    private fun openSingleSelection(
            category: ResultType,
            title: String,
            selected: CrmItem?) {
        view.showCategory(category)
        // Single-value picker: at most one item is preselected, and it may be null.
        router.sendProperty(CrmItemPickerScreen(category,
                title,
                selected,
                EntityType.CONTACT))
    }

    fun clearSpeciality() {
        contactData.speciality = null
        view.refreshData(contactData)
    }

    /**
     * Tracks a "contact created" event with the response id and the typed name. For a nonzero
     * contactId, showContactUpdated runs first; showContactCreated then runs in every case,
     * followed by a router reset.
     */
    private fun onContactCreated(name: String, presenter: EditContactPresenter, id: CrmResponse) {
        AnalyticsManager.getInstance().track(AnalyticsEvent("contact created",
                listOf(
                        EventProperty("id", id.id.toString()),
                        EventProperty("name", name))))

        if (contactId != 0L) {
            presenter.view.showContactUpdated(name)
        }
        presenter.view.showContactCreated(name)
        presenter.router.sendReset()
    }

    /**
     * The error goes through errorHandler, with view.showError as its fallback display.
     */
    private fun onSaveError(presenter: EditContactPresenter, it: Throwable) = presenter
            .errorHandler.handleError(it, { presenter.view.showError(it) })

    private fun onSaveStart(presenter: EditContactPresenter, it: Disposable) {
        presenter.view.setLoading(true)
    }

    private fun onSaveFinish(presenter: EditContactPresenter) {
        presenter.view.setLoading(false)
    }
}
