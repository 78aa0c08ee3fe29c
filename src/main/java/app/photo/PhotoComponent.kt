package app.photo

import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Subcomponent

/**
 * The photo feature's part of the graph: AppComponent creates it for App, which keeps it until the
 * screen releases it.
 */
@Subcomponent(modules = [PhotoModule::class, CommonUseCaseModule::class])
interface PhotoComponent

/**
 * The bindings the photo feature adds to the graph.
 */
@Module
class PhotoModule
