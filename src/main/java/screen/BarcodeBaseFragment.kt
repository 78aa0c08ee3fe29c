package screen

import app.screen.annotation.BaseFragment

/**
 * Base of the barcode screens, which give their layout through layoutRes().
 */
abstract class BarcodeBaseFragment : BaseFragment() {

    abstract fun layoutRes(): Int

    override val layoutRes: Int
        get() = layoutRes()
}
