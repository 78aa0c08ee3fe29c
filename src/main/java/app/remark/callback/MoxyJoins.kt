package app.remark.callback

import app.detail.TaskDetailPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/* What Moxy's annotation processor makes for the task info tab, found by this name: the binder of its injected presenter. */
class `TaskInfoFragment$$PresentersBinder` : PresenterBinder<TaskInfoFragment>() {

    override fun getPresenterFields(): List<PresenterField<in TaskInfoFragment>> = listOf(
        object : PresenterField<TaskInfoFragment>("presenter", null, TaskDetailPresenter::class.java) {
            override fun bind(target: TaskInfoFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as TaskDetailPresenter
            }

            override fun providePresenter(target: TaskInfoFragment): MvpPresenter<*> = target.presenterAccessor
        }
    )
}
