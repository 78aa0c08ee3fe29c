package barcode

import app.barcode.ConfirmationPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** What Moxy's annotation processor makes for the barcode scanner, found by this name: the binder of its injected presenter. */
class `BarcodeFragment$$PresentersBinder` : PresenterBinder<BarcodeFragment>() {

    override fun getPresenterFields(): List<PresenterField<in BarcodeFragment>> = listOf(
        object : PresenterField<BarcodeFragment>("barcodePresenter", null, ConfirmationPresenter::class.java) {
            override fun bind(target: BarcodeFragment, presenter: MvpPresenter<*>) {
                target.barcodePresenter = presenter as ConfirmationPresenter
            }

            override fun providePresenter(target: BarcodeFragment): MvpPresenter<*> = target.getPresenter()
        }
    )
}
