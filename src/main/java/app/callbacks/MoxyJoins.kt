package app.callbacks

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/*
 * What Moxy's annotation processor makes for the location editor, found by these names: the view
 * state provider of the presenter (the tree's FormViewFactory; its FormViewDispatcher records an
 * older form of the view, and TaskView's later calls come from its TaskViewState base) and the
 * binder of the fragment's presenter. The tree's binder (FormPresenterProvider) names the presenter
 * by its Kotlin alias, which Java can't see, so the binder is written here as it does.
 */

class `EditLocationPresenter$$ViewStateProvider` : FormViewFactory()

class `EditLocationFragment$$PresentersBinder` : PresenterBinder<EditLocationFragment>() {

    override fun getPresenterFields(): List<PresenterField<in EditLocationFragment>> = listOf(
        object : PresenterField<EditLocationFragment>("presenter", null, EditLocationPresenter::class.java) {
            override fun bind(target: EditLocationFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as EditLocationPresenter
            }

            override fun providePresenter(target: EditLocationFragment): MvpPresenter<*> = target.providePresenter()
        }
    )
}
