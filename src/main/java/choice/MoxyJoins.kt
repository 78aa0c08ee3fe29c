package choice

import presentation.itemlist.ItemListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** What Moxy's annotation processor makes for the multiple-choice dialog, found by this name: the binder of its injected presenter. */
class `MultiChoiceDialogFragment$$PresentersBinder` : PresenterBinder<MultiChoiceDialogFragment>() {

    override fun getPresenterFields(): List<PresenterField<in MultiChoiceDialogFragment>> = listOf(
        object : PresenterField<MultiChoiceDialogFragment>("singleChoicePresenter", null, ItemListPresenter::class.java) {
            override fun bind(target: MultiChoiceDialogFragment, presenter: MvpPresenter<*>) {
                target.singleChoicePresenter = presenter as ItemListPresenter
            }

            override fun providePresenter(target: MultiChoiceDialogFragment): MvpPresenter<*> = target.providePresenter()
        }
    )
}
