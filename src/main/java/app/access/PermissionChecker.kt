/*
 * Answers yes/no permission questions from a PermissionResponse read once from PermissionStore
 * when the checker is built. Each method picks one per-resource field of that response and tests
 * whether it contains a fixed codename of the form action_resource, such as view_task or
 * change_client. A missing response or a missing field yields false, so absent data denies rather
 * than grants. Several resources are tested for more than one action on the same field. Because
 * the snapshot is fixed at construction, permissions stored later are seen only by a new checker.
 */
package app.access

import app.prefs.PermissionStore
import aldalia.com.aldalia.data.model.entities.remote.permission.PermissionResponse

/**
 * The store is read only by the property initializer below; no method goes back to the store.
 */
class PermissionChecker(private val permissionPreferences: PermissionStore) {

    /**
     * Read once during construction and never refreshed; if the store holds no permissions this
     * stays null and every check below returns false.
     */
    private val permissionResponse: PermissionResponse? = permissionPreferences.permissions

    /**
     * Pattern for all checks: safe calls stop at the first null, and the elvis turns that null
     * into false, e.g. a response with clientsubregion absent gives false, not an exception.
     */
    fun canViewClientSubregion(): Boolean{
        return permissionResponse?.clientsubregion?.contains("view_clientsubregion") ?: false
    }
    fun canViewClientType(): Boolean{
        return permissionResponse?.clienttype?.contains("view_clienttype") ?: false
    }
    fun canViewCommentNotification(): Boolean{
        return permissionResponse?.commentnotification?.contains("view_commentnotification") ?: false
    }
    fun canViewContactJob(): Boolean{
        return permissionResponse?.contactjob?.contains("view_contactjob") ?: false
    }
    fun canViewContactPriority(): Boolean{
        return permissionResponse?.contactpriority?.contains("view_contactpriority") ?: false
    }
    fun canViewContactSpeciality(): Boolean{
        return permissionResponse?.contactspeciality?.contains("view_contactspeciality") ?: false
    }
    fun canViewContactStatus(): Boolean{
        return permissionResponse?.contactstatus?.contains("view_contactstatus") ?: false
    }
    fun canViewContactType(): Boolean{
        return permissionResponse?.contacttype?.contains("view_contacttype") ?: false
    }
    fun canViewLocationGroup(): Boolean{
        return permissionResponse?.locationgroup?.contains("view_locationgroup") ?: false
    }
    fun canViewLocationPriority(): Boolean{
        return permissionResponse?.locationpriority?.contains("view_locationpriority") ?: false
    }
    fun canViewLocationRegion(): Boolean{
        return permissionResponse?.locationregion?.contains("view_locationregion") ?: false
    }
    fun canViewLocationStatus(): Boolean{
        return permissionResponse?.locationstatus?.contains("view_locationstatus") ?: false
    }
    fun canViewLocationType(): Boolean{
        return permissionResponse?.locationtype?.contains("view_locationtype") ?: false
    }
    fun canViewOrderingAccount(): Boolean{
        return permissionResponse?.orderingaccount?.contains("view_orderingaccount") ?: false
    }
    fun canViewWorkStatusLog(): Boolean{
        return permissionResponse?.workstatuslog?.contains("view_workstatuslog") ?: false
    }
    /**
     * Uses the same workstatuslog field as canViewWorkStatusLog, but the view and add rights are
     * separate entries, so holding one says nothing about the other.
     */
    fun canAddWorkStatusLog(): Boolean{
        return permissionResponse?.workstatuslog?.contains("add_workstatuslog") ?: false
    }
    fun canViewAssetModel(): Boolean{
        return permissionResponse?.assetmodel?.contains("view_assetmodel") ?: false
    }
    fun canViewAssetStatus(): Boolean{
        return permissionResponse?.assetstatus?.contains("view_assetstatus") ?: false
    }
    fun canViewAssetType(): Boolean{
        return permissionResponse?.assettype?.contains("view_assettype") ?: false
    }
    fun canViewClientBillingInfo(): Boolean{
        return permissionResponse?.clientbillinginfo?.contains("view_clientbillinginfo") ?: false
    }
    fun canViewClientCity(): Boolean{
        return permissionResponse?.clientcity?.contains("view_clientcity") ?: false
    }
    fun canViewClientEmployeesNumber(): Boolean{
        return permissionResponse?.clientemployeesnumber?.contains("view_clientemployeesnumber") ?: false
    }
    fun canViewClientIndustry(): Boolean{
        return permissionResponse?.clientindustry?.contains("view_clientindustry") ?: false
    }
    fun canViewClientPriority(): Boolean{
        return permissionResponse?.clientpriority?.contains("view_clientpriority") ?: false
    }
    fun canViewClientRegion(): Boolean{
        return permissionResponse?.clientregion?.contains("view_clientregion") ?: false
    }
    fun canViewClientRevenue(): Boolean{
        return permissionResponse?.clientrevenue?.contains("view_clientrevenue") ?: false
    }
    fun canViewClientSize(): Boolean{
        return permissionResponse?.clientsize?.contains("view_clientsize") ?: false
    }
    fun canViewClientStatus(): Boolean{
        return permissionResponse?.clientstatus?.contains("view_clientstatus") ?: false
    }
    fun canViewComment(): Boolean{
        return permissionResponse?.comment?.contains("view_comment") ?: false
    }
    /**
     * Tests the contact field only; contactjob, contactstatus and the other contact-related fields
     * are checked by their own methods above.
     */
    fun canViewContact(): Boolean{
        return permissionResponse?.contact?.contains("view_contact") ?: false
    }
    fun canViewEpic(): Boolean{
        return permissionResponse?.epic?.contains("view_epic") ?: false
    }
    fun canViewForm(): Boolean{
        return permissionResponse?.form?.contains("view_form") ?: false
    }
    fun canViewLocation(): Boolean{
        return permissionResponse?.location?.contains("view_location") ?: false
    }
    fun canViewTask(): Boolean{
        return permissionResponse?.task?.contains("view_task") ?: false
    }
    fun canViewUser(): Boolean{
        return permissionResponse?.user?.contains("view_user") ?: false
    }


