package taskdetail

import app.task4.TaskFormPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/*
 * What Moxy's annotation processor makes for the task form screen, found by this name: the binder
 * of the injected presenter, handed to Moxy through providePresenter.
 */
class `CurrentTaskFragment$$PresentersBinder` : PresenterBinder<CurrentTaskFragment>() {

    override fun getPresenterFields(): List<PresenterField<in CurrentTaskFragment>> = listOf(
        object : PresenterField<CurrentTaskFragment>("mPresenter", null, TaskFormPresenter::class.java) {
            override fun bind(target: CurrentTaskFragment, presenter: MvpPresenter<*>) {
                target.mPresenter = presenter as TaskFormPresenter
            }

            override fun providePresenter(target: CurrentTaskFragment): MvpPresenter<*> = target.providePresenter()
        }
    )
}
