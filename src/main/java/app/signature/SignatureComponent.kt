package app.signature

import app.factory.SignatureFactory
import app.usecase.CommonUseCaseModule
import dagger.Subcomponent
import signature.ui.SignatureFragment

/**
 * The signature field's part of the graph: AppComponent creates it for App, which keeps it until the screen releases it.
 */
@Subcomponent(modules = [SignatureModule::class, CommonUseCaseModule::class])
interface SignatureComponent {
    fun inject(fragment: SignatureFragment)
}

/** The bindings: the tree's app.factory.SignatureFactory. */
typealias SignatureModule = SignatureFactory