    /**
     * Add checks start here; asset and client also get change and view checks further down, each
     * resource using a single field from the same snapshot.
     */
    fun canAddAsset(): Boolean{
        return permissionResponse?.asset?.contains("add_asset") ?: false
    }
    fun canAddClient(): Boolean{
        return permissionResponse?.client?.contains("add_client") ?: false
    }
    /**
     * Shares the comment field with canViewComment; a list holding only view_comment gives true
     * there and false here.
     */
    fun canAddComment(): Boolean{
        return permissionResponse?.comment?.contains("add_comment") ?: false
    }
    fun canAddContact(): Boolean{
        return permissionResponse?.contact?.contains("add_contact") ?: false
    }
    fun canAddLocation(): Boolean{
        return permissionResponse?.location?.contains("add_location") ?: false
    }
    fun canAddTask(): Boolean{
        return permissionResponse?.task?.contains("add_task") ?: false
    }
    /**
     * Change rights are separate codenames: change_asset must be present on its own, and add_asset
     * does not imply it.
     */
    fun canChangeAsset(): Boolean{
        return permissionResponse?.asset?.contains("change_asset") ?: false
    }
    fun canChangeClient(): Boolean{
        return permissionResponse?.client?.contains("change_client") ?: false
    }
    fun canChangeContact(): Boolean{
        return permissionResponse?.contact?.contains("change_contact") ?: false
    }
    fun canChangeLocation(): Boolean{
        return permissionResponse?.location?.contains("change_location") ?: false
    }
    fun canChangeTask(): Boolean{
        return permissionResponse?.task?.contains("change_task") ?: false
    }

    /**
     * Placed after the add and change checks, but reads the same asset field as canAddAsset and
     * canChangeAsset.
     */
    fun canViewAsset(): Boolean{
        return permissionResponse?.asset?.contains("view_asset") ?: false
    }

    fun canViewClient(): Boolean{
        return permissionResponse?.client?.contains("view_client") ?: false
    }

}
