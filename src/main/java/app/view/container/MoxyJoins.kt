package app.view.container

import app.defaults.SplashPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/*
 * Moxy finds a screen's presenter binder by this name (the name its annotation processor gives
 * it): the splash presenter comes from providePresenter and is bound back to the presenter field.
 */
class `ContainerFragment$$PresentersBinder` : PresenterBinder<ContainerFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ContainerFragment>> =
        listOf(object : PresenterField<ContainerFragment>("presenter", null, SplashPresenter::class.java) {
            override fun bind(container: ContainerFragment, presenter: MvpPresenter<*>) {
                container.presenter = presenter as SplashPresenter
            }

            override fun providePresenter(container: ContainerFragment): MvpPresenter<*> = container.providePresenter()
        })
}
