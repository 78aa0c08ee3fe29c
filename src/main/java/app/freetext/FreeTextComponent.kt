package app.freetext

import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Subcomponent

/**
 * The free text feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [FreeTextModule::class, CommonUseCaseModule::class])
interface FreeTextComponent

/**
 * The bindings the free text feature adds to the graph.
 */
@Module
class FreeTextModule
