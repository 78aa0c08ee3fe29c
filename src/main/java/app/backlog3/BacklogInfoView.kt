/*
 * These are the calls the backlog presenter makes to render a task: the summary text, an optional
 * photo list, and contact and asset sections that are either filled or hidden.
 */
package app.backlog3

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.WelbeRen
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskContacts

interface BacklogInfoView : TaskView {
    fun showInfo(
        assetType: String?, location: String?, address: String?,
        plannedStartAt: String?, body: String?
    )

    fun showPhotos(paths: List<String>)

    fun showContact(contact: TaskContacts)

    fun hideContact()

    fun showAsset(asset: WelbeRen)

    fun hideAsset()
}
