/*
 * When bound, the presenter sends the task's summary text, its photo paths and the contact and
 * asset visibility to the view. Visibility comes from ProductStore. With no products, a section
 * shows if the task has at least one entry of that kind. Otherwise each "contact_management" or
 * "asset_management" product shows its section when its value reads as true and an entry exists.
 * Other product names are ignored. Only the first contact and the first asset are ever displayed.
 */
package app.backlog3

import app.access.BasePresenter
import app.navigation.screens.ProductStore
import app.task.ApiDateFormatter
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskDetail

class BacklogInfoPresenter(
    private val backLogInfoInteractor: ApiDateFormatter,
    private val productsManager: ProductStore,
    private val taskDetail: TaskDetail
) : BasePresenter<BacklogInfoView>() {

    override fun onBind() {
        super.onBind()
        view.showInfo(
            taskDetail.report?.form
                ?.firstOrNull { it.id == taskDetail.mainReportForm }?.name,
            taskDetail.location.client.name,
            taskDetail.location.raw_address,
            backLogInfoInteractor.formatDateShort(taskDetail.plannedStartAt),
            taskDetail.description
        )
        val paths = taskDetail.taskImages?.map { it.image }
        // A null or empty list skips showPhotos entirely, so the photo views keep their layout
        // visibility.
        if (!paths.isNullOrEmpty()) {
            view.showPhotos(paths)
        }
        setupProducts()
    }

    private fun handleProduct(name: String, value: String) {
        // If a section's name never appears among the products, neither its show nor its hide is
        // called. If a name appears twice, the last entry decides.
        when (name) {
            "contact_management" -> {
                procced(value)
            }
            "asset_management" -> {
                updateAssetFromFlag(value)
            }
        }
    }

    private fun setupProducts() {
        val products = productsManager.getProducts()
        if (products.isNullOrEmpty()) {
            val asset = taskDetail.assets.firstOrNull()
            updateAsset(asset != null)
            val contact = taskDetail.contacts.firstOrNull()
            updateContacts(contact != null)
        } else {
            products.forEach {
                handleProduct(it.name, it.value)
            }
        }
    }

    private fun procced(value: String) {
        // toBoolean is true only for "true" in any letter case. For example, "TRUE" shows the
        // contact while "1" or "yes" hides it.
        val shouldShow = value.toBoolean() && taskDetail.contacts.firstOrNull() != null
        updateContacts(shouldShow)
    }

    private fun updateContacts(should: Boolean) {
        if (should) {
            view.showContact(taskDetail.contacts.first())
        } else {
            view.hideContact()
        }
    }

    private fun updateAssetFromFlag(value: String) {
        val shouldShow = value.toBoolean() && taskDetail.assets.firstOrNull() != null
        updateAsset(shouldShow)
    }

    private fun updateAsset(should: Boolean) {
        if (should) {
            view.showAsset(taskDetail.assets.first())
        } else {
            view.hideAsset()
        }
    }
}
