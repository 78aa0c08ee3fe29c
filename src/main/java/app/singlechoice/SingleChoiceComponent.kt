package app.singlechoice

import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Subcomponent

/**
 * The single choice feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [SingleChoiceModule::class, CommonUseCaseModule::class])
interface SingleChoiceComponent

/**
 * The bindings the single choice feature adds to the graph.
 */
@Module
class SingleChoiceModule
