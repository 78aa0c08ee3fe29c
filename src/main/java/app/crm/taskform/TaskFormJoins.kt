package app.crm.taskform

import app.screen.annotation.BasePagedAdapter
import createtask.CreateTaskFormPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** What Moxy's annotation processor makes for the form picker: the binder of its injected presenter. */
class `CreateTaskFragment$$PresentersBinder` : PresenterBinder<CreateTaskFragment>() {

    override fun getPresenterFields(): List<PresenterField<in CreateTaskFragment>> = listOf(
        object : PresenterField<CreateTaskFragment>("mPresenter", null, CreateTaskFormPresenter::class.java) {
            override fun bind(target: CreateTaskFragment, presenter: MvpPresenter<*>) {
                target.mPresenter = presenter as CreateTaskFormPresenter
            }

            override fun providePresenter(target: CreateTaskFragment): MvpPresenter<*> = target.presenterAlias
        }
    )
}

/** The adapter's loading state read as a property, as the form picker reads it: isLoading(). */
val BasePagedAdapter<*>.isLoading: Boolean get() = isLoading()
