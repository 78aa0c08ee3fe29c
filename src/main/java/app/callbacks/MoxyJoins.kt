package app.callbacks

import app.ui.main.ResultType
import moxy.MvpPresenter
import moxy.MvpView
import moxy.PresenterBinder
import moxy.ViewStateProvider
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the location editor, found by these names: the view
 * state provider of the presenter and the binder of the fragment's presenter. The tree's view state
 * (FormViewDispatcher) lacks the calls every view has (TaskView), so the provider hands out one made
 * for LocationEditView (same tags, AddToEndSingle, as FormViewDispatcher uses); the tree's binder
 * (FormPresenterProvider) names the presenter by its Kotlin alias, which Java can't see, so the
 * binder is written here as it does.
 */

class `EditLocationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = EditLocationViewState()
}

class EditLocationViewState : TaskViewState<LocationEditView>(), LocationEditView {

    override fun setTitle(title: String) = command("setUpdateResult") { it.setTitle(title) }

    override fun showInitialData(result: LocationData) = command("showInputData") { it.showInitialData(result) }

    override fun showLocationData(locationData: LocationData) =
        command("showSelectableData") { it.showLocationData(locationData) }

    override fun setCrmCategory(crmCategory: ResultType) = command("addResultListener") { it.setCrmCategory(crmCategory) }

    override fun showUpdatedName(name: String) = command("setEditResult") { it.showUpdatedName(name) }

    override fun setRegionVisible(visible: Boolean) = command("setOwnerAvailability") { it.setRegionVisible(visible) }

    override fun hideFields() = command("hideClient") { it.hideFields() }

    override fun saveLocation(resultData: LocationData) = command("setUpdateResult") { it.saveLocation(resultData) }

    override fun setClientVisible(canClientViewRegion: Boolean) =
        command("setRegionVisibility") { it.setClientVisible(canClientViewRegion) }

    override fun setStatusVisible(canStatusViewRegion: Boolean) =
        command("setStatusVisibility") { it.setStatusVisible(canStatusViewRegion) }

    override fun setGroupVisible(canGroupViewRegion: Boolean) =
        command("setGroupVisibility") { it.setGroupVisible(canGroupViewRegion) }

    override fun setPriorityVisible(canPriorityViewRegion: Boolean) =
        command("setPriorityVisibility") { it.setPriorityVisible(canPriorityViewRegion) }

    override fun setTypeVisible(canTypeViewRegion: Boolean) =
        command("setTypeVisibility") { it.setTypeVisible(canTypeViewRegion) }
}

class `EditLocationFragment$$PresentersBinder` : PresenterBinder<EditLocationFragment>() {

    override fun getPresenterFields(): List<PresenterField<in EditLocationFragment>> = listOf(
        object : PresenterField<EditLocationFragment>("presenter", null, EditLocationPresenter::class.java) {
            override fun bind(target: EditLocationFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as EditLocationPresenter
            }

            override fun providePresenter(target: EditLocationFragment): MvpPresenter<*> = target.providePresenter()
        }
    )
}
