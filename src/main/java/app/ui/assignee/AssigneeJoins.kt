package app.ui.assignee

import createtask.AssigneeListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/*
 * What Moxy's annotation processor makes for the assignee picker: the binder of its injected
 * presenter. The tree's binder (PresenterBinder) writes a field `presenter` the screen no longer
 * has; this one writes mPresenter.
 */
class `AssigneeFragment$$PresentersBinder` : PresenterBinder<AssigneeFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AssigneeFragment>> = listOf(
        object : PresenterField<AssigneeFragment>("mPresenter", null, AssigneeListPresenter::class.java) {
            override fun bind(target: AssigneeFragment, presenter: MvpPresenter<*>) {
                target.mPresenter = presenter as AssigneeListPresenter
            }

            override fun providePresenter(target: AssigneeFragment): MvpPresenter<*> = target.getPresenterAlias()
        }
    )
}

/** The last page the presenter received, read as the screen reads it: getLastResponse(). */
val AssigneeListPresenter.lastResponse get() = getLastResponse()
