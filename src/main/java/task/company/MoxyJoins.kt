package task.company

import createtask.CreateTaskCompanyPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** What Moxy's annotation processor makes for the company picker: the binder of its injected presenter. */
class `CreateTaskCompanyFragment$$PresentersBinder` : PresenterBinder<CreateTaskCompanyFragment>() {

    override fun getPresenterFields(): List<PresenterField<in CreateTaskCompanyFragment>> = listOf(
        object : PresenterField<CreateTaskCompanyFragment>("mPresenter", null, CreateTaskCompanyPresenter::class.java) {
            override fun bind(target: CreateTaskCompanyFragment, presenter: MvpPresenter<*>) {
                target.mPresenter = presenter as CreateTaskCompanyPresenter
            }

            override fun providePresenter(target: CreateTaskCompanyFragment): MvpPresenter<*> = target.getPresenterAlias()
        }
    )
}
