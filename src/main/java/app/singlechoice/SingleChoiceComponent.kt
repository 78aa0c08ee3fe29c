package app.singlechoice

import app.usecase.CommonUseCaseModule
import choice.MultiChoiceDialogFragment
import dagger.Subcomponent
import taskform.factory.InteractorFactory

/**
 * The single-choice field's part of the graph: AppComponent creates it for App, which keeps it until the screen releases it.
 */
@Subcomponent(modules = [SingleChoiceModule::class, CommonUseCaseModule::class])
interface SingleChoiceComponent {
    fun inject(fragment: MultiChoiceDialogFragment)
}

/** The bindings: the tree's taskform.factory.InteractorFactory. */
typealias SingleChoiceModule = InteractorFactory
