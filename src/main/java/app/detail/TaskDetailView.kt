/*
 * Declares the screen contract that TaskDetailPresenter drives: section toggles set from product
 * settings, enabled flags from permissions, text setters for task fields, and lists of linked
 * items, child tasks and images.
 */
package app.detail

import app.access.TaskView
import app.form.model.TaskModel
import app.localdata.AssetItemEntity
import app.localdata.ContactItemEntity

interface TaskDetailView : TaskView {

    fun hideContacts()

    fun setCompanyName(name: String?)

    fun setCompanyEnabled(enabled: Boolean)

    fun hideAssets()

    fun showExpandedTabs()

    fun setTaskLocation(dateTime: String?)

    fun showLockedState()

    fun showContacts()

    fun setTaskDescription(locationText: String?)

    fun showLinkedItems(assets: List<AssetItemEntity>, contacts: List<ContactItemEntity>)

    fun showAssets()

    /** showAssets under the name the view state's command replays it by. */
    fun showAsset() = showAssets()

    /**
     * Entries may be null: the presenter passes a task detail's images without filtering them and
     * calls this only for a non-empty list.
     */
    fun showImages(images: List<String?>)

    fun showTaskDetails(task: TaskModel)

    fun showCollapsedTabs()

    fun setTaskCode(client: String?)

    fun setLocationEnabled(enabled: Boolean)

    fun setTaskName(name: String)

    fun showTaskList(list: List<TaskModel>)

    fun setAllowEditing(allow:Boolean)

    fun setAssetsEnabled(enabled: Boolean)
}
