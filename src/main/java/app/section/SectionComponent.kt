package app.section

import dagger.Module
import dagger.Subcomponent

/**
 * The section feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [SectionModule::class])
interface SectionComponent

/**
 * The bindings the section feature adds to the graph.
 */
@Module
class SectionModule
