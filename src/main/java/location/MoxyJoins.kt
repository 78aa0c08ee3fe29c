package location

import createtask.CreateTaskLocationPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** What Moxy's annotation processor makes for the location picker: the binder of its injected presenter. */
class `LocationFragment$$PresentersBinder` : PresenterBinder<LocationFragment>() {

    override fun getPresenterFields(): List<PresenterField<in LocationFragment>> = listOf(
        object : PresenterField<LocationFragment>("mPresenter", null, CreateTaskLocationPresenter::class.java) {
            override fun bind(target: LocationFragment, presenter: MvpPresenter<*>) {
                target.mPresenter = presenter as CreateTaskLocationPresenter
            }

            override fun providePresenter(target: LocationFragment): MvpPresenter<*> = target.providePresenter()
        }
    )
}
