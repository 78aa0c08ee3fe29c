package app.taskdetail2

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the CRM detail presenter, found by this name: its view
 * state provider. The tree's ActivityViewProxy records an older form of the view, without
 * TaskView's hideProgress, showTask and showFormattedMessage; this one keeps its tags.
 */

class `TaskDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CrmDetailViewState()
}

class CrmDetailViewState : TaskViewState<TaskDetailView>(), TaskDetailView {

    override fun setSearchEnabled(enabled: Boolean) = command("setVisibilityCreateTask") { it.setSearchEnabled(enabled) }

    override fun setFilterVisible(visible: Boolean) = command("setVisibilityActivity") { it.setFilterVisible(visible) }

    override fun showEmptyState() = command("hideActivitiesContent") { it.showEmptyState() }

    override fun showTaskList() = command("openFragment") { it.showTaskList() }

    override fun showPermissionDenied() = command("hideActivitiesTab") { it.showPermissionDenied() }

    override fun clearSelection() = command("openBacklogTab") { it.clearSelection() }

    override fun showRequiredInfoPrompt() = command("hideEditCRMDetail") { it.showRequiredInfoPrompt() }
}

/* The CRM detail screen's binder of its injected presenter: the tree's. */
class `CrmDetailFragment$$PresentersBinder` : ActivityPresenterModule()
