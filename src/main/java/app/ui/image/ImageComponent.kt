/*
 * Dagger subcomponent using ImageModule that fills ImageFragment's injected presenter field.
 */
package app.ui.image

import dagger.Subcomponent

@Subcomponent(modules = [ImageModule::class])
interface ImageComponent {

	fun inject(fragment: ImageFragment)
}
