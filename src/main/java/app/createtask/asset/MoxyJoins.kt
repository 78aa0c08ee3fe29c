package app.createtask.asset

import createtask.CreateWelbeRenPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** What Moxy's annotation processor makes for the asset picker: the binder of its injected presenter. */
class `CreateWelbeRenFragment$$PresentersBinder` : PresenterBinder<CreateWelbeRenFragment>() {

    override fun getPresenterFields(): List<PresenterField<in CreateWelbeRenFragment>> = listOf(
        object : PresenterField<CreateWelbeRenFragment>("mPresenter", null, CreateWelbeRenPresenter::class.java) {
            override fun bind(target: CreateWelbeRenFragment, presenter: MvpPresenter<*>) {
                target.mPresenter = presenter as CreateWelbeRenPresenter
            }

            override fun providePresenter(target: CreateWelbeRenFragment): MvpPresenter<*> = target.providePresenter()
        }
    )
}
