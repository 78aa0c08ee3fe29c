package ui.barcodes

import app.presenter.selection.BarcodeListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** What Moxy's annotation processor makes for the scanned barcodes list, found by this name: the binder of its injected presenter. */
class `BarcodeListFragment$$PresentersBinder` : PresenterBinder<BarcodeListFragment>() {

    override fun getPresenterFields(): List<PresenterField<in BarcodeListFragment>> = listOf(
        object : PresenterField<BarcodeListFragment>("barcodeListPresenter", null, BarcodeListPresenter::class.java) {
            override fun bind(target: BarcodeListFragment, presenter: MvpPresenter<*>) {
                target.barcodeListPresenter = presenter as BarcodeListPresenter
            }

            override fun providePresenter(target: BarcodeListFragment): MvpPresenter<*> = target.presenterAccessor
        }
    )
}
