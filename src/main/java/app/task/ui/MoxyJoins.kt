package app.task.ui

import createtask.CreateTaskListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** What Moxy's annotation processor makes for the create-task form: the binder of its injected presenter. */
class `CreateTaskFragment$$PresentersBinder` : PresenterBinder<CreateTaskFragment>() {

    override fun getPresenterFields(): List<PresenterField<in CreateTaskFragment>> = listOf(
        object : PresenterField<CreateTaskFragment>("mPresenter", null, CreateTaskListPresenter::class.java) {
            override fun bind(target: CreateTaskFragment, presenter: MvpPresenter<*>) {
                target.mPresenter = presenter as CreateTaskListPresenter
            }

            override fun providePresenter(target: CreateTaskFragment): MvpPresenter<*> = target.presenterAccessor
        }
    )
}
