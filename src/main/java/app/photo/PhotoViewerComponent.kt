package app.photo

import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Subcomponent

/**
 * The photo viewer feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [PhotoViewerModule::class, CommonUseCaseModule::class])
interface PhotoViewerComponent

/**
 * The bindings the photo viewer feature adds to the graph.
 */
@Module
class PhotoViewerModule
