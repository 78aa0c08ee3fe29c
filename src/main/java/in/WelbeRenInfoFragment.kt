/*
 * Shows the details of one asset inside a parent fragment, which must implement RouterProvider,
 * since both this fragment and its injected presenter navigate through the parent's router.
 * newInstance stores the asset id and a nested-mode flag in the arguments. onCreate injects the
 * presenter, asks it to load the asset, and listens for the parent's update event so it can
 * reload. The presenter sends the record back through showAssetInfo and setOwnerVisible, which
 * fill each field with text or a dash. Nested mode skips attaching navigation and hiding the
 * bottom bar, and it replaces the close button with the visible name.
 */
package `in`

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.injection3.BaseFragment
import global.RouterProvider
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_task_asset_info.*
import app.remark.callback.RemarkCallback
import extensions.hide
import extensions.show
import extensions.visible
import app.command.CommandSender
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.task.info.WelbeRenInfo

class WelbeRenInfoFragment : BaseFragment(),
    WelbeRenInfoView,
    RouterProvider,
    RemarkCallback {

    companion object {

        /**
         * These argument keys must match the ones read in onCreate and isNestedMode; isNestedMode
         * defaults to false, which gives standalone mode.
         */
        fun newInstance(
            assetId: Long,
            isNestedMode: Boolean = false
        ): WelbeRenInfoFragment {
            return WelbeRenInfoFragment().apply {
                arguments = Bundle().apply {
                    putLong("BUNDLE_ASSET_ID", assetId)
                    putBoolean("BUNDLE_NESTED_MODE", isNestedMode)
                }
            }
        }
    }

    @Inject
    lateinit var presenter: WelbeRenInfoPresenter
    /**
     * This is read from the parent on every access, so it throws if there is no parent or the
     * parent does not implement RouterProvider.
     */
    override val router: CommandSender
        get() {
            return (parentFragment as RouterProvider).router
        }

    private val layoutId = R.layout.fragment_task_asset_info

    override val layoutRes: Int
        get() = layoutId

    fun providePresenter(): WelbeRenInfoPresenter = presenter

    override fun showAssetInfo(assetInfo: WelbeRenInfo) {

        assetInfo.image?.let { image ->
            glideManager.loadImage(ivAssetPhoto, image)
        }

        setTextOrDash(tvNameAsset, assetInfo.name)
        setTextOrDash(tvTypeName, assetInfo.type?.name)
        setTextOrDash(tvStatusName, assetInfo.status?.name)
        setTextOrDash(tvInventoryNumberName, assetInfo.inventoryNumber)
        setTextOrDash(tvModelName, assetInfo.model?.name)
        setTextOrDash(tvSerialNumberName, assetInfo.serialNumber)
        setTextOrDash(tvContractName, assetInfo.contract)
        setTextOrDash(tvProductionName, assetInfo.productionDate)
        setTextOrDash(tvInstallationName, assetInfo.installationDate)
        setTextOrDash(tvWarrantyEndName, assetInfo.warrantyEndDate)

        setTextOrDash(tvLocationAddress, assetInfo.location?.rawAddress)
        setTextOrDash(tvInternalAddress, assetInfo.internalAddress)
        setTextOrDash(tvCompany, assetInfo.location?.client?.name)
        setTextOrDash(tvDescription, assetInfo.description)

        // Owners are joined as first and last name with a comma and a line break, so two owners
        // give "Ann Lee," with "Bo Kim" on the next line; a null or empty list shows a dash.
        setTextOrDash(
            tvOwner,
            assetInfo.owners?.joinToString(
                separator = ",${System.getProperty("line.separator") ?: "\n"}"
            ) {
                "${it.firstName} ${it.lastName}"
            }
        )
    }

    /**
     * A back press resets the router through the presenter before the base class decides the
     * result.
     */
    override fun isBackEnabled(): Boolean {
        presenter.goBack()
        return super.isBackEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that presenter is set before loadAsset below uses it.
        App
            .instance
            .getWelbeRenInfoComponent((parentFragment as RouterProvider).router)
            .inject(this)

        super.onCreate(savedInstanceState)

        // If the arguments exist but lack the id, getLong returns 0 and the presenter loads asset
        // 0; if the arguments are null, nothing is loaded.
        arguments?.getLong("BUNDLE_ASSET_ID")?.let(presenter::loadAsset)

        // Reload the asset when the parent reports a change and pass the event on
        parentFragment?.setFragmentResultListener("UPDATE_ASSET_INFO_EVENT_1") { _, bundle ->
            arguments?.getLong("BUNDLE_ASSET_ID")?.let(presenter::loadAsset)

            // The same bundle is forwarded under UPDATE_DETAIL_EVENT, so listeners for that key
            // also learn of the change.
            parentFragment?.setFragmentResult("UPDATE_DETAIL_EVENT", bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!isNestedMode()) {
            navigationDelegate.attach(this)
            delegateBottomBar.hide()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // The listener was registered through the parent, so it is removed here by the same key
        // and no callback reaches a destroyed fragment.
        parentFragment?.clearFragmentResultListener("UPDATE_ASSET_INFO_EVENT_1")
        App.instance.assetComponent()
        super.onDestroy()
    }

    override fun setOwnerVisible(isVisible: Boolean) {
        tvOwner.visible = isVisible
        ivOwner.visible = isVisible
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivAssetInfoClose.setOnClickListener { onCloseClicked(it) }

        if (isNestedMode()) {
            ivAssetInfoClose.hide()
            tvNameAsset.show()
        }
    }

    private fun isNestedMode(): Boolean {
        return arguments?.getBoolean("BUNDLE_NESTED_MODE") == true
    }

    private fun onCloseClicked(view: View) {
        presenter.goBack()
    }

    override fun onDone() {
        presenter.navigateToEditor()
    }

    /**
     * Only null and the empty string become a dash; text made only of whitespace is shown as it
     * is.
     */
    private fun setTextOrDash(view: TextView, value: String?) {
        view.text = if (value.isNullOrEmpty()) "-" else value
    }
}
