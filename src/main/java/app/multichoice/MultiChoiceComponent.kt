package app.multichoice

import app.formresult.FormResultModule
import app.usecase.CommonUseCaseModule
import dagger.Subcomponent
import multichoice.MultiChoiceFragment

/**
 * The multi-choice field's part of the graph: AppComponent creates it for App, which keeps it until the screen releases it.
 */
@Subcomponent(modules = [MultiChoiceModule::class, CommonUseCaseModule::class])
interface MultiChoiceComponent {
    fun inject(fragment: MultiChoiceFragment)
}

/** The bindings: the tree's app.formresult.FormResultModule. */
typealias MultiChoiceModule = FormResultModule
