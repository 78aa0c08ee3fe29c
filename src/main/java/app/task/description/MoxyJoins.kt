package app.task.description

import createtask.CreateTaskDescriptionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/*
 * What Moxy's annotation processor makes for the task description screen: the binder of its
 * injected presenter. The tree's PresenterProvider sets a field (presenter) the fragment holds
 * under another name (mPresenter).
 */
class `TaskDescriptionFragment$$PresentersBinder` : PresenterBinder<TaskDescriptionFragment>() {

    override fun getPresenterFields(): List<PresenterField<in TaskDescriptionFragment>> = listOf(
        object : PresenterField<TaskDescriptionFragment>("mPresenter", null, CreateTaskDescriptionPresenter::class.java) {
            override fun bind(target: TaskDescriptionFragment, presenter: MvpPresenter<*>) {
                target.mPresenter = presenter as CreateTaskDescriptionPresenter
            }

            override fun providePresenter(target: TaskDescriptionFragment): MvpPresenter<*> = target.providePresenter()
        }
    )
}
