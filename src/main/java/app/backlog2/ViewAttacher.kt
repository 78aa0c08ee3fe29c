/*
 * Dagger subcomponent built on the presenter module; attach fills the fragment's @Inject fields.
 */
package app.backlog2

import dagger.Subcomponent

@Subcomponent(modules = [BacklogDetailPresenterFactory::class])
fun interface ViewAttacher {
    fun attach(view: BacklogDetailFragment)
}
