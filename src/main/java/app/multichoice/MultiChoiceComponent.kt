package app.multichoice

import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Subcomponent

/**
 * The multi choice feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [MultiChoiceModule::class, CommonUseCaseModule::class])
interface MultiChoiceComponent

/**
 * The bindings the multi choice feature adds to the graph.
 */
@Module
class MultiChoiceModule
