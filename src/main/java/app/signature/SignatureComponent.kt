package app.signature

import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Subcomponent

/**
 * The signature feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [SignatureModule::class, CommonUseCaseModule::class])
interface SignatureComponent

/**
 * The bindings the signature feature adds to the graph.
 */
@Module
class SignatureModule
