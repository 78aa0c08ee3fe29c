package app.canceltask

import app.payment.screen.TaskDetailPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/*
 * What Moxy's annotation processor makes for the cancel-task form, found by this name: the binder
 * of its injected presenter. The tree's DetailPresenterProvider writes a field the fragment names
 * mPresenter.
 */
class `CancelTaskFragment$$PresentersBinder` : PresenterBinder<CancelTaskFragment>() {

    override fun getPresenterFields(): List<PresenterField<in CancelTaskFragment>> = listOf(
        object : PresenterField<CancelTaskFragment>("mPresenter", null, TaskDetailPresenter::class.java) {
            override fun bind(target: CancelTaskFragment, presenter: MvpPresenter<*>) {
                target.mPresenter = presenter as TaskDetailPresenter
            }

            override fun providePresenter(target: CancelTaskFragment): MvpPresenter<*> = target.presenterAlias
        }
    )
}
