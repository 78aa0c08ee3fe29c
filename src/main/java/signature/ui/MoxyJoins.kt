package signature.ui

import app.ui.ImagePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** What Moxy's annotation processor makes for the signature screen, found by this name: the binder of its injected presenter. */
class `SignatureFragment$$PresentersBinder` : PresenterBinder<SignatureFragment>() {

    override fun getPresenterFields(): List<PresenterField<in SignatureFragment>> = listOf(
        object : PresenterField<SignatureFragment>("signaturePresenter", null, ImagePresenter::class.java) {
            override fun bind(target: SignatureFragment, presenter: MvpPresenter<*>) {
                target.signaturePresenter = presenter as ImagePresenter
            }

            override fun providePresenter(target: SignatureFragment): MvpPresenter<*> = target.providePresenter()
        }
    )
}
