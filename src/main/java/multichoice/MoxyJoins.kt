package multichoice

import androidx.fragment.app.DialogFragment
import app.watch.MultiChoicePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Closes the dialog; MultiChoiceFragment's name for dismiss. State loss is allowed, as the fragment
 * also calls it from onDestroy, which a turn of the device reaches after the state is saved.
 */
internal fun DialogFragment.dismissDialog() = dismissAllowingStateLoss()

/*
 * Moxy finds the fragment's presenter binder by this name (the name its annotation processor gives
 * it): it binds the injected presenter that getPresenter() hands out.
 */
class `MultiChoiceFragment$$PresentersBinder` : PresenterBinder<MultiChoiceFragment>() {

    override fun getPresenterFields(): List<PresenterField<in MultiChoiceFragment>> = listOf(
        object : PresenterField<MultiChoiceFragment>("multiChoicePresenter", null, MultiChoicePresenter::class.java) {
            override fun bind(target: MultiChoiceFragment, presenter: MvpPresenter<*>) {
                target.multiChoicePresenter = presenter as MultiChoicePresenter
            }

            override fun providePresenter(target: MultiChoiceFragment): MvpPresenter<*> = target.getPresenter()
        }
    )
}
